/*
 * Runs three social log-ins on LoginActivity. Each test catches the activity the login screen
 * starts and returns a result to it with receiveResult. For Google, the backend issues an id token
 * and server auth code for an address. These are packed into a GoogleSignInAccount and returned
 * under the googleSignInAccount extra. For Facebook, the started FacebookActivity's form is filled
 * in and submitted, and its own result is forwarded. For Apple, the result carries
 * apple_login_token. That account has two-factor sign-in, so it leads to the check screen instead
 * of home.
 */
package com.evribex.mailbox

import android.app.Activity
import android.content.Intent
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import com.evribex.mailbox.ui.home_screen.view.HomeActivity
import com.evribex.mailbox.ui.login_screen.view.AppleLoginActivity
import com.evribex.mailbox.ui.login_screen.view.LoginActivity
import com.evribex.mailbox.ui.sign_in_two_factor_authentication_screen.view.SignInTwoFactorAuthenticationActivity
import com.facebook.FacebookActivity
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * J3: log in with Google (the sign-in library's result, its code exchanged at the backend's stand-in of
 * Google's token endpoint), Facebook (the SDK stand-in's login screen) and Apple (its web flow's result).
 */
@RunWith(RobolectricTestRunner::class)
class J03SocialLoginTest : SessionAppTest() {

    private fun openLogin() =
        open<LoginActivity>(Intent(RuntimeEnvironment.getApplication(), LoginActivity::class.java))

    /** Taps Google's button and hands back what Google's sign-in gives for [email], as the library stores and restores it. */
    private fun signInWithGoogle(login: LoginActivity, email: String) {
        // Set before the tap, so the app's token exchange goes to the backend rather than to
        // Google.
        System.setProperty("mailbox.google_token_url", backend.googleTokenUrl)
        click(login, R.id.googleSignInButton)
        val request = waitForStart(login, SignInHubActivity::class.java)
        val google = backend.googleSignIn(email)
        // expirationTime is the current time in seconds plus 3600, one hour ahead: for example,
        // 1000 becomes 4600. grantedScopes holds only email.
        val account = GoogleSignInAccount.zab(JSONObject().put("id", email).put("email", email)
            .put("tokenId", google.get("id_token").asString).put("serverAuthCode", google.get("server_auth_code").asString)
            .put("expirationTime", (System.currentTimeMillis() / 1000 + 3600).toString()).put("obfuscatedIdentifier", email)
            .put("grantedScopes", JSONArray().put("email")).toString())
        // The result reaches the login screen as the answer to the captured request, the same way
        // the sign-in library's own activity would return it.
        shadowOf(login).receiveResult(request, Activity.RESULT_OK, Intent().putExtra("googleSignInAccount", account))
    }

    @Test
    fun googleAccountLogsIn() {
        val login = openLogin()
        signInWithGoogle(login, "alice@example.com")

        waitForStart(login, HomeActivity::class.java)
        assertEquals("1001", tokenClaims().get("sub").asString)
    }

    @Test
    fun googleAccountWithNoMailboxShowsTheLoginError() {
        val login = openLogin()
        signInWithGoogle(login, "nobody@example.com")

        // An address with no mailbox gets the same incorrect-password dialog, and no TOKEN is
        // stored.
        waitFor { dialogShows(login.getString(R.string.error_desc_incorrect_password)) }
        assertEquals(null, prefs.getPreferenceString("TOKEN", null))
    }

    @Test
    fun facebookAccountLogsIn() {
        val login = openLogin()
        click(login, R.id.facebookSignInButton)
        val request = waitForStart(login, FacebookActivity::class.java)

        val facebook = open<FacebookActivity>(request)
        // The form is the first child of the content view. Its fields are found by type: the first
        // EditText gets the address, and the Button labelled Continue submits.
        val form = (facebook.findViewById<ViewGroup>(android.R.id.content)).getChildAt(0) as ViewGroup
        (0 until form.childCount).map { form.getChildAt(it) }.filterIsInstance<EditText>()[0].setText("alice@example.com")
        (0 until form.childCount).map { form.getChildAt(it) }.filterIsInstance<Button>().first { it.text == "Continue" }.performClick()
        val fb = shadowOf(facebook)
        // The result code and intent that FacebookActivity set are passed on unchanged.
        shadowOf(login).receiveResult(request, fb.resultCode, fb.resultIntent)

        waitForStart(login, HomeActivity::class.java)
        assertEquals("1001", tokenClaims().get("sub").asString)
    }

    @Test
    fun appleAccountWithTwoFactorGoesToTheCheck() {
        val login = openLogin()
        click(login, R.id.appleSignInButton)
        val request = waitForStart(login, AppleLoginActivity::class.java)

        // Intent(request) copies the request, and the token is added as an extra.
        shadowOf(login).receiveResult(request, Activity.RESULT_OK, Intent(request).putExtra("apple_login_token", "apple-id-token-bob"))

        val check = waitForStart(login, SignInTwoFactorAuthenticationActivity::class.java)
        // The two-factor options string from the log-in reaches the check screen unchanged.
        assertEquals("01", check.getStringExtra("two_fa_enabled_options"))
        // USER_CODE_NUM is already saved before the second factor is checked.
        assertEquals(1002, prefs.getPreferenceInt("USER_CODE_NUM", 0))
    }
}
