package com.evribex.mailbox

import android.content.Intent
import com.evribex.mailbox.ui.force_update_screen.ForceUpdateActivity
import com.evribex.mailbox.ui.login_screen.view.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** J57: HTTP 410 status 2 opens the force-update screen, which sends the user to the store. */
@RunWith(RobolectricTestRunner::class)
class J57ForceUpdateTest : SessionAppTest() {

    @Test
    fun outdatedAppIsSentToTheStore() {
        backend.state().forceUpdate = true
        val login = open<LoginActivity>(Intent(RuntimeEnvironment.getApplication(), LoginActivity::class.java))

        val update = open<ForceUpdateActivity>(waitForStart(login, ForceUpdateActivity::class.java))
        click(update, R.id.update_button)

        val store = shadowOf(update).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertTrue(store.dataString!!.endsWith("id=com.evribex.mailbox"))
    }
}
