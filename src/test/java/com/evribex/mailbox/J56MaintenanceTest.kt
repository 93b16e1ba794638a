/*
 * The backend is switched into maintenance before the app launches, and the login screen's request
 * then leads to the maintenance screen. Switching maintenance off and pressing try again sends the
 * app back to the intro.
 */
package com.evribex.mailbox

import android.widget.TextView
import com.evribex.mailbox.ui.intro_screen.view.IntroActivity
import com.evribex.mailbox.ui.login_screen.view.LoginActivity
import com.evribex.mailbox.ui.under_maintenance_screen.view.UnderMaintenanceActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J56: HTTP 503 status 3 opens the maintenance screen with the server's message; try again leaves it once the server is up. */
@RunWith(RobolectricTestRunner::class)
class J56MaintenanceTest : SessionAppTest() {

    @Test
    fun maintenanceScreenShowsTheServersMessageUntilTheServerIsBack() {
        backend.state().maintenance = true
        backend.state().maintenanceMessage = "Back at 06:00 UTC."
        val intro = launch()
        click(intro, R.id.loginButton)
        // The login screen is built from the intent the intro starts, so its request is the one
        // that meets the maintenance response.
        val login = open<LoginActivity>(shadowOf(intro).nextStartedActivity)

        val maintenance = open<UnderMaintenanceActivity>(waitForStart(login, UnderMaintenanceActivity::class.java))
        assertEquals("Back at 06:00 UTC.", maintenance.findViewById<TextView>(R.id.maintenanceMessage).text.toString())

        // Maintenance is turned off before try again so the retried request succeeds.
        backend.state().maintenance = false
        click(maintenance, R.id.tryAgainButton)

        waitForStart(maintenance, IntroActivity::class.java)
    }
}
