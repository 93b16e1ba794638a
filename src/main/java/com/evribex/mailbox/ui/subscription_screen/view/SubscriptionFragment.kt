package com.evribex.mailbox.ui.subscription_screen.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import com.evribex.mailbox.R
import com.evribex.mailbox.bases.BaseFragment
import com.evribex.mailbox.bases.BaseViewModel
import com.evribex.mailbox.data.preferences.SharedPreferencesManager
import com.evribex.mailbox.databinding.FragmentSubscriptionBinding
import com.evribex.mailbox.model.response.StorePlansResponse
import com.evribex.mailbox.ui.additional_fees_screen.AdditionalFeesActivity
import com.evribex.mailbox.ui.change_credit_card_screen.view.ChangeCreditCardActivity
import com.evribex.mailbox.ui.change_subscription_plan_screen.view.ChangeSubscriptionPlanActivity
import com.evribex.mailbox.ui.close_account_screen.view.CloseAccountActivity
import com.evribex.mailbox.ui.login_screen.view.LoginActivity
import com.evribex.mailbox.ui.subscription_screen.view_model.SubscriptionViewModel
import com.evribex.mailbox.utils.AccountStatusUtils
import com.evribex.mailbox.utils.DateTimeFormatUtils
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SubscriptionFragment : Hilt_SubscriptionFragment() {
    companion object {
        private const val CHANGE_CREDIT_CARD_REQUEST = 1
        private const val CHANGE_PLAN_RESULT = 99
        private const val CLOSE_ACCOUNT_RESULT = 98
    }

    private val viewModel: SubscriptionViewModel by viewModels()

    private lateinit var binding: FragmentSubscriptionBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = FragmentSubscriptionBinding.inflate(inflater, container, false).apply {
        binding = this

        requireActivity().setTitle(R.string.subscription)

        binding.currentPlanLayout.visibility = View.GONE
        binding.proposedPlanLayout.visibility = View.GONE
        binding.creditCardLayout.visibility = View.GONE

        setupViewModelObserver()
        setupClickListeners()

        viewModel.getPlanSubscriptions()
        viewModel.getCardInfo()

        subscriptionNote2.text =
            getString(R.string.subscription_note_2, viewModel.user.store!!.support_email)
    }.root

    private fun setupViewModelObserver() {
        viewModel.setCurrentSubscriptionLiveData.observe(viewLifecycleOwner) { currentSubscription ->
            val cl: ConstraintLayout = requireView().findViewById(R.id.currentPlanLayout)
            cl.visibility = View.VISIBLE
            viewModel.planMonthsCount = currentSubscription.plan.count
            viewModel.currentPlanPrice = currentSubscription.plan.price.toDouble()
            val currentPlanName = "${currentSubscription.plan.name} ($${currentSubscription.plan.price}${
                getDuration(
                    currentSubscription.plan.count
                )
            })"
            binding.currentPlanName.text = currentPlanName
            viewModel.currentPlanId = currentSubscription.plan.id
        }

        viewModel.setProposedSubscriptionLiveData.observe(viewLifecycleOwner) { proposedSubscription ->
            if (proposedSubscription != null) {
                viewModel.proposedPlanId = proposedSubscription.plan.id
                binding.proposedPlanLayout.visibility = View.VISIBLE
                val proposedPlanName = "${proposedSubscription.plan.name} ($${proposedSubscription.plan.price}${
                    getDuration(
                        proposedSubscription.plan.count
                    )
                })"
                binding.proposedPlanName.text = proposedPlanName
                binding.proposedPlanDate.text =
                    DateTimeFormatUtils.convertTimeToMonthDayYear(proposedSubscription.subscriptionDate)
            } else {
                viewModel.proposedPlanId = -1
                binding.proposedPlanLayout.visibility = View.GONE
            }
        }

        viewModel.filterPlanSubscriptionsLiveData.observe(viewLifecycleOwner) { filterPlanSubscriptions ->
            for (plan in filterPlanSubscriptions) {
                if (plan.id == viewModel.planId) {
                    startAdditionalFeesActivity(plan)
                    break
                }
            }
        }

        viewModel.setCardInfoLiveData.observe(viewLifecycleOwner) { model ->
            binding.creditCardLayout.visibility = View.VISIBLE

            if (model.holderName.isNullOrEmpty()) {
                binding.cardholderName.text = "N/A"
            } else {
                binding.cardholderName.text = model.holderName
            }

            binding.cardNumber.text = model.cardNumber
            binding.LastChangeDate.text = model.updatedAt
            binding.LastTransactionDate.text = model.createdAt
        }
    }

    private fun setupClickListeners() {
        binding.changeMyCurrentPlan.setOnClickListener {
            if (AccountStatusUtils.getIsPaymentIssue()) {
                AccountStatusUtils.handlePaymentIssue(
                    requireContext(),
                    resources.getString(R.string.update_your_credit_card),
                    getString(R.string.change),
                    getString(R.string.cancel)
                )
            } else {
                val intent = Intent(
                    requireActivity(),
                    ChangeSubscriptionPlanActivity::class.java
                ).apply {
                    putExtra("CURRENT_PLAN_ID", viewModel.currentPlanId)
                    putExtra("PROPOSED_PLAN_ID", viewModel.proposedPlanId)
                    putExtra("PLAN_MONTHS_COUNT", viewModel.planMonthsCount)
                    putExtra("CURRENT_PLAN_PRICE", viewModel.currentPlanPrice)
                }
                startActivityForResult(intent, CHANGE_PLAN_RESULT)
            }
        }

        binding.keepMyCurrentPlan.setOnClickListener {
            viewModel.cancelProposedPlan()
        }

        // Only the owner, when not switched into another user, may close the account
        if (viewModel.user.isOwner() && !SharedPreferencesManager.instance.getPreferenceBoolean(
                "IS_USER_SWITCHED",
                false
            )
        ) {
            binding.closeAccountButton.setOnClickListener {
                val intent = Intent(
                    requireActivity(),
                    CloseAccountActivity::class.java
                )
                startActivityForResult(intent, CLOSE_ACCOUNT_RESULT)

            }
        } else {
            binding.closeAccountButton.visibility = View.GONE
        }

        binding.changeCreditCard.setOnClickListener {
            val intent = Intent(activity, ChangeCreditCardActivity::class.java)
            startActivityForResult(intent, CHANGE_CREDIT_CARD_REQUEST)
        }

        binding.showAdditionalFees.setOnClickListener {
            viewModel.getStorePlans(
                viewModel.user.store!!.id,
                viewModel.currentPlanId,
                arrayListOf(viewModel.planMonthsCount)
            )
        }

        binding.showAdditionalFeesForProposed.setOnClickListener {
            viewModel.getStorePlans(
                viewModel.user.store!!.id,
                viewModel.proposedPlanId,
                arrayListOf(viewModel.planMonthsCount)
            )
        }
    }

    private fun startAdditionalFeesActivity(plan: StorePlansResponse.StorePlanModel) {
        val additionalFees = viewModel.createAdditionalFeesModel(plan)

        val intent = Intent(requireActivity(), AdditionalFeesActivity::class.java).apply {
            putExtra("ADDITIONAL_FEES", additionalFees)
        }
        startActivity(intent)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when {
            requestCode == CHANGE_PLAN_RESULT -> {
                viewModel.getPlanSubscriptions()
            }

            requestCode == CLOSE_ACCOUNT_RESULT && resultCode == Activity.RESULT_OK -> {
                val intent = Intent(requireActivity(), LoginActivity::class.java)
                startActivity(intent)
                requireActivity().finish()
            }

            requestCode == CHANGE_CREDIT_CARD_REQUEST && resultCode == Activity.RESULT_OK -> {
                viewModel.getCardInfo()
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    private fun getDuration(count: Int): String {
        return if (count == 1)
            getString(R.string.per_month)
        else
            getString(R.string.per_year)
    }

    override fun getBaseViewModel(): BaseViewModel = viewModel

    override fun getActivityBinding(): View = binding.root

}
