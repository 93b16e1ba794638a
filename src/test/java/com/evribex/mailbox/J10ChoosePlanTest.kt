/*
 * Reaches the plans screen the way the location screen opens it for the first Massachusetts store.
 * It then checks the first plan's name, the store address and that plan's monthly and yearly
 * prices. The fees link must start the fees screen with a non-empty fee list, which is then built
 * to see that it sets up. Picking the second price row and Next must start sign-up with plan 22
 * and the store and address ids, and finish the plans screen. rows lays a list out so its rows
 * exist as views, and texts reads them.
 */
package com.evribex.mailbox

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evribex.mailbox.model.model.AdditionalFeesModel
import com.evribex.mailbox.model.response.StorePlansResponse
import com.evribex.mailbox.ui.additional_fees_screen.AdditionalFeesActivity
import com.evribex.mailbox.ui.signup_address_screen.view.SignUpAddressesActivity
import com.evribex.mailbox.ui.signup_screens.view.SignUpInfoActivity
import com.evribex.mailbox.ui.subscription_plans_screen.view.SubscriptionPlansActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J10: the chosen location's plans (GET_PLANS) with their additional fees; the chosen plan goes on to sign-up. */
@RunWith(RobolectricTestRunner::class)
class J10ChoosePlanTest : AppTest() {
    companion object {
        @JvmStatic
        @BeforeClass
        fun pointMapAtBackend() {
            // Set before any test, so the location screen built in plansIntentFromLocations reads
            // the stub backend's URL.
            System.setProperty("mailbox.mapbox_url", backend.rootUrl)
        }
    }

    /** The plans screen as the location screen opens it for the Boston store. */
    private fun plansIntentFromLocations(): Intent {
        // Built directly rather than from the intro; only the intent it starts is returned.
        val locations = Robolectric.buildActivity(SignUpAddressesActivity::class.java).setup().get()
        val states = locations.findViewById<RecyclerView>(R.id.statesRecyclerView)
        waitFor { (states.adapter?.itemCount ?: 0) > 0 }
        // first throws NoSuchElementException if no row's texts include the state name.
        rows(states).first { texts(it).contains("Massachusetts") }.performClick()
        waitFor { rows(locations.findViewById(R.id.citiesRecyclerView)).isNotEmpty() }
        // The first store row of the state is the one the plans screen is opened for.
        rows(locations.findViewById(R.id.citiesRecyclerView))[0].performClick()
        return shadowOf(locations).nextStartedActivity
    }

    @Test
    fun plansOfTheStoreWithFeesAndTheChosenOneGoesOn() {
        val activity = Robolectric.buildActivity(SubscriptionPlansActivity::class.java, plansIntentFromLocations()).setup().get()
        val plans = activity.findViewById<RecyclerView>(R.id.plansRecyclerView)
        waitFor { (plans.adapter?.itemCount ?: 0) > 0 }
        // Only the first plan is checked; its price types sit in a nested RecyclerView, which is
        // read with the same rows helper.
        val planRow = rows(plans)[0]
        assertEquals("Starter", planRow.findViewById<TextView>(R.id.planName).text.toString())
        assertEquals("8 Wharf Road PMB #", activity.findViewById<TextView>(R.id.address1).text.toString())
        val types = planRow.findViewById<RecyclerView>(R.id.plans_type_recycler)
        assertEquals(listOf("$ 7.99/month", "$ 79.00/year"), rows(types).map { it.findViewById<TextView>(R.id.priceTextView).text.toString() })

        planRow.findViewById<View>(R.id.showAdditionalFees).performClick()
        val fees = shadowOf(activity).nextStartedActivity
        assertEquals(AdditionalFeesActivity::class.java.name, fees.component!!.className)
        @Suppress("UNCHECKED_CAST")
        val feeRows = fees.getSerializableExtra("ADDITIONAL_FEES") as ArrayList<AdditionalFeesModel>
        assertTrue(feeRows.isNotEmpty())
        // Building the fees activity with that intent only checks that it sets up; nothing on it
        // is asserted.
        Robolectric.buildActivity(AdditionalFeesActivity::class.java, fees).setup()

        // Choose the annual plan, then Next.
        rows(types)[1].findViewById<View>(R.id.itemPlanHolder).performClick()
        waitFor { true }
        shadowOf(activity).clickMenuItem(R.id.action_next)
        val signUp = shadowOf(activity).nextStartedActivity
        assertEquals(SignUpInfoActivity::class.java.name, signUp.component!!.className)
        // Picking price row 1 gives plan id 22.
        val plan = signUp.getSerializableExtra("sign_up_plan_id") as StorePlansResponse.StorePlanModel
        assertEquals(22, plan.id)
        assertEquals("2", signUp.getStringExtra("BRAND_STORE_ID"))
        assertEquals("502", signUp.getStringExtra("BRAND_ADDRESS_ID"))
        // Next also finishes the plans screen.
        assertTrue(activity.isFinishing)
    }

    private fun rows(list: RecyclerView): List<View> {
        // Measured 1080 wide and laid out at least 2000 tall, so the RecyclerView makes its rows
        // into child views; rows beyond that height are left out.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, list.measuredHeight.coerceAtLeast(2000))
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /**
     * Gives the depth-first TextView texts of a view tree, used to find a row by its text.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
