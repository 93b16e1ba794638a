package com.evribex.mailbox

import android.view.View
import android.widget.TextView
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** J46: the subscription overview from the settings menu, and keeping the current plan. */
@RunWith(RobolectricTestRunner::class)
class J46SubscriptionTest : AccountAdminTest() {

    @Test
    fun overviewShowsPlansAndCardAndKeepingTheCurrentPlanDropsTheProposedOne() {
        val login = newOwner()
        val accountId = accountOf(login).get("id").asInt
        backend.state().insert("subscriptions", JsonObject().apply {
            addProperty("account_id", accountId); addProperty("plan_id", 12); addProperty("proposed", true)
            addProperty("created_at", "2024-05-10 10:00:00"); addProperty("subscription_date", "2024-06-01 10:00:00")
        })
        val home = openHome(login)
        openSettingsItem(home, R.string.nav_subscription)
        waitFor { home.findViewById<View>(R.id.proposedPlanLayout)?.isShown == true &&
            home.findViewById<View>(R.id.creditCardLayout).isShown }

        assertEquals("Basic (\$9.99${home.getString(R.string.per_month)})", home.findViewById<TextView>(R.id.currentPlanName).text.toString())
        assertEquals("Basic (\$99.00${home.getString(R.string.per_year)})", home.findViewById<TextView>(R.id.proposedPlanName).text.toString())
        assertTrue(home.findViewById<TextView>(R.id.cardNumber).text.endsWith("4242"))

        // The user reads the overview before tapping: the app's HTTP cache keeps each answer fresh
        // for a second, so a reload within that second would be answered with the proposed plan again.
        Thread.sleep(1100)
        home.findViewById<View>(R.id.keepMyCurrentPlan).performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == home.getString(R.string.keep_current_plan_success_message) }
        assertTrue(backend.state().rows("subscriptions") { it.get("account_id").asInt == accountId && it.get("proposed").asBoolean }.isEmpty())
        // The open overview reloads the subscriptions: the current plan stays, the proposed one goes.
        waitFor { home.findViewById<View>(R.id.proposedPlanLayout)?.isShown == false }
        assertTrue(home.findViewById<View>(R.id.currentPlanLayout).isShown)
    }
}
