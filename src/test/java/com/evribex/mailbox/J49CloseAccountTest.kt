/*
 * The close screen is opened from the intent home starts and must pass two dialogs before it
 * finishes. The first dialog lists the reasons from the resources, and the second takes a
 * free-text comment. The close screen's result then goes back to home, which moves on to the
 * intro. Finally the test checks the backend's closed flag and the comment sent to the feedback
 * API.
 */
package com.evribex.mailbox

import android.content.DialogInterface
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.evribex.mailbox.ui.close_account_screen.view.CloseAccountActivity
import com.evribex.mailbox.ui.intro_screen.view.IntroActivity
import io.doorbell.android.DoorbellApi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** J49: the owner closes the account from the settings menu, giving a reason; the app goes back to the intro. */
@RunWith(RobolectricTestRunner::class)
class J49CloseAccountTest : AccountAdminTest() {

    @Test
    fun ownerClosesTheAccountWithAReasonAndLandsOnTheIntro() {
        val login = newOwner()
        val home = openHome(login)
        openSettingsItem(home, R.string.close_account)
        val intent = shadowOf(home).nextStartedActivity
        // Home is paused and stopped while the close screen is in front and restarted after the
        // result, mirroring the lifecycle it goes through when another activity covers it.
        homeController.pause().stop()
        val screen = Robolectric.buildActivity(CloseAccountActivity::class.java, intent).setup().get()
        listOf(R.id.desc1, R.id.desc2, R.id.desc3).forEach { assertTrue(screen.findViewById<TextView>(it).text.isNotBlank()) }
        // All three acknowledgement boxes are ticked before the close menu item is clicked.
        listOf(R.id.checkBox1, R.id.checkBox2, R.id.checkBox3).forEach { screen.findViewById<CheckBox>(it).isChecked = true }
        shadowOf(screen).clickMenuItem(R.id.close_account)

        val options = ShadowDialog.getLatestDialog() as MaterialDialog
        assertEquals(screen.resources.getStringArray(R.array.close_account_options).toList(), options.items!!.map { it.toString() })
        // The reasons dialog is confirmed with whatever choice it holds by default.
        options.getActionButton(DialogAction.POSITIVE).performClick()
        val reason = ShadowDialog.getLatestDialog() as AlertDialog
        reason.findViewById<EditText>(R.id.commentEditBox)!!.setText("Moving abroad")
        reason.getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        waitFor { screen.isFinishing }
        assertEquals(screen.getString(R.string.close_account_success_message), ShadowToast.getTextOfLatestToast())
        shadowOf(home).receiveResult(intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
        homeController.restart().resume()
        waitFor { shadowOf(home).peekNextStartedActivity()?.component?.className == IntroActivity::class.java.name }
        // The backend marks the account closed, and the comment reaches the feedback API tagged as
        // an account closure.
        assertTrue(accountOf(login).get("_closed").asBoolean)
        val feedback = DoorbellApi.sentFeedback().last()
        assertEquals("Moving abroad", feedback.getString("message"))
        assertEquals("Close Account", feedback.getJSONArray("tags").getString(0))
    }
}
