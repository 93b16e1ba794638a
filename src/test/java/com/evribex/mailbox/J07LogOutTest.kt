/*
 * Checks logout from the home screen's side menu. A plain session ends: the stored token and user
 * are cleared, the Intro screen starts, and meStatus shows the backend now answers the old token
 * with 401. For a session that switched into another user, the test sets up the stored state
 * itself with switchUser and GetUserDataUseCase. Logout must then restore the original user's
 * token and user object instead of dropping the session.
 */
package com.evribex.mailbox

import android.content.Intent
import com.evribex.mailbox.Interfaces.OnResponse
import com.evribex.mailbox.bases.BaseNetworkErrorHandler
import com.evribex.mailbox.data.api.APIUrls
import com.evribex.mailbox.data.repository.UserRepository
import com.evribex.mailbox.domain.user_usecases.GetUserDataUseCase
import com.evribex.mailbox.model.interactor.UsersInteractorImp
import com.evribex.mailbox.model.model.UserModel
import com.evribex.mailbox.model.response.ErrorResponse
import com.evribex.mailbox.model.response.LoginResponseOld
import com.evribex.mailbox.ui.home_screen.view.HomeActivity
import com.evribex.mailbox.ui.intro_screen.view.IntroActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** J7: the side menu's logout ends the session; for a switched-into user it switches back. */
@RunWith(RobolectricTestRunner::class)
class J07LogOutTest : SessionAppTest() {

    private fun openHome() = open<HomeActivity>(Intent(RuntimeEnvironment.getApplication(), HomeActivity::class.java))

    /** The HTTP status the backend answers a token with. */
    private fun meStatus(token: String): Int {
        // Calls the ME endpoint directly with the given bearer token; only the status code is
        // returned, and the body is not read.
        val me = java.net.URL(APIUrls.getBaseUrl() + APIUrls.ME).openConnection() as java.net.HttpURLConnection
        me.setRequestProperty("Authorization", "Bearer $token")
        return me.responseCode
    }

    @Test
    fun logoutClearsTheSessionAndReturnsToTheIntro() {
        signIn("alice", "Alice#2024")
        val token = prefs.getPreferenceString("TOKEN", null)
        val home = openHome()

        click(home, R.id.logout_button)

        waitForStart(home, IntroActivity::class.java)
        assertNull(prefs.getPreferenceString("TOKEN", null))
        assertNull(prefs.getPreferenceObject("USER_OBJECT", UserModel::class.java))
        assertEquals(401, meStatus(token))
    }

    @Test
    fun logoutOfASwitchedIntoUserSwitchesBackToTheOriginalUser() {
        signIn("alice", "Alice#2024")
        var switched: String? = null
        UsersInteractorImp().switchUser(RuntimeEnvironment.getApplication(), 1002, object : OnResponse<LoginResponseOld> {
            override fun onNext(response: LoginResponseOld) { switched = response.token }
            // Failures leave switched null, so the wait below never sees it set.
            override fun onError(errorResponse: ErrorResponse?) {}
            override fun onNoInternetConnection() {}
        })
        waitFor { switched != null }
        // stored as the users screen stores a switch: the new token and the switched-into user
        prefs.setPreferenceString("TOKEN", switched)
        // With this flag set, logout is expected to switch back rather than end the session.
        prefs.setPreferenceBoolean("IS_USER_SWITCHED", true)
        var bob: UserModel? = null
        GetUserDataUseCase(UserRepository(), BaseNetworkErrorHandler()).sendRequest(Unit) { onComplete { bob = it.user } }
        waitFor { bob != null }
        prefs.setPreferenceObject("USER_OBJECT", bob)
        // Precondition: before logout the token still records the first user, 1001, as
        // original_sub.
        assertEquals("1001", tokenClaims().get("original_sub").asString)
        val home = openHome()

        click(home, R.id.logout_button)

        waitFor {
            // If logout clears the token, checkNotNull throws IllegalStateException with "session
            // dropped" instead of the condition just staying false.
            checkNotNull(prefs.getPreferenceString("TOKEN", null)) { "session dropped" }
            tokenClaims().get("sub").asString == "1001" && prefs.getPreferenceObject("USER_OBJECT", UserModel::class.java) != null
        }
        // After switching back, the token is a plain session with no original_sub left.
        assertFalse(tokenClaims().has("original_sub"))
        assertEquals("alice", (prefs.getPreferenceObject("USER_OBJECT", UserModel::class.java) as UserModel).username)
    }
}
