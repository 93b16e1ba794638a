/*
 * Each test signs in a seeded inactive login and waits for home to start the screen it is sent to.
 * The test then completes that screen and waits for it to start home again. The active flag or
 * account status is read straight from the backend state.
 */
package com.evribex.mailbox

import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.RadioButton
import android.widget.Spinner
import android.widget.TextView
import com.evribex.mailbox.ui.change_credit_card_screen.view.ChangeCreditCardActivity
import com.evribex.mailbox.ui.home_screen.view.HomeActivity
import com.evribex.mailbox.ui.inactive_user_screen.view.InactiveUserActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * J55: an inactive user is sent to the inactive-user screen and activates after accepting the terms;
 * an inactive account is activated with a card on the activation screen.
 */
@RunWith(RobolectricTestRunner::class)
class J55InactiveUserTest : SessionAppTest() {

    /**
     * As a getter, each use reads user 1004 from the backend state again.
     */
    private val dave get() = backend.state().user(1004)

    @After
    fun deactivateAgain() {
        dave.addProperty("active", 0)
        dave.addProperty("isTerms_condition_is_agreed", 0)
    }

    @Test
    fun acceptingTheTermsActivatesTheUser() {
        signIn("dave", "Dave#2024")
        val home = open<HomeActivity>(Intent(RuntimeEnvironment.getApplication(), HomeActivity::class.java))
        val inactive = open<InactiveUserActivity>(waitForStart(home, InactiveUserActivity::class.java))
        assertEquals("dave", inactive.findViewById<TextView>(R.id.user_name_value).text.toString())

        click(inactive, R.id.submit_button)
        // Submitting without the box ticked shows the terms error and leaves active at 0.
        assertEquals(View.VISIBLE, inactive.findViewById<View>(R.id.terms_error).visibility)
        assertEquals(inactive.getString(R.string.terms_not_accepted_error), inactive.findViewById<TextView>(R.id.terms_error).text.toString())
        assertEquals(0, dave.get("active").asInt)

        inactive.findViewById<CheckBox>(R.id.terms_check_box).isChecked = true
        click(inactive, R.id.submit_button)

        waitForStart(inactive, HomeActivity::class.java)
        assertEquals(1, dave.get("active").asInt)
    }

    @Test
    fun anInactiveAccountIsActivatedWithACardAndTheTerms() {
        signIn("grace", "Grace#2024")
        val home = open<HomeActivity>(Intent(RuntimeEnvironment.getApplication(), HomeActivity::class.java))
        // For this login home starts the card screen, which here also asks for citizenship and the
        // terms.
        val screen = open<ChangeCreditCardActivity>(waitForStart(home, ChangeCreditCardActivity::class.java))
        waitFor { screen.findViewById<View>(R.id.stateInputLayout).visibility == View.VISIBLE }
        type(screen, R.id.cardHolderNameEditText, "Grace Lee")
        type(screen, R.id.cardNumberEditText, "4111111111111111")
        type(screen, R.id.cardCodeEditText, "123")
        type(screen, R.id.address1EditText, "8 Wharf Road")
        type(screen, R.id.cityEditText, "Boston")
        type(screen, R.id.zipCodeEditText, "02110")
        screen.findViewById<Spinner>(R.id.cardYearSpinner).setSelection(1)
        screen.findViewById<RadioButton>(R.id.yesIsUsCitizen).isChecked = true
        screen.findViewById<CheckBox>(R.id.terms_check_box).isChecked = true
        shadowOf(screen).clickMenuItem(R.id.action_save)

        waitForStart(screen, HomeActivity::class.java)
        // Saving sets account row 4 to status 1.
        assertEquals(1, backend.state().row("accounts", 4).get("account_status").asInt)
    }
}
