/*
 * Moves the backend clock past a signed-in token's lifetime and opens Home. Just past the access
 * lifetime, the app must get a new token and still show the user's name. Past the refresh
 * lifetime, it must clear the token and start the Intro screen.
 */
package com.evribex.mailbox

import android.content.Intent
import android.widget.TextView
import com.evribex.mailbox.ui.home_screen.view.HomeActivity
import com.evribex.mailbox.ui.intro_screen.view.IntroActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** J8: an expired token (error 11) is refreshed and the call replayed; a dead one (12) ends the session. */
@RunWith(RobolectricTestRunner::class)
class J08TokenRefreshTest : SessionAppTest() {

    private fun openHome() = open<HomeActivity>(Intent(RuntimeEnvironment.getApplication(), HomeActivity::class.java))

    @Test
    fun expiredTokenIsRefreshedAndTheCallReplayed() {
        signIn("alice", "Alice#2024")
        val expired = prefs.getPreferenceString("TOKEN", null)
        // Sixty seconds past the access token's lifetime, so the token's next use is rejected as
        // expired.
        backend.state().advanceClock(backend.state().tokenTtlSeconds + 60)

        val home = openHome()

        // Waits for a token different from the expired one and a non-empty name on the home
        // screen.
        waitFor { prefs.getPreferenceString("TOKEN", null) != expired && shownUserName(home) != "" }
        assertEquals("1001", tokenClaims().get("sub").asString)
        // Null unless the next started activity is the Intro screen; when nothing started, it is
        // null as well.
        assertEquals(null, shadowOf(home).nextStartedActivity?.takeIf { it.component?.className == IntroActivity::class.java.name })
    }

    @Test
    fun tokenPastItsRefreshWindowSendsTheUserBackToTheIntro() {
        signIn("alice", "Alice#2024")
        val dead = prefs.getPreferenceString("TOKEN", null)
        // Sixty seconds past the refresh lifetime, so refreshing is refused as well.
        backend.state().advanceClock(backend.state().refreshTtlSeconds + 60)

        val home = openHome()

        waitForStart(home, IntroActivity::class.java)
        assertNull(prefs.getPreferenceString("TOKEN", null))
        // Confirms a token existed before the clock moved, so the null above means it was cleared.
        assertNotEquals(null, dead)
    }

    private fun shownUserName(home: HomeActivity): String =
        home.findViewById<TextView>(R.id.user_name)?.text?.toString() ?: ""
}
