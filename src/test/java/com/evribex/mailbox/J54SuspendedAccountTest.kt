/*
 * The test signs in and waits for home to start the suspended screen. It then presses try again
 * twice, once with the card declined and once with it accepted, and reads the account status
 * between presses. The cleanup method puts the backend account back in the suspended state
 * afterwards.
 */
package com.evribex.mailbox

import android.content.Intent
import android.view.View
import com.evribex.mailbox.ui.home_screen.view.HomeActivity
import com.evribex.mailbox.ui.suspend_account_screen.view.SuspendedAccountActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

/** J54: a suspended account is sent to the suspended screen, where retrying the card reopens it. */
@RunWith(RobolectricTestRunner::class)
class J54SuspendedAccountTest : SessionAppTest() {

    /**
     * As a getter, each use reads account 2 from the backend state again.
     */
    private val account get() = backend.state().table("accounts")[2]!!

    @After
    fun suspendAgain() {
        account.addProperty("account_status", 2)
        account.getAsJsonObject("_card").addProperty("ok", false)
    }

    @Test
    fun retryingTheCardReopensTheAccount() {
        signIn("erin", "Erin#2024")
        val home = open<HomeActivity>(Intent(RuntimeEnvironment.getApplication(), HomeActivity::class.java))
        val suspended = open<SuspendedAccountActivity>(waitForStart(home, SuspendedAccountActivity::class.java))
        assertEquals(View.VISIBLE, suspended.findViewById<View>(R.id.tryAgainButton).visibility)
        assertTrue(texts(suspended.window.decorView).containsAll(listOf(
            suspended.getString(R.string.account_suspended_title), suspended.getString(R.string.account_suspended_message))))

        click(suspended, R.id.tryAgainButton)
        // With the card still not ok, try again shows the card-problem toast and leaves status 2.
        waitFor { ShadowToast.showedToast(suspended.getString(R.string.issue_in_current_credit_card)) }
        assertEquals(2, account.get("account_status").asInt)

        account.getAsJsonObject("_card").addProperty("ok", true)
        click(suspended, R.id.tryAgainButton)

        waitForStart(suspended, HomeActivity::class.java)
        assertEquals(1, account.get("account_status").asInt)
    }
}
