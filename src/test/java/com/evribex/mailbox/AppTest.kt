package com.evribex.mailbox

import android.os.Looper
import com.evribex.mailbox.data.NetworkManager
import com.evribex.mailbox.data.preferences.SharedPreferencesManager
import org.junit.After
import org.junit.BeforeClass
import org.robolectric.Shadows.shadowOf
import stub.backend.StubBackend

/**
 * Base of the app's tests: one stub backend per Robolectric sandbox, started before the first
 * Application of a test class is created, and the app pointed at it through its base-URL setting.
 * The app keeps its network and preference managers in static fields; they are dropped after each
 * test so that the next test's Application builds them again on its own context.
 */
abstract class AppTest {
    companion object {
        val backend: StubBackend by lazy { StubBackend.start(0) }

        @JvmStatic
        @BeforeClass
        fun pointAppAtBackend() {
            System.setProperty("mailbox.base_url", backend.baseUrl)
            System.setProperty("mailbox.tracking_url", backend.trackingUrl)
        }
    }

    @After
    fun dropAppSingletons() {
        NetworkManager.NETWORK_MANAGER = null
        SharedPreferencesManager.instance = null
    }

    /** Runs the main looper until [done] holds, while the app's background calls reach the backend. */
    protected fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < deadline) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }
}
