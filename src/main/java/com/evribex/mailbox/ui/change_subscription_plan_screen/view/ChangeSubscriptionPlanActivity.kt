/*
 * Shows the store's subscription plans so the user can switch plans, starting from the current
 * plan id, proposed plan id, month count and current price passed in the launching intent. The
 * adapter reports three user actions back to this screen: picking a plan option, viewing
 * additional fees, and pressing a plan's change button. Observers on the view model's LiveData
 * refresh the list, show result toasts, open a fee confirmation popup, and close the screen after
 * a change or keep-plan result. The adapter must exist before setupObservers runs, because the
 * plans-list observer calls into it.
 */
package com.evribex.mailbox.ui.change_subscription_plan_screen.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import com.evribex.mailbox.R
import com.evribex.mailbox.bases.BaseActivity
import com.evribex.mailbox.bases.BaseViewModel
import com.evribex.mailbox.databinding.ActivityChangeSubscriptionPlanBinding
import com.evribex.mailbox.model.model.Plan
import com.evribex.mailbox.model.response.StorePlansResponse.StorePlanModel
import com.evribex.mailbox.ui.additional_fees_screen.AdditionalFeesActivity
import com.evribex.mailbox.ui.change_subscription_plan_screen.adapter.ChangeSubscriptionPlanAdapter
import com.evribex.mailbox.ui.change_subscription_plan_screen.viewModel.ChangeSubscriptionPlanViewModel
import com.evribex.mailbox.utils.AdditionalFeesUtils
import com.evribex.mailbox.utils.UiUtils

class ChangeSubscriptionPlanActivity : BaseActivity() {
    private lateinit var binding: ActivityChangeSubscriptionPlanBinding

    private val viewModel: ChangeSubscriptionPlanViewModel by viewModels()

    private lateinit var changeSubscriptionPlanAdapter: ChangeSubscriptionPlanAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChangeSubscriptionPlanBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Missing extras fall back to -1 (or -1.0 for the price), and these values are read before
        // initAdapter because the adapter is built with the two plan ids.
        viewModel.currentPlanId = intent.getIntExtra("CURRENT_PLAN_ID", -1)
        viewModel.proposedPlanId = intent.getIntExtra("PROPOSED_PLAN_ID", -1)
        viewModel.planMonthsCount = intent.getIntExtra("PLAN_MONTHS_COUNT", -1)
        viewModel.currentPlanPrice = intent.getDoubleExtra("CURRENT_PLAN_PRICE", -1.0)

        initToolbar()
        initAdapter()
        //creating Observers
        setupObservers()

        // The non-null assertion throws if the user has no store, before any plans are requested.
        viewModel.brandStoreID = viewModel.user.store!!.id
        viewModel.getStorePlans()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    private fun initToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowTitleEnabled(false)
            setHomeAsUpIndicator(R.drawable.back_arrow)
        }
        binding.toolbar.title = "Change Subscription Plan"
    }

    private fun initAdapter() {
        // Guard so the adapter is created only once per activity instance.
        if (::changeSubscriptionPlanAdapter.isInitialized) return
        changeSubscriptionPlanAdapter = ChangeSubscriptionPlanAdapter(
            viewModel.currentPlanId,
            viewModel.proposedPlanId,
            { planId, position ->
                //when user update the number of MonthsCount
                viewModel.handleNewCheckPlan(planId, position)
                // After the view model records the new choice, its selectedPlan is marked checked
                // here.
                viewModel.selectedPlan.isChecked = true
            }, { position ->
                //when showing additional Fees
                val storePlanModel = viewModel.plansList[position].planTypeList[0] as StorePlanModel
                openAdditionalFeesActivity(storePlanModel)
            },
            { plan ->
                //click on changePlan btn
                if (plan.id == viewModel.proposedPlanId) {
                    // Pressing the button on the plan that is already proposed cancels that
                    // proposal instead of requesting a change.
                    keepCurrentSubscriptionPlan()
                } else {
                    changeSubscriptionPlan(plan)
                }
            })
        binding.plansRecyclerView.adapter = changeSubscriptionPlanAdapter
    }

    private fun openAdditionalFeesActivity(planModel: StorePlanModel) {
        val intent = Intent(this, AdditionalFeesActivity::class.java)
        intent.putExtra("ADDITIONAL_FEES", AdditionalFeesUtils.getAdditionalFees(planModel))
        startActivity(intent)
    }

    private fun setupObservers() {
        viewModel.updatePlansListLiveData.observe(this) {
            // The emitted list is cast to ArrayList<Plan> before it is handed to the adapter.
            changeSubscriptionPlanAdapter.setSubscriptionPlans(it as ArrayList<Plan>)
        }

        viewModel.changePlanSuccessfulLiveData.observe(this) {
            UiUtils.showToast(this, getString(R.string.change_subscription_plan_success_message))
            finish()
        }
        viewModel.changePlanFailedLiveData.observe(this) {
            UiUtils.showToast(this, getString(R.string.change_subscription_plan_error_message))
        }
        viewModel.paymentIssueLiveData.observe(this) {
            UiUtils.showToast(this, getString(R.string.payment_error))
        }

        viewModel.showFeesDialog.observe(this) {
            // The confirm button applies the change with viewModel.upgradedAnnualPlan, and the
            // other button only dismisses the popup.
            UiUtils.showPopup(this, viewModel.fees, viewModel.upgradedAnnualPlan,
                { _, _ ->
                    viewModel.changeSubscriptionPlan(viewModel.upgradedAnnualPlan)
                },
                { dialog, _ ->
                    dialog.dismiss()
                })
        }

        viewModel.keepMyCurrentPlanLiveData.observe(this) {
            if (it)
                UiUtils.showToast(
                    this,
                    getString(R.string.keep_current_plan_success_message)
                )
            else
                UiUtils.showToast(this, getString(R.string.keep_current_plan_error_message))
            // The screen closes whether keeping the current plan succeeded or failed.
            finish()
        }
    }

    private fun changeSubscriptionPlan(storePlanModel: StorePlanModel) {
        // When opened from signup, no change request is sent; the chosen StorePlanModel is
        // returned to the caller under PROPOSED_PLAN_ID with RESULT_OK.
        if (intent.getBooleanExtra(
                "FROM_SIGNUP",
                false
            )
        ) { //in case we came from signup and we are not updating plan yet
            val intent = Intent()
            intent.putExtra("PROPOSED_PLAN_ID", storePlanModel)
            setResult(Activity.RESULT_OK, intent)
            finish()
        } else {
            //need to check the fees
            if (viewModel.currentPlanPrice < storePlanModel.price.toDouble() && viewModel.planMonthsCount == 12)
                // Only a move to a higher price on a 12-month plan fetches upgrade fees first,
                // with the popup following through showFeesDialog; for example, current 10.0 to
                // new 15.0 with 12 months fetches fees, while the same prices with 6 months change
                // directly.
                viewModel.getUpgradeAnnualPlanFees(storePlanModel)
            else
                viewModel.changeSubscriptionPlan(storePlanModel)
        }
    }

    private fun keepCurrentSubscriptionPlan() {
        viewModel.cancelProposedPlan()
    }

    /**
     * BaseActivity reaches this screen's view model and root view through these two overrides.
     */
    override fun getBaseViewModel(): BaseViewModel = viewModel

    override fun getActivityBinding(): View = binding.root
}
