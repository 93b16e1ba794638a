/*
 * Follows a password reset from e-mail to login: openMailedLink asks the backend for the reset
 * mail, pulls the link out of its body and opens the activity the system resolves for it, and
 * submit fills and sends the form. One test sets a new password and logs in with it, one reuses
 * the same link after success and is refused, and one is stopped by the form's own checks. The
 * After method puts back user 4001's password so each test starts from it.
 */
package com.evribex.mailbox

import android.content.Intent
import android.net.Uri
import com.evribex.mailbox.bases.BaseNetworkErrorHandler
import com.evribex.mailbox.data.repository.UserRepository
import com.evribex.mailbox.domain.user_usecases.ForgetPasswordUseCase
import com.evribex.mailbox.ui.login_screen.view.LoginActivity
import com.evribex.mailbox.ui.reset_password_screen.view.ResetPasswordActivity
import com.google.android.material.textfield.TextInputLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

/** J6: reset password from the e-mailed link (deep link ?resetToken=), then log in with it. */
@RunWith(RobolectricTestRunner::class)
class J06ResetPasswordTest : SessionAppTest() {

    @After
    fun restorePassword() {
        // Runs after every test, so a test that changed the password leaves the known one for the
        // next.
        backend.state().setPassword(backend.state().user(4001), "Grace#2024")
    }

    /** Asks for the reset e-mail as the forgot-password screen does, and opens its link. */
    private fun openMailedLink(): ResetPasswordActivity {
        var done = false
        ForgetPasswordUseCase(UserRepository(), BaseNetworkErrorHandler()).sendRequest("grace") {
            // isLoading(false) marks the request as finished; the result itself is not checked
            // here.
            isLoading { done = !it }
        }
        waitFor { done }
        // The newest message to this address, so an older reset mail from an earlier test is not
        // picked; last throws NoSuchElementException if there is none.
        val mail = backend.state().outbox.last { it.get("to").asString == "grace@example.com" }
        val link = Regex("https://\\S+").find(mail.get("body").asString)!!.value
        val app = RuntimeEnvironment.getApplication()
        val view = Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE)
        // Resolving a browsable VIEW intent shows the manifest routes the link to the reset
        // screen, not only that the class exists.
        val target = app.packageManager.resolveActivity(view, 0)!!.activityInfo
        assertEquals(ResetPasswordActivity::class.java.name, target.name)
        // Set to the resolved class, the same intent, with the link as its data, starts that
        // activity.
        return open(view.setClassName(app, target.name))
    }

    /** Types the new password and its confirmation and taps Reset. */
    private fun submit(screen: ResetPasswordActivity, password: String, confirmation: String) {
        type(screen, R.id.password, password)
        type(screen, R.id.confirm_password, confirmation)
        click(screen, R.id.reset_button)
    }

    @Test
    fun newPasswordFromTheLinkLogsIn() {
        val screen = openMailedLink()
        submit(screen, "Grace#2025!", "Grace#2025!")

        waitFor { dialogShows(screen.getString(R.string.password_changed)) }
        // Taps the dialog's positive button, which must bring up the login screen.
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(com.afollestad.materialdialogs.R.id.md_buttonDefaultPositive).performClick()
        waitForStart(screen, LoginActivity::class.java)
        assertEquals("grace", signIn("grace", "Grace#2025!").username)
    }

    @Test
    fun aSpentLinkIsRefused() {
        val first = openMailedLink()
        submit(first, "Grace#2025!", "Grace#2025!")
        waitFor { dialogShows(first.getString(R.string.password_changed)) }

        // Reopened with the first screen's intent, so it carries the same, already spent, link.
        val again = open<ResetPasswordActivity>(first.intent)
        submit(again, "Other#2025!", "Other#2025!")
        waitFor { dialogShows(again.getString(R.string.reset_token_not_found)) }
        assertTrue(backend.state().checkPassword(backend.state().user(4001), "Grace#2025!"))
    }

    @Test
    fun shortOrMismatchedPasswordIsRefusedOnTheForm() {
        val screen = openMailedLink()
        submit(screen, "short", "other")

        // The form's errors are read right after the tap with no wait, and the backend password
        // checked below is still the one from before.
        assertEquals(screen.getString(R.string.password_less_than_8), screen.findViewById<TextInputLayout>(R.id.password_layout).error.toString())
        assertEquals(screen.getString(R.string.password_confirm_password_not_match),
            screen.findViewById<TextInputLayout>(R.id.confirm_password_layout).error.toString())
        assertTrue(backend.state().checkPassword(backend.state().user(4001), "Grace#2024"))
    }
}
