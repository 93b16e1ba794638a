/*
 * Opens the forgot-password screen from the login screen's link and submits an e-mail address. A
 * known address gets the sent dialog and a reset token in the backend. An unknown one gets the
 * user-not-found dialog and no token.
 */
package com.evribex.mailbox

import android.content.Intent
import com.evribex.mailbox.ui.forget_password_screen.view.ForgotPasswordActivity
import com.evribex.mailbox.ui.login_screen.view.LoginActivity
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** J5: forgot password, from the login screen's link. */
@RunWith(RobolectricTestRunner::class)
class J05ForgotPasswordTest : SessionAppTest() {

    private fun openForgotPassword(): ForgotPasswordActivity {
        val login = open<LoginActivity>(Intent(RuntimeEnvironment.getApplication(), LoginActivity::class.java))
        click(login, R.id.forgotPassword)
        // The forgot-password screen is opened from the intent the login link started.
        return open(waitForStart(login, ForgotPasswordActivity::class.java))
    }

    @Test
    fun knownEmailGetsAResetLink() {
        val screen = openForgotPassword()
        type(screen, R.id.email, "grace@example.com")
        click(screen, R.id.submitButton)

        waitFor { dialogShows(screen.getString(R.string.forgot_password_email_sent)) }
        assertNotNull(backend.state().lastResetToken("grace@example.com"))
    }

    @Test
    fun unknownEmailShowsUserNotFound() {
        val screen = openForgotPassword()
        type(screen, R.id.email, "nobody@example.com")
        click(screen, R.id.submitButton)

        waitFor { dialogShows(screen.getString(R.string.user_not_found)) }
        // No token is stored for an address the backend does not know.
        assertNull(backend.state().lastResetToken("nobody@example.com"))
    }
}
