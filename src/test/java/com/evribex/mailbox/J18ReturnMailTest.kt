/*
 * Builds ReturnMailActivity directly with the extras the details screen passes, then returns a
 * freshly received item. returnWith types the comment, taps the toolbar action and answers yes
 * only when a new MaterialDialog appeared. A false result therefore means validation stopped the
 * request before any confirmation. The first test checks the backend item, the toast and the
 * RESULT_OK intent that carries the item id. The second checks the two validation errors, then a
 * refusal the backend gives once the item's status is changed.
 */
package com.evribex.mailbox

import android.app.Activity
import android.content.Intent
import android.widget.EditText
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.evribex.mailbox.ui.return_mail_screen.view.ReturnMailActivity
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** J18: return a mail item to its sender from ReturnMailActivity, opened as the mail details open it. */
@RunWith(RobolectricTestRunner::class)
class J18ReturnMailTest : AppTest() {

    private fun openReturnScreen(item: JsonObject): ReturnMailActivity {
        // As MailDetailsFragment's "return item" action starts it.
        val intent = Intent(RuntimeEnvironment.getApplication(), ReturnMailActivity::class.java)
            .putExtra("ITEM_ID", item.get("id").asInt.toString())
            .putExtra("item_bar_code", item.get("barcode").asString)
        return Robolectric.buildActivity(ReturnMailActivity::class.java, intent).setup().get()
    }

    /** Types [comment], taps the toolbar's return action and, if the confirmation opens, answers yes. */
    private fun returnWith(activity: ReturnMailActivity, comment: String): Boolean {
        activity.findViewById<EditText>(R.id.returnComment).setText(comment)
        // The latest dialog before tapping; comparing by identity tells a new confirmation apart
        // from one left over from an earlier call.
        val before = ShadowDialog.getLatestDialog()
        shadowOf(activity).clickMenuItem(R.id.action_return_item_in_toolbar)
        val dialog = ShadowDialog.getLatestDialog()
        // No new dialog, or one that is not a MaterialDialog, means no request was sent.
        if (dialog === before || dialog !is MaterialDialog) return false
        dialog.getActionButton(DialogAction.POSITIVE).performClick()
        return true
    }

    @Test
    fun returningAnItemAsksTheBackendAndClosesTheScreen() {
        signIn("alice", "Alice#2024")
        val item = backend.state().receiveItem(1001, 1, "Wrong Address Co")
        val activity = openReturnScreen(item)

        // Comparing with true also fails the test if returnWith reports that no confirmation
        // opened.
        assertEquals(true, returnWith(activity, "Not for me, please return"))
        waitFor { activity.isFinishing }

        // The item object is the backend row, so after the request its status reads 43 and
        // return_comment holds the typed text.
        assertEquals(43, item.get("status").asInt)
        assertEquals("Not for me, please return", item.get("return_comment").asString)
        assertEquals("Mail item # ${item.get("barcode").asString} is no longer assigned to you", ShadowToast.getTextOfLatestToast())
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The result intent carries the returned id in a list under MAIL_IDS_KEY.
        assertEquals(arrayListOf(item.get("id").asInt), shadowOf(activity).resultIntent.getSerializableExtra("MAIL_IDS_KEY"))
    }

    @Test
    fun commentIsCheckedBeforeAskingAndARefusedReturnShowsTheGeneralError() {
        signIn("alice", "Alice#2024")
        val item = backend.state().receiveItem(1001, 1, "Strict Sender")
        val activity = openReturnScreen(item)
        val layout = activity.findViewById<TextInputLayout>(R.id.returnCommentLayout)

        // A comment of only spaces counts as empty: no confirmation opens and the layout shows the
        // mandatory error.
        assertFalse(returnWith(activity, "   "))
        assertEquals(activity.getString(R.string.return_mail_comment_mandatory), layout.error)
        // Non-Latin letters are refused the same way, with the format error replacing the
        // mandatory one.
        assertFalse(returnWith(activity, "Вернуть"))
        assertEquals(activity.getString(R.string.latin_and_symbols_available_format), layout.error)

        // The item is already being opened: the backend accepts no return for it.
        item.addProperty("status", 1)
        // Validation now passes and the confirmation opens, so the refusal below comes from the
        // backend.
        assertEquals(true, returnWith(activity, "Return it"))
        // Waits for any toast, then checks it is the general error, not the success message.
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(activity.getString(R.string.return_mail_error_general), ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
        // The refused return writes no return_comment onto the item.
        assertNull(item.get("return_comment"))
    }
}
