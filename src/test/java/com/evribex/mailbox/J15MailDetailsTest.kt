package com.evribex.mailbox

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.evribex.mailbox.ui.home_screen.view.HomeActivity
import com.evribex.mailbox.ui.mail_details_screen.view.MailDetailsActivity
import com.evribex.mailbox.ui.mail_items_screen.view.MailItemsFragment
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J15: tap a mail item in the inbox; its details show, it is marked read and downloaded. */
@RunWith(RobolectricTestRunner::class)
class J15MailDetailsTest : MailAppTest() {

    /** Taps item [id] in [tab] and opens the details screen with the intent the list starts. */
    private fun openDetails(home: HomeActivity, tab: MailItemsFragment, id: Int): MailDetailsActivity {
        val recycler = tab.view!!.findViewById<RecyclerView>(R.id.addresses_recycler_view)
        val position = tab.items.indexOfFirst { it.id == id }
        recycler.scrollToPosition(position)
        waitFor { recycler.findViewHolderForAdapterPosition(position) != null }
        recycler.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.card_view).performClick()
        val intent = shadowOf(home).nextStartedActivity
        assertEquals(MailDetailsActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(MailDetailsActivity::class.java, intent).setup().get()
    }

    @Test
    fun detailsShowTheItemMarkItReadAndDownloadIt() {
        backendItem(7).addProperty("is_read", 0)
        val home = openHome()
        val details = openDetails(home, inboxTab(home, "opened"), 7)

        val sender = details.findViewById<EditText>(R.id.sender_name)
        assertEquals(backendItem(7)["sender"].asString, sender.text.toString())
        waitFor { backendItem(7)["is_read"].asInt == 1 }

        shadowOf(details).clickMenuItem(R.id.action_download_item)
        var pick: Intent? = null
        waitFor { shadowOf(details).nextStartedActivity?.also { pick = it }?.action == Intent.ACTION_CREATE_DOCUMENT }
        val file = File.createTempFile("mail", ".pdf")
        shadowOf(details).receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        waitFor { file.length() > 0 }
        assertTrue(file.readText(Charsets.ISO_8859_1).startsWith("%PDF"))
    }
}
