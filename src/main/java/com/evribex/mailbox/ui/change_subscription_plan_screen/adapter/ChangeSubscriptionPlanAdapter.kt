/*
 * Feeds a RecyclerView of subscription plans, where each row shows a plan's details and a nested
 * list of its plan types. Each row is labelled by comparing its checked type's id with the current
 * and proposed plan ids. setSubscriptionPlans stores the first list as given. On later calls it
 * only copies the checked and proposed flags onto the stored types with matching ids, keeping the
 * existing objects. onBindViewHolder reads those flags to choose the title, the action button text
 * and whether the button is enabled. Type selection, fee viewing and the action button are
 * reported through the three callbacks, with the row position where it applies.
 */
package com.evribex.mailbox.ui.change_subscription_plan_screen.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.evribex.mailbox.R
import com.evribex.mailbox.databinding.ItemSubscriptionPlanBinding
import com.evribex.mailbox.model.model.Plan
import com.evribex.mailbox.model.response.StorePlansResponse.StorePlanModel
import com.evribex.mailbox.ui.subscription_plans_screen.adapter.SubscriptionPlansAdapter

/**
 * currentPlanId and proposedPlanId are compared against each row's checked type id; onPlanSelect
 * receives the chosen type id and the row position.
 */
class ChangeSubscriptionPlanAdapter(
    var currentPlanId: Int,
    var proposedPlanId: Int,
    val onPlanSelect: (Int, Int) -> Unit,
    val onShowAdditionalFeesClicked: (Int) -> Unit,
    val onPlanActionClicked: (plan: StorePlanModel) -> Unit
) :
    RecyclerView.Adapter<ChangeSubscriptionPlanAdapter.SubscriptionPlanAdapterViewHolder>() {

    var plans: List<Plan> = ArrayList()
    /**
     * Scratch value shared by all binds and overwritten for each row as it binds.
     */
    var planId = 0
    /**
     * Holds the last type id picked in a nested list, or the proposed plan id whenever that row
     * binds.
     */
    var selectedId = 0

    fun setSubscriptionPlans(changedPlans: ArrayList<Plan>) {
        // The first call adopts the list as it is; later calls only merge flags, so new plans are
        // never added and stored plans missing from the new list keep their old flags.
        if (plans.isEmpty()) {
            plans = changedPlans
            notifyDataSetChanged()
            return
        }
        for (plan in plans) {
            for (updatedPlan in changedPlans) {
                if (plan.planId == updatedPlan.planId) {
                    handleCheckedPlan(plan.planTypeList, updatedPlan.planTypeList)
                }
            }
        }
        notifyDataSetChanged()
    }


    /**
     * Copies flags by matching id; types with no match in the updated list keep their current
     * values.
     */
    private fun handleCheckedPlan(
        currentPlanTypeList: List<StorePlanModel>,
        updatedPlanTypeList: List<StorePlanModel>
    ) {

        for (currentPlan in currentPlanTypeList) {
            for (updatedPlan in updatedPlanTypeList) {
                if (currentPlan.id == updatedPlan.id) {
                    currentPlan.isChecked = updatedPlan.isChecked
                    currentPlan.isProposed = updatedPlan.isProposed
                }
            }
        }
    }

    inner class SubscriptionPlanAdapterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var binding = ItemSubscriptionPlanBinding.bind(itemView)
    }


    override fun onBindViewHolder(
        holder: SubscriptionPlanAdapterViewHolder,
        position: Int
    ) {

        // Only the first two plan types are checked, and the first checked one wins; 0 means
        // neither is checked, e.g. types [id 3 unchecked, id 7 checked] give 7.
        planId =
            when {
                plans[position].planTypeList[0].isChecked -> plans[position].planTypeList[0].id
                plans[position].planTypeList.size > 1 && plans[position].planTypeList[1].isChecked -> plans[position].planTypeList[1].id
                else -> {
                    0
                }
            }

        // Branches are tried in order, so when the current and proposed ids are equal the row is
        // labelled as the current plan.
        when (planId){
            currentPlanId -> {
                holder.binding.planTitle.visibility = View.VISIBLE
                holder.binding.planAction.visibility = View.GONE
                holder.binding.planTitle.setText(R.string.current_plan)
            }
            proposedPlanId -> {
                holder.binding.planTitle.visibility = View.VISIBLE
                holder.binding.planAction.visibility = View.VISIBLE
                holder.binding.planTitle.setText(R.string.proposed_plan)
                holder.binding.planAction.setText(R.string.keep_my_current_plan)
                selectedId = proposedPlanId
            }
            else -> {
                holder.binding.planTitle.visibility = View.GONE
                holder.binding.planAction.visibility = View.VISIBLE
                holder.binding.planAction.setText(R.string.choose_this_plan)
            }
        }

        holder.itemView.apply {
            holder.binding.planName.text = plans[position].planName
            holder.binding.incomingMail.text = plans[position].incomeMailItems
            holder.binding.openAndScan.text = plans[position].openAndScanItems
            // An empty recipients string hides both the value and its label.
            if (plans[position].recipients.isEmpty()) {
                holder.binding.recipients.visibility = View.GONE
                holder.binding.recipientsLabel.visibility = View.GONE
            } else {
                holder.binding.recipients.text = plans[position].recipients
            }

            // Uses the same test as the planId choice above: when neither of the first two types
            // is checked, the button is shown in lavender and disabled.
            if (!plans[position].planTypeList[0].isChecked && (plans[position].planTypeList.size <= 1 || !plans[position].planTypeList[1].isChecked)) {
                holder.binding.planAction.setBackgroundColor(
                    ContextCompat.getColor(
                        holder.binding.root.context,
                        R.color.lavender
                    )
                )
                holder.binding.planAction.isEnabled = false
            } else {
                holder.binding.planAction.setBackgroundColor(
                    ContextCompat.getColor(
                        holder.binding.root.context,
                        R.color.btn_blue_bg
                    )
                )
                holder.binding.planAction.isEnabled = true
            }

            // A new nested adapter is made on each bind; its callback passes the chosen type id to
            // onPlanSelect together with this row's position.
            val mAdapter = SubscriptionPlansAdapter {
                onPlanSelect(it, position)
                selectedId = it
            }
            holder.binding.plansTypeRecycler.adapter = mAdapter
            mAdapter.addToList(plans[position].planTypeList)

            holder.binding.showAdditionalFees.setOnClickListener {
                onShowAdditionalFeesClicked(position)
            }


            holder.binding.planAction.setOnClickListener {
                // Sends the checked type model to the callback; if neither of the first two types
                // is checked, nothing is sent.
                when {
                    plans[position].planTypeList[0].isChecked -> {
                         onPlanActionClicked(plans[position].planTypeList[0])
                    }
                    plans[position].planTypeList.size > 1 && plans[position].planTypeList[1].isChecked -> {
                         onPlanActionClicked(plans[position].planTypeList[1])
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubscriptionPlanAdapterViewHolder {
        // Inflates against the parent without attaching it, which lets the RecyclerView attach the
        // row itself while keeping the parent's layout params.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_subscription_plan, parent, false)
        return SubscriptionPlanAdapterViewHolder(view)
    }

    override fun getItemCount() = plans.size


}
