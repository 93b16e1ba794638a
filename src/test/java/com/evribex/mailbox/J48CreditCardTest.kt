/*
 * Each test takes the intent the caller starts, builds the card screen from it with saveCard, and
 * checks the outcome both on the backend account and on screen. Where the caller waits for a
 * result, the card screen's result is handed back through receiveResult so the caller's own result
 * handling runs. saveCard fills every field the same way, so the tests differ only in the card
 * number and in what they assert.
 */
package com.evribex.mailbox

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import com.evribex.mailbox.ui.change_credit_card_screen.view.ChangeCreditCardActivity
import com.evribex.mailbox.ui.home_screen.view.HomeActivity
import com.evribex.mailbox.ui.suspend_account_screen.view.SuspendedAccountActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** J48: a new card from the subscription overview; a suspended account reactivated with a new card. */
@RunWith(RobolectricTestRunner::class)
class J48CreditCardTest : AccountAdminTest() {

    @Test
    fun newCardFromTheSubscriptionOverviewIsStoredAndShown() {
        val login = newOwner()
        val home = openHome(login)
        openSettingsItem(home, R.string.nav_subscription)
        waitFor { home.findViewById<View>(R.id.creditCardLayout)?.isShown == true }
        home.findViewById<View>(R.id.changeCreditCard).performClick()
        // nextStartedActivity removes the intent from the queue, so it is kept: the same intent
        // builds the card screen and is later passed to receiveResult.
        val intent = shadowOf(home).nextStartedActivity

        val screen = saveCard(intent, "4111111111111111")
        waitFor { screen.isFinishing }
        assertEquals(screen.getString(R.string.success_credit_card_update), ShadowToast.getTextOfLatestToast())
        // Reading the number from the backend account proves the save reached the server, not only
        // the screen.
        assertEquals("4111111111111111", accountOf(login).getAsJsonObject("_card").get("number").asString)

        shadowOf(home).receiveResult(intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
        // The overview shows only the trailing digits, so the check is that the shown text ends in
        // 1111 once the result is handled.
        waitFor { home.findViewById<TextView>(R.id.cardNumber).text.endsWith("1111") }
    }

    @Test
    fun suspendedAccountIsReactivatedWithAGoodCardAndNotWithADeclinedOne() {
        val login = newOwner()
        // Status 2 and a card marked not ok, set before signing in, make the app treat the account
        // as suspended.
        accountOf(login).apply {
            addProperty("account_status", 2)
            getAsJsonObject("_card").addProperty("ok", false)
        }
        signIn(login, PASSWORD)
        val suspended = Robolectric.buildActivity(SuspendedAccountActivity::class.java,
            Intent().putExtra("ACCOUNT_STATUS", 2)).setup().get()
        suspended.findViewById<View>(R.id.changeCreditCardButton).performClick()
        val intent = shadowOf(suspended).nextStartedActivity
        // The suspended screen passes its own status 2 on to the card screen.
        assertEquals(2, intent.getIntExtra("ACCOUNT_STATUS", 0))

        // The same intent builds two card screens in turn: this number ends in the payment error
        // toast and leaves status 2, and the next one sets status 1.
        val declined = saveCard(intent, "4000000000000002")
        waitFor { ShadowToast.getTextOfLatestToast() == declined.getString(R.string.payment_error) }
        assertEquals(2, accountOf(login).get("account_status").asInt)

        val screen = saveCard(intent, "4111111111111111")
        waitFor { screen.isFinishing }
        assertEquals(1, accountOf(login).get("account_status").asInt)
        // RESULT_OK is passed here instead of the card screen's own code; the suspended screen
        // then starts home and finishes.
        shadowOf(suspended).receiveResult(intent, Activity.RESULT_OK, shadowOf(screen).resultIntent)
        waitFor { shadowOf(suspended).peekNextStartedActivity()?.component?.className == HomeActivity::class.java.name }
        assertTrue(suspended.isFinishing)
    }

    /** Opens the card screen with the caller's intent, fills the form with a card valid until next year and saves. */
    private fun saveCard(intent: Intent, number: String): ChangeCreditCardActivity {
        val screen = Robolectric.buildActivity(ChangeCreditCardActivity::class.java, intent).setup().get()
        // Typing starts only once the state field is visible.
        waitFor { screen.findViewById<View>(R.id.stateInputLayout).visibility == View.VISIBLE }
        fun type(id: Int, text: String) = screen.findViewById<EditText>(id).setText(text)
        type(R.id.cardHolderNameEditText, "Olivia Owner")
        type(R.id.cardNumberEditText, number)
        type(R.id.cardCodeEditText, "123")
        type(R.id.address1EditText, "5 Park Ave")
        type(R.id.cityEditText, "New York")
        type(R.id.zipCodeEditText, "10016")
        screen.findViewById<Spinner>(R.id.cardYearSpinner).setSelection(1)
        shadowOf(screen).clickMenuItem(R.id.action_save)
        return screen
    }
}
