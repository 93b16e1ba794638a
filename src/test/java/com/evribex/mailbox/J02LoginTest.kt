/*
 * Drives the login screen by typing into the email and password fields and tapping sign-in. Each
 * result is checked through the next started activity and the stored preferences. The tests cover
 * a successful log-in that needs reCAPTCHA, a disabled button with empty fields, and the error
 * dialog for a wrong password. They also cover skipping the form when a session is already stored.
 * Finally they cover the remember switch, which saves the credentials encrypted so the next login
 * screen offers biometric login with the email filled in.
 */
package com.evribex.mailbox

import android.app.KeyguardManager
import android.hardware.biometrics.BiometricManager
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import com.evribex.mailbox.ui.home_screen.view.HomeActivity
import com.evribex.mailbox.ui.login_screen.view.LoginActivity
import com.google.android.gms.safetynet.SafetyNetClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager

/** J2: log in with e-mail and password on the login screen, from the intro's log-in button. */
@RunWith(RobolectricTestRunner::class)
class J02LoginTest : SessionAppTest() {

    private fun signInOn(login: LoginActivity, user: String, password: String) {
        type(login, R.id.email, user)
        type(login, R.id.password, password)
        click(login, R.id.signInButton)
    }

    @Test
    fun logsInWithEmailAndPasswordThroughRecaptcha() {
        // With this flag set, the backend expects a reCAPTCHA token. getLastToken being non-null
        // then shows the app fetched one before logging in.
        backend.state().recaptchaRequired = true
        val intro = launch()
        click(intro, R.id.loginButton)
        val login = open<LoginActivity>(shadowOf(intro).nextStartedActivity)

        signInOn(login, "alice", "Alice#2024")

        waitForStart(login, HomeActivity::class.java)
        assertNotNull(SafetyNetClient.getLastToken())
        // The token's sub claim and USER_CODE_NUM both hold the same user code, 1001.
        assertEquals("1001", tokenClaims().get("sub").asString)
        assertEquals(1001, prefs.getPreferenceInt("USER_CODE_NUM", 0))
        // LAST_USER_NAME keeps the login exactly as it was typed.
        assertEquals("alice", prefs.getPreferenceString("LAST_USER_NAME", null))
    }

    @Test
    fun emptyFieldsKeepSignInOffAndWrongPasswordShowsTheError() {
        val login = open<LoginActivity>(android.content.Intent(RuntimeEnvironment.getApplication(), LoginActivity::class.java))
        // No text has been typed yet, so the button must start out disabled.
        assertFalse(login.findViewById<View>(R.id.signInButton).isEnabled)

        signInOn(login, "alice", "wrong")

        waitFor { dialogShows(login.getString(R.string.error_desc_incorrect_password)) }
        // A failed log-in stores no TOKEN.
        assertEquals(null, prefs.getPreferenceString("TOKEN", null))
    }

    @Test
    fun aStoredSessionGoesStraightHome() {
        signIn("alice", "Alice#2024")
        val login = open<LoginActivity>(android.content.Intent(RuntimeEnvironment.getApplication(), LoginActivity::class.java))
        waitForStart(login, HomeActivity::class.java)
    }

    @Test
    fun rememberedCredentialsOfferBiometricLoginNextTime() {
        val app = RuntimeEnvironment.getApplication()
        // A secure keyguard and usable biometrics are both set up before the screen opens, since
        // that is when the test expects the remember switch to work.
        shadowOf(app.getSystemService(KeyguardManager::class.java)).setIsKeyguardSecure(true)
        Shadow.extract<ShadowBiometricManager>(app.getSystemService(BiometricManager::class.java)).setCanAuthenticate(true)
        val intent = android.content.Intent(app, LoginActivity::class.java)
        val login = open<LoginActivity>(intent)
        val remember = login.findViewById<CompoundButton>(R.id.biometricSwitch)
        // The switch starts off, and the click turns it on before signing in.
        assertFalse(remember.isChecked)
        remember.performClick()

        signInOn(login, "alice", "Alice#2024")
        waitForStart(login, HomeActivity::class.java)

        // Both the login and the password are read back through the encrypted preference getter.
        assertEquals("alice", prefs.getPreferenceEncryptedString("AUTH_USER_EMAIL", null))
        assertEquals("Alice#2024", prefs.getPreferenceEncryptedString("AUTH_USER_PASSWORD", null))
        // The same intent is opened again. The new screen shows the biometric entry and has the
        // remembered login in the email field.
        val next = open<LoginActivity>(intent)
        assertTrue(next.findViewById<View>(R.id.biometricLogin).visibility == View.VISIBLE)
        assertEquals("alice", next.findViewById<EditText>(R.id.email).text.toString())
    }
}
