/*
 * Binds each subscription Plan card: its name, mail and scan counts, an optional recipients row, a
 * nested list of plan types and an additional-fees button. Each bind builds a fresh
 * SubscriptionPlansAdapter for the card's inner recycler. It wraps that adapter's id callback so
 * the screen receives both the plan type id and the card position. Items count as the same when
 * their planName matches.
 */
package com.evribex.mailbox.ui.subscription_plans_screen.adapter

import android.view.View
import androidx.core.view.isVisible
import com.evribex.mailbox.R
import com.evribex.mailbox.bases.BaseRecyclerViewAdapter
import com.evribex.mailbox.databinding.ItemMonthlyAnnualPlansBinding
import com.evribex.mailbox.model.model.Plan

class SubscriptionAdapter(
    val onPlanSelect: (Int, Int) -> Unit,
    val showAdditionalFees: (Int) -> Unit
) :
    BaseRecyclerViewAdapter<Plan>({ oldItem, newItem ->
        oldItem.planName == newItem.planName
    }) {
    // This is reassigned on every bind, so it only ever refers to the most recently bound view; it
    // is used only inside bind.
    private lateinit var binding: ItemMonthlyAnnualPlansBinding
    override fun getItemLayoutRes() = R.layout.item_monthly_annual_plans

    override fun bind(itemView: View, item: Plan, position: Int) {
        binding = ItemMonthlyAnnualPlansBinding.bind(itemView)
        binding.planName.text = item.planName
        binding.incomingMail.text = item.incomeMailItems
        binding.openAndScan.text = item.openAndScanItems
        // Hides both the value and its label when recipients is empty, so no blank row shows; the
        // else branch restores both for recycled views.
        if (item.recipients.isEmpty()) {
            binding.recipients.isVisible = false
            binding.recipientsLabel.isVisible = false
        } else {
            binding.recipients.text = item.recipients
            binding.recipients.isVisible = true
            binding.recipientsLabel.isVisible = true
        }

        // The card position is captured at bind time and sent along with each selected id.
        val plansTypeAdapter = SubscriptionPlansAdapter(
            onPlanSelect = { id -> onPlanSelect(id, position) }
        )
        binding.plansTypeRecycler.adapter = plansTypeAdapter
        plansTypeAdapter.addToList(item.planTypeList)

        // Replaced on each bind, so a recycled view reports the position of the item bound most
        // recently.
        binding.showAdditionalFees.setOnClickListener {
            showAdditionalFees(position)
        }
    }
}
