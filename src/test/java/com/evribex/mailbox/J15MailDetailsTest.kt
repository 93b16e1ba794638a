/*
 * Opens mail details from the inbox's opened tab and checks what the screen does to the backend
 * item. The first test marks item 7 unread, then checks the sender field and the read flag. It
 * answers the download's ACTION_CREATE_DOCUMENT request with a temp file URI and checks that the
 * written bytes start with the PDF header. The second test edits the sender name with the pen
 * button, then requests and cancels a rescan from the options menu. It waits on the backend status
 * and on which menu item is visible.
 */
package com.evribex.mailbox

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.widget.Button
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.evribex.mailbox.ui.mail_details_screen.view.MailDetailsFragment
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** J15: tap a mail item in the inbox; its details show, it is marked read and downloaded. */
@RunWith(RobolectricTestRunner::class)
class J15MailDetailsTest : MailAppTest() {

    @Test
    fun detailsShowTheItemMarkItReadAndDownloadIt() {
        // Resetting is_read to 0 first means the later wait shows the details screen set it, not
        // the seed data.
        backendItem(7).addProperty("is_read", 0)
        val home = openHome()
        val details = openDetails(home, inboxTab(home, "opened"), 7)

        val sender = details.findViewById<EditText>(R.id.sender_name)
        assertEquals(backendItem(7)["sender"].asString, sender.text.toString())
        waitFor { backendItem(7)["is_read"].asInt == 1 }

        shadowOf(details).clickMenuItem(R.id.action_download_item)
        var pick: Intent? = null
        // Each evaluation takes the next started intent until one carries ACTION_CREATE_DOCUMENT;
        // that intent is kept to answer it.
        waitFor { shadowOf(details).nextStartedActivity?.also { pick = it }?.action == Intent.ACTION_CREATE_DOCUMENT }
        val file = File.createTempFile("mail", ".pdf")
        // The picker's answer is a file Uri for the temp file, so the download writes into a file
        // the test can read.
        shadowOf(details).receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        waitFor { file.length() > 0 }
        // ISO_8859_1 maps each byte to one character, so binary PDF content reads without decoding
        // errors.
        assertTrue(file.readText(Charsets.ISO_8859_1).startsWith("%PDF"))
    }

    @Test
    fun renameTheSenderThenRequestARescanAndCancelIt() {
        val home = openHome()
        val details = openDetails(home, inboxTab(home, "opened"), 21) // rescanned once, pages kept
        // Several MailDetailsFragment instances can be attached; the one whose mailItem id is 21
        // supplies the fields.
        val page = details.supportFragmentManager.fragments.filterIsInstance<MailDetailsFragment>().first { it.mailItem.id == 21 }.requireView()
        val sender = page.findViewById<EditText>(R.id.sender_name)
        val pen = page.findViewById<android.view.View>(R.id.image_view_action)

        // The pen is clicked once before typing and once after each entry to submit it.
        pen.performClick()
        sender.setText("Записи") // only Latin letters, digits and common signs are taken
        pen.performClick()
        // Non-Latin text is rejected on the device with a toast; the backend sender is only
        // checked after the valid name.
        assertEquals(details.getString(R.string.edit_sender_name_error_invalid_input), ShadowToast.getTextOfLatestToast())
        sender.setText("Records Dept. #2")
        pen.performClick()
        waitFor { backendItem(21)["sender"].asString == "Records Dept. #2" }
        // The success toast embeds the new name, so it changes if the submitted text changes.
        waitFor { ShadowToast.getTextOfLatestToast() == "Sender name Changed to Records Dept. #2" }

        assertTrue(shadowOf(details).clickMenuItem(R.id.action_rescan))
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // The rescan dialog's own views are looked up on the dialog, not on the activity.
        dialog.findViewById<EditText>(R.id.rescanCommentInput)!!.setText("Page 2 is blurred")
        dialog.findViewById<Button>(R.id.rescanButton)!!.performClick()
        waitFor { backendItem(21)["status"].asInt == 67 }
        // The comment is stored on the backend item under rescan_request.comment.
        assertEquals("Page 2 is blurred", backendItem(21).getAsJsonObject("rescan_request")["comment"].asString)
        waitFor { shadowOf(details).optionsMenu.findItem(R.id.action_cancel_rescan).isVisible }

        assertTrue(shadowOf(details).clickMenuItem(R.id.action_cancel_rescan))
        // Cancelling moves the status to 70, not back to the status item 21 had before the
        // request, and the menu then offers rescan again.
        waitFor { backendItem(21)["status"].asInt == 70 }
        waitFor { shadowOf(details).optionsMenu.findItem(R.id.action_rescan).isVisible }
    }
}
