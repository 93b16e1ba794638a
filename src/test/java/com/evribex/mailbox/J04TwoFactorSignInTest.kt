/*
 * Runs sign-in through its second factor on Robolectric: passwordLogin fills the login screen and
 * opens the two-factor screen that login starts, and each test then drives that screen to Home.
 * The authenticator test first types a code that cannot match the backend's current one. It then
 * types the real code with the device marked trusted, and checks that the token has no tfa_pending
 * claim and that a trusted-device cookie map is stored, so the next password login goes straight
 * to Home. The SMS test reads the code the phone provider sent and checks the token's subject.
 */
package com.evribex.mailbox

import android.content.Intent
import android.view.View
import android.widget.CheckBox
import com.evribex.mailbox.ui.home_screen.view.HomeActivity
import com.evribex.mailbox.ui.login_screen.view.LoginActivity
import com.evribex.mailbox.ui.sign_in_two_factor_authentication_screen.view.SignInTwoFactorAuthenticationActivity
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.auth.PhoneAuthProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** J4: two-factor check at sign-in, by authenticator app and by SMS code. */
@RunWith(RobolectricTestRunner::class)
class J04TwoFactorSignInTest : SessionAppTest() {

    /** Logs in on the login screen and opens the 2FA screen it starts. */
    private fun passwordLogin(user: String, password: String): SignInTwoFactorAuthenticationActivity {
        val login = open<LoginActivity>(Intent(RuntimeEnvironment.getApplication(), LoginActivity::class.java))
        type(login, R.id.email, user)
        type(login, R.id.password, password)
        click(login, R.id.signInButton)
        // The two-factor screen is opened from what the login screen started rather than from a
        // fresh intent.
        return open(waitForStart(login, SignInTwoFactorAuthenticationActivity::class.java))
    }

    @Test
    fun authenticatorAppCodeSignsIn() {
        val check = passwordLogin("bob", "Bob#2024")
        waitFor { check.findViewById<View>(R.id.next_btn) != null }
        assertEquals(View.GONE, check.findViewById<View>(R.id.text_message_radio_btn).visibility)
        click(check, R.id.next_btn)
        waitFor { check.findViewById<View>(R.id.confirm_code_edit_text) != null }

        // Always a wrong code: 000000, unless the backend's current authenticator code for user
        // 1002 is 000000, in which case 999999.
        type(check, R.id.confirm_code_edit_text, "000000".takeIf { it != backend.state().currentTotp(1002) } ?: "999999")
        click(check, R.id.confirm_code_button)
        val field = check.findViewById<TextInputLayout>(R.id.confirm_code_input_layout)
        waitFor { field.error != null }
        assertEquals(check.getString(R.string.login_code_does_not_match), field.error.toString())

        // Checked before the right code is sent, so that confirmation stores the trusted-device
        // cookie map read below.
        check.findViewById<CheckBox>(R.id.trust_device_check_box).isChecked = true
        type(check, R.id.confirm_code_edit_text, backend.state().currentTotp(1002))
        click(check, R.id.confirm_code_button)

        waitForStart(check, HomeActivity::class.java)
        assertTrue(tokenClaims().get("tfa_pending") == null)
        assertNotNull(prefs.getPreferenceString("TWO_FA_COOKIE_HASHMAP", null))

        // the trusted device's next login skips the check
        val login = open<LoginActivity>(Intent(RuntimeEnvironment.getApplication(), LoginActivity::class.java))
        type(login, R.id.email, "bob")
        type(login, R.id.password, "Bob#2024")
        click(login, R.id.signInButton)
        // Home starts directly from the login screen, with no two-factor screen between.
        waitForStart(login, HomeActivity::class.java)
    }

    @Test
    fun smsCodeSignsIn() {
        val check = passwordLogin("carol", "Carol#2024")
        waitFor { check.findViewById<View>(R.id.next_btn) != null }
        click(check, R.id.next_btn)
        // Waits until a code has been sent to this number and the code field is shown.
        waitFor { PhoneAuthProvider.getSentCode("+15555550103") != null && check.findViewById<View>(R.id.confirmation_code_edit_text) != null }

        type(check, R.id.confirmation_code_edit_text, PhoneAuthProvider.getSentCode("+15555550103"))
        click(check, R.id.confirm_button)

        waitForStart(check, HomeActivity::class.java)
        // Subject 1003 is the SMS user's id, not the authenticator user's 1002.
        assertEquals("1003", tokenClaims().get("sub").asString)
        assertTrue(tokenClaims().get("tfa_pending") == null)
    }
}
