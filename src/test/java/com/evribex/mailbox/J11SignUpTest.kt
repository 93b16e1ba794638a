/*
 * Goes through the three sign-up tabs for a new business user, starting from the intent the plans
 * screen starts for the first Massachusetts store with no plan picked. The account tab rejects an
 * e-mail with no domain ending and stays on tab 0, then moves on once it is corrected. The payment
 * tab waits for its state list, rejects an eight-digit card number and moves on with sixteen
 * digits. The backend's users and accounts tables are then checked for the new rows, and the done
 * tab's inbox action starts Home.
 */
package com.evribex.mailbox

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evribex.mailbox.ui.home_screen.view.HomeActivity
import com.evribex.mailbox.ui.signup_address_screen.view.SignUpAddressesActivity
import com.evribex.mailbox.ui.signup_screens.view.SignUpInfoActivity
import com.evribex.mailbox.ui.subscription_plans_screen.view.SubscriptionPlansActivity
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * J11: account info (REGISTER_ACCOUNT_LEAD), payment with countries and states (CREATE_ACTIVE_ACCOUNT,
 * card checked by the backend), done: the new user is logged in and reaches Home. A company name
 * opens a business account. Mistyped e-mail and card show the app's messages.
 */
@RunWith(RobolectricTestRunner::class)
class J11SignUpTest : AppTest() {
    companion object {
        @JvmStatic
        @BeforeClass
        fun pointMapAtBackend() {
            // Set once before the class's tests, so the screens built in signUpIntent use the stub
            // backend's URL.
            System.setProperty("mailbox.mapbox_url", backend.rootUrl)
        }
    }

    /** The sign-up screen as the plans screen opens it, for the Boston store's monthly plan. */
    private fun signUpIntent(): Intent {
        val locations = Robolectric.buildActivity(SignUpAddressesActivity::class.java).setup().get()
        val states = locations.findViewById<RecyclerView>(R.id.statesRecyclerView)
        waitFor { (states.adapter?.itemCount ?: 0) > 0 }
        rows(states).first { texts(it).contains("Massachusetts") }.performClick()
        waitFor { rows(locations.findViewById(R.id.citiesRecyclerView)).isNotEmpty() }
        rows(locations.findViewById(R.id.citiesRecyclerView))[0].performClick()
        val plans = Robolectric.buildActivity(SubscriptionPlansActivity::class.java, shadowOf(locations).nextStartedActivity).setup().get()
        waitFor { (plans.findViewById<RecyclerView>(R.id.plansRecyclerView).adapter?.itemCount ?: 0) > 0 }
        // Next is pressed with no plan row picked; the account checked below records plan 21.
        shadowOf(plans).clickMenuItem(R.id.action_next)
        return shadowOf(plans).nextStartedActivity
    }

    @Test
    fun accountPaymentAndDoneLogTheNewUserIn() {
        val activity = Robolectric.buildActivity(SignUpInfoActivity::class.java, signUpIntent()).setup().get()
        waitFor { true }
        // Local helpers: text sets a field's text, and error reads a layout's error or null.
        fun text(id: Int, value: String) = activity.findViewById<EditText>(id).setText(value)
        fun error(id: Int) = activity.findViewById<TextInputLayout>(id).error?.toString()
        val tabs = activity.findViewById<TabLayout>(R.id.sign_up_tabs)

        text(R.id.user_first_name, "Nora")
        text(R.id.user_last_name, "Quinn")
        text(R.id.user_company, "Quinn Design")
        // There is no domain ending after the @, which the form refuses.
        text(R.id.user_email, "nora@example")
        text(R.id.user_phone_number, "6175550199")
        text(R.id.user_password, "Nora#2024pw")
        text(R.id.user_confirm_password, "Nora#2024pw")
        activity.findViewById<CompoundButton>(R.id.terms_check_box).isChecked = true
        shadowOf(activity).clickMenuItem(R.id.next_action)
        // The error is read right after the tap with no wait, and tab 0 stays selected.
        assertEquals(activity.getString(R.string.email_isn_t_valid), error(R.id.user_email_input_layout))
        assertEquals(0, tabs.selectedTabPosition)

        text(R.id.user_email, "nora@example.com")
        shadowOf(activity).clickMenuItem(R.id.next_action)
        waitFor { tabs.selectedTabPosition == 1 }

        // Payment: countries and the store's states arrive from the backend.
        waitFor { (activity.findViewById<Spinner>(R.id.stateSpinner).adapter?.count ?: 0) > 0 }
        text(R.id.addressEditText, "12 Elm Street")
        text(R.id.cityEditText, "Cambridge")
        text(R.id.zipCodeEditText, "02139")
        text(R.id.cardCodeEditText, "123")
        activity.findViewById<CompoundButton>(R.id.yesIsUsCitizen).isChecked = true
        // Selects the fourth entry of the card year list without animation.
        activity.findViewById<Spinner>(R.id.cardYearSpinner).setSelection(3, false)
        // Eight digits, below the 13-digit minimum that the error text names.
        text(R.id.cardNumberEditText, "41111111")
        shadowOf(activity).clickMenuItem(R.id.next_action)
        assertEquals(activity.getString(R.string.card_number_should_be_at_least_13_digits), error(R.id.cardNumberInputLayout))

        text(R.id.cardNumberEditText, "4111111111111111")
        shadowOf(activity).clickMenuItem(R.id.next_action)
        waitFor { tabs.selectedTabPosition == 2 }
        // single throws unless exactly one user has this e-mail, so a duplicate sign-up also fails
        // here.
        val user = backend.state().rows("users") { it["email"]?.asString == "nora@example.com" }.single()
        assertEquals("Quinn", user["last_name"].asString)
        // The account row is looked up by the user's account_id; the !! fails if the table has no
        // such key.
        val account = backend.state().table("accounts")[user["account_id"].asInt]!!
        assertEquals(21, account["current_plan_id"].asInt)
        // Account type 1, with the typed company as business_name: the company field made this a
        // business account.
        assertEquals(1, account["account_type"].asInt)
        assertEquals("Quinn Design", account["business_name"].asString)

        // Done: on to Home as the new user.
        shadowOf(activity).clickMenuItem(R.id.inbox_action)
        val home = shadowOf(activity).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, home.component!!.className)
    }

    private fun rows(list: RecyclerView): List<View> {
        // Laid out at 1080 wide and at least 2000 pixels tall, so rows exist as children; a list
        // measuring 700 is still laid out 2000 tall.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, list.measuredHeight.coerceAtLeast(2000))
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /**
     * Gives the depth-first texts of every TextView under a view, used to find the state row by
     * name.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
