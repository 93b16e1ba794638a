package com.evribex.mailbox

import android.app.Activity
import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evribex.mailbox.ui.transfer_mail_comment_screen.TransferMailCommentActivity
import com.evribex.mailbox.ui.transfer_mail_screen.view.TransferMailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * J17: from an item's details, pick another user of the account and transfer the item with a comment.
 * The comment screen's own check uses an Android-only regex (\p{Latin}) that the JVM rejects, so the
 * comment comes back as that screen's result.
 */
@RunWith(RobolectricTestRunner::class)
class J17TransferMailTest : MailAppTest() {

    @Test
    fun transferItemToAnotherUserWithAComment() {
        val home = openHome()
        val details = openDetails(home, inboxTab(home, "opened"), 14)
        shadowOf(details).clickMenuItem(R.id.action_transfer_item)
        var intent: Intent? = null
        waitFor { shadowOf(details).nextStartedActivity?.also { intent = it }?.component?.className == TransferMailActivity::class.java.name }

        val transfer = Robolectric.buildActivity(TransferMailActivity::class.java, intent).setup().visible().get()
        val users = transfer.findViewById<RecyclerView>(R.id.usersRecycleView)
        waitFor { (users.adapter?.itemCount ?: 0) > 0 }
        users.measure(0, 0); users.layout(0, 0, 1000, 2000)
        val bob = (0 until users.adapter!!.itemCount).map { users.findViewHolderForAdapterPosition(it)!!.itemView }
            .first { it.findViewById<TextView>(R.id.user_name).text.contains("Bob") }
        bob.performClick()
        shadowOf(transfer).clickMenuItem(R.id.action_transfer_item)
        val commentIntent = shadowOf(transfer).nextStartedActivity
        assertEquals(TransferMailCommentActivity::class.java.name, commentIntent.component!!.className)

        val comment = Robolectric.buildActivity(TransferMailCommentActivity::class.java, commentIntent).setup().get()
        assertTrue(comment.findViewById<TextView>(R.id.transferNote).text.contains("Bob"))
        shadowOf(transfer).receiveResult(commentIntent, Activity.RESULT_OK, Intent().putExtra("TRANSFER_TO_COMMENT", "For your records"))

        waitFor { backendItem(14)["owner"].asInt == 1002 }
        assertEquals("For your records", backendItem(14).getAsJsonObject("transfer")["comment"].asString)
        waitFor { transfer.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(transfer).resultCode)
    }
}
