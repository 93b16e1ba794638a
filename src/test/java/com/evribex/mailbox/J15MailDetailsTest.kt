package com.evribex.mailbox

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.widget.EditText
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J15: tap a mail item in the inbox; its details show, it is marked read and downloaded. */
@RunWith(RobolectricTestRunner::class)
class J15MailDetailsTest : MailAppTest() {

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
