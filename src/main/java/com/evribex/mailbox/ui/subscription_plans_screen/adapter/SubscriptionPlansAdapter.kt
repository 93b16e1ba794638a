/*
 * Binds one plan-type option, choosing the monthly or annual label and price suffix from count.
 * The radio and the card background both reflect isChecked. Tapping the radio or the whole card
 * sends the item's id to onPlanSelect. Nothing here changes isChecked, so a new selection appears
 * only after the caller updates the items and they are rebound.
 */
package com.evribex.mailbox.ui.subscription_plans_screen.adapter

import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.evribex.mailbox.R
import com.evribex.mailbox.bases.BaseRecyclerViewAdapter
import com.evribex.mailbox.databinding.ItemPlanTypeBinding
import com.evribex.mailbox.model.response.StorePlansResponse

class SubscriptionPlansAdapter(
    val onPlanSelect: (Int) -> Unit
) :
    BaseRecyclerViewAdapter<StorePlansResponse.StorePlanModel>({ oldItem, newItem ->
        oldItem.id == newItem.id
    }) {
    private lateinit var binding: ItemPlanTypeBinding
    override fun getItemLayoutRes() = R.layout.item_plan_type

    override fun bind(itemView: View, item: StorePlansResponse.StorePlanModel, position: Int) {
        binding = ItemPlanTypeBinding.bind(itemView)
        // Only count 1 reads as monthly. For example, count 12 gives the annual label and the
        // offer card, while count 6 gives the annual label and a per-year price but no offer card.
        binding.planName.text = if (item.count == 1) itemView.context.getString(R.string.monthly)
        else itemView.context.getString(R.string.annual)
        binding.offerCard.isVisible = item.count == 12
        binding.priceTextView.text =
            if (item.count == 1) "$ ${item.price}/month" else "$ ${item.price}/year"

        // Listeners are cleared before setting isChecked, so checking a recycled view in code does
        // not fire onPlanSelect for the item it held before.
        binding.planTypeRadio.setOnCheckedChangeListener(null)
        binding.itemPlanHolder.setOnClickListener(null)

        binding.planTypeRadio.isChecked = item.isChecked

        binding.itemPlanHolder.background = if (item.isChecked) ContextCompat.getDrawable(
            itemView.context,
            R.drawable.selected_plan_background
        ) else ContextCompat.getDrawable(
            itemView.context,
            R.drawable.unselected_plan_background
        )

        // This fires on both checking and unchecking, and reports this item's id either way.
        binding.planTypeRadio.setOnCheckedChangeListener { _, _ ->
            onPlanSelect(item.id)
        }

        binding.itemPlanHolder.setOnClickListener {
            onPlanSelect(item.id)
        }
    }
}
