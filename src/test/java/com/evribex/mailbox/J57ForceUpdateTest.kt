package com.evribex.mailbox

import android.content.Intent
import com.evribex.mailbox.ui.force_update_screen.ForceUpdateActivity
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallException
import com.google.android.play.core.install.model.InstallErrorCode
import com.evribex.mailbox.ui.login_screen.view.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * J57: HTTP 410 status 2 opens the force-update screen, which sends the user to the store; Home's optional
 * in-app update check goes through the Play app-update package, which here finds no Play Store.
 */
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

    @Test
    fun inAppUpdateCheckWithoutThePlayStoreLeavesTheUserOnHome() {
        signIn("alice", "Alice#2024")
        val home = openLoadedHome()

        // Home asked the package at its start; it answers every such check as on a device without the Play Store.
        val check = AppUpdateManagerFactory.create(home).appUpdateInfo
        waitFor { check.isComplete }
        assertEquals(InstallErrorCode.ERROR_PLAY_STORE_NOT_FOUND, (check.exception as InstallException).errorCode)
        assertFalse(home.isFinishing)
        assertNull(prefs.getPreferenceString("LAST_IN_APP_Update ", null))
    }
}
