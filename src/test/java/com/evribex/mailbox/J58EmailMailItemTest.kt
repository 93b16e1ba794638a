/*
 * Drives EmailContentActivity end to end: a scanned item is written into the stub backend, read
 * back through the app's own network interface, and handed to the activity as its "item" extra. A
 * test then fills the address, subject and message fields and fires the toolbar's send action, and
 * reads the result from the backend's outbox and the latest toast. One test sends the selected
 * scans to a list with a repeated address; the other shows a list with one malformed address being
 * refused.
 */
package com.evribex.mailbox

import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.evribex.mailbox.data.NetworkManager
import com.evribex.mailbox.model.model.MailItemModel
import com.evribex.mailbox.view.activity.EmailContentActivity
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

/** J58: the older EmailContentActivity e-mails a mail item's scans, started by its intent (extra "item"). */
@RunWith(RobolectricTestRunner::class)
class J58EmailMailItemTest : AppTest() {

    /** A scanned letter of alice's, as the app reads it from the backend (GET items/{id}). */
    private fun scannedItem(sender: String): MailItemModel {
        val item = backend.state().receiveItem(1001, 1, sender)
        // The row gets these status fields and a scan list before the app reads it, so the model
        // the activity receives carries them.
        item.addProperty("status", 4)
        item.addProperty("scan_status", 2)
        item.add("scans", JsonArray().apply { add(2) })
        val app = RuntimeEnvironment.getApplication()
        // Reads the item back through the app's own request, blocking on its first emission, so
        // the activity gets the model as the app parses it rather than one built by hand.
        return NetworkManager.getInstance(app).networkInterface.getMailItem(item.get("id").asInt)
            .toBlocking().first().body()!!.mailItem
    }

    /**
     * The model travels as the "item" extra, and setup() creates, starts and resumes the activity
     * before it is returned.
     */
    private fun open(item: MailItemModel): EmailContentActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), EmailContentActivity::class.java).putExtra("item", item)
        return Robolectric.buildActivity(EmailContentActivity::class.java, intent).setup().get()
    }

    private fun EmailContentActivity.send(to: String, subject: String, message: String) {
        findViewById<EditText>(R.id.emailEditText).setText(to)
        findViewById<EditText>(R.id.subjectEditText).setText(subject)
        findViewById<EditText>(R.id.messageEditText).setText(message)
        findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.action_send, 0)
    }

    /**
     * Filters while holding the outbox list's monitor, and the result is a new list, so later
     * sends do not change what a test has read.
     */
    private fun sentTo(address: String): List<JsonObject> = synchronized(backend.state().outbox) {
        backend.state().outbox.filter { it.get("to").asString == address }
    }

    @Test
    fun sendingEmailsTheChosenScansToEachAddressOnce() {
        signIn("alice", "Alice#2024")
        val item = scannedItem("Scanned For Email")
        val activity = open(item)
        val thumbnails = activity.findViewById<RecyclerView>(R.id.thumbnail_recycler_view)
        // Three thumbnails are shown, matching the three attachment names the first test expects.
        assertEquals(3, thumbnails.adapter!!.itemCount)

        activity.findViewById<View>(R.id.select_all).performClick()
        // The address field holds three space-separated addresses, with ann given twice, so
        // single() below proves she gets one mail, not two.
        activity.send("ann@example.com bob@example.com ann@example.com", "Your letter", "Scans attached")
        waitFor { ShadowToast.getTextOfLatestToast() != null }

        assertEquals(activity.getString(R.string.email_sent), ShadowToast.getTextOfLatestToast())
        val toAnn = sentTo("ann@example.com").single()
        assertEquals("Your letter", toAnn.get("subject").asString)
        val id = item.id
        assertEquals("Scans attached", toAnn.get("body").asString)
        // The attachment names embed the item's id; with id 7 they would be c7p1.png, s1-7p1.png
        // and s1-7p2.png.
        assertEquals(listOf("c${id}p1.png", "s1-${id}p1.png", "s1-${id}p2.png"), toAnn.getAsJsonArray("attachments").map { it.asString })
        assertEquals(1, sentTo("bob@example.com").size)
    }

    @Test
    fun aMistypedAddressIsRefusedBeforeSending() {
        signIn("alice", "Alice#2024")
        val activity = open(scannedItem("Not Sent Anywhere"))
        activity.send("carl@example.com carl-at-example", "", "")
        // Lets the main looper run what is queued, so the refusal's toast is up before it is read.
        waitFor { true }
        assertEquals(activity.getString(R.string.email_invalid), ShadowToast.getTextOfLatestToast())
        // The valid address in the list got nothing either, so one bad address stops the whole
        // send.
        assertEquals(0, sentTo("carl@example.com").size)
    }
}
