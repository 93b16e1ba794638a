/*
 * Upgrades an owner on plan 12 to the dearer annual plan from the subscription overview and
 * confirms the fees. Tapping "change my current plan" must start ChangeSubscriptionPlanActivity,
 * which is then built from that intent. The test picks the annual price in the second plan card,
 * presses its action and finds the fees dialog among the shown dialogs. It checks the amount,
 * confirms, and expects the screen to finish with a success toast and the account's plan id to
 * become 14.
 */
package com.evribex.mailbox

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.evribex.mailbox.ui.change_subscription_plan_screen.view.ChangeSubscriptionPlanActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** J47: from the subscription overview, an annual subscriber upgrades to a dearer annual plan, confirming the fees. */
@RunWith(RobolectricTestRunner::class)
class J47ChangePlanTest : AccountAdminTest() {

    @Test
    fun annualUpgradeShowsTheFeesAndChangesThePlanOnConfirm() {
        val login = newOwner(planId = 12)
        val home = openHome(login)
        openSettingsItem(home, R.string.nav_subscription)
        waitFor { home.findViewById<View>(R.id.currentPlanLayout)?.isShown == true }
        home.findViewById<View>(R.id.changeMyCurrentPlan).performClick()
        val intent = shadowOf(home).nextStartedActivity
        assertEquals(ChangeSubscriptionPlanActivity::class.java.name, intent.component!!.className)

        val screen = Robolectric.buildActivity(ChangeSubscriptionPlanActivity::class.java, intent).setup().get()
        val plans = screen.findViewById<RecyclerView>(R.id.plansRecyclerView)
        // The screen must list exactly two plans, with the upgrade target at position 1.
        waitFor { plans.adapter?.itemCount == 2 }
        plans.scrollToPosition(1)
        // Holders exist only for laid-out positions, so the list is scrolled and the holder
        // awaited before it is read.
        waitFor { plans.findViewHolderForAdapterPosition(1) != null }
        val premium = plans.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("Premium", premium.findViewById<TextView>(R.id.planName).text)
        val annual = children(premium.findViewById<ViewGroup>(R.id.plans_type_recycler))
            .single { it.findViewById<TextView>(R.id.priceTextView).text == "$ 199.00/year" }
        annual.performClick()
        // The plan action is enabled only once a price is selected.
        waitFor { premium.findViewById<View>(R.id.planAction).isEnabled }
        premium.findViewById<View>(R.id.planAction).performClick()

        // Evaluated again on each call, so each wait sees the current dialogs; it takes the last
        // one showing whose text contains the additional-fees string.
        val feesDialog = { ShadowDialog.getShownDialogs().filterIsInstance<MaterialDialog>()
            .lastOrNull { it.isShowing && it.contentView?.text?.contains(screen.getString(R.string.Additional_Fees)) == true } }
        waitFor { feesDialog() != null }
        val fees = feesDialog()!!
        // The dialog text is passed as the assertion message, so a failure shows the full fees
        // text.
        assertTrue(fees.contentView!!.text.toString(), fees.contentView!!.text.endsWith(": \$199.00"))
        fees.getActionButton(DialogAction.POSITIVE).performClick()
        waitFor { screen.isFinishing }
        assertEquals(screen.getString(R.string.change_subscription_plan_success_message), ShadowToast.getTextOfLatestToast())
        // The account's plan id changes from 12 to 14.
        assertEquals(14, accountOf(login).get("current_plan_id").asInt)
    }
}
