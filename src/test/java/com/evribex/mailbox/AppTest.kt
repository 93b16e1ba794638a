package com.evribex.mailbox

import android.os.Looper
import com.evribex.mailbox.bases.BaseNetworkErrorHandler
import com.evribex.mailbox.data.NetworkManager
import com.evribex.mailbox.data.preferences.SharedPreferencesManager
import com.evribex.mailbox.data.repository.UserRepository
import com.evribex.mailbox.domain.user_usecases.AuthenticateUserUseCase
import com.evribex.mailbox.domain.user_usecases.GetUserDataUseCase
import com.evribex.mailbox.model.model.UserModel
import com.evribex.mailbox.model.model.body.AuthenticateBody
import com.evribex.mailbox.ui.home_screen.view.HomeActivity
import org.junit.After
import org.junit.BeforeClass
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stub.backend.StubBackend

/**
 * Base of the app's tests: a stub backend for each test class, started before the class's first
 * Application is created, and the app pointed at it through its base-URL setting.
 * The app keeps its network and preference managers in static fields; they are dropped after each
 * test so that the next test's Application builds them again on its own context.
 */
abstract class AppTest {
    companion object {
        /** The backend of the running test class: each class starts from the seed. */
        lateinit var backend: StubBackend

        @JvmStatic
        @BeforeClass
        fun pointAppAtBackend() {
            if (::backend.isInitialized) backend.stop()
            backend = StubBackend.start(0)
            System.setProperty("mailbox.base_url", backend.baseUrl)
            System.setProperty("mailbox.tracking_url", backend.trackingUrl)
            System.setProperty("mailbox.mapbox_url", backend.rootUrl)
            System.setProperty("mailbox.hs_code_url", backend.hsCodeUrl)
        }
    }

    @After
    fun dropAppSingletons() {
        NetworkManager.NETWORK_MANAGER = null
        SharedPreferencesManager.instance = null
    }

    /**
     * A stored session, as the login screen and the home screen leave it: logs in through the app's
     * login use case (TOKEN, USER_CODE_NUM) and loads the user (USER_OBJECT). For tests that open a
     * job's screen directly.
     */
    protected fun signIn(login: String, password: String): UserModel {
        val prefs = SharedPreferencesManager.instance
        var done = false
        AuthenticateUserUseCase(UserRepository(), BaseNetworkErrorHandler())
            .sendRequest(AuthenticateBody(login).apply { this.password = password }) {
                onComplete {
                    prefs.setPreferenceString("TOKEN", it.newLoginResponse.token)
                    it.newLoginResponse.user.userCodeNum?.let { ucn -> prefs.setPreferenceInt("USER_CODE_NUM", ucn) }
                }
                isLoading { done = !it }
            }
        waitFor { done }
        var user: UserModel? = null
        done = false
        GetUserDataUseCase(UserRepository(), BaseNetworkErrorHandler()).sendRequest(Unit) {
            onComplete {
                prefs.setPreferenceObject("USER_OBJECT", it.user)
                user = it.user
            }
            isLoading { done = !it }
        }
        waitFor { done }
        return user!!
    }

    /**
     * Home as the user finds it once it has loaded: the first folder load saves the inbox's id and
     * (re)starts the inbox, so a menu entry is only opened after that.
     */
    protected fun openLoadedHome(): HomeActivity {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        waitFor { SharedPreferencesManager.instance.getPreferenceInt("INBOX_FOLDER_ID", -1) != -1 }
        return home
    }

    /** Runs the main looper until [done] holds (30 s at most), while the app's background calls reach the backend. */
    protected fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (!done()) {
            check(System.currentTimeMillis() < deadline) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }
}
