/*
 * Lists subscription plans and labels each one by id. The plan matching currentPlanId shows as
 * current with no action, the one matching proposedPlanId offers to keep the current plan, and
 * every other plan offers to be chosen. Each row also shows the plan's name, monthly price and the
 * limits of two plan features looked up by fixed ids. The action text reports to
 * ChangeSubscriptionPlanListener, either keepCurrentSubscriptionPlan or changeSubscriptionPlan
 * with the plan's id.
 */
package com.evribex.mailbox.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evribex.mailbox.Interfaces.ChangeSubscriptionPlanListener;
import com.evribex.mailbox.R;
import com.evribex.mailbox.model.response.StorePlansResponse;

import java.util.ArrayList;

public class SubscriptionPlanAdapter extends RecyclerView.Adapter<SubscriptionPlanAdapter.SubscriptionPlanViewHolder> {
    /**
     * The constructor and setSubscriptionPlans store the caller's list itself, so changes the
     * caller makes to it need a notify call to appear.
     */
    ArrayList<StorePlansResponse.StorePlanModel> plans;
    int currentPlanId;
    int proposedPlanId;
    ChangeSubscriptionPlanListener changeSubscriptionPlanListener;

    public SubscriptionPlanAdapter(ArrayList<StorePlansResponse.StorePlanModel> plans, int currentPlanId, int proposedPlanId, ChangeSubscriptionPlanListener changeSubscriptionPlanListener) {
        this.plans = plans;
        this.currentPlanId = currentPlanId;
        this.proposedPlanId = proposedPlanId;
        this.changeSubscriptionPlanListener = changeSubscriptionPlanListener;
    }

    /**
     * Every row is rebound, since both the old and the new proposed plan change how they look.
     */
    public void setProposedPlanId(int proposedPlanId) {
        this.proposedPlanId = proposedPlanId;
        notifyDataSetChanged();
    }

    public void setSubscriptionPlans(ArrayList<StorePlansResponse.StorePlanModel> plans) {
        this.plans = plans;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public SubscriptionPlanViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SubscriptionPlanViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_subscription_plan, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SubscriptionPlanViewHolder holder, int position) {
        StorePlansResponse.StorePlanModel plan = plans.get(holder.getAdapterPosition());

        // The current plan is checked first, so a plan whose id equals both ids shows as current,
        // with no action.
        if (plan.getId() == currentPlanId) {
            holder.planTitle.setVisibility(View.VISIBLE);
            holder.divider3.setVisibility(View.GONE);
            holder.planAction.setVisibility(View.GONE);
            holder.planTitle.setText(R.string.current_plan);

        } else if (plan.getId() == proposedPlanId) {
            holder.planTitle.setVisibility(View.VISIBLE);
            holder.divider3.setVisibility(View.VISIBLE);
            holder.planAction.setVisibility(View.VISIBLE);
            holder.planTitle.setText(R.string.proposed_plan);
            holder.planAction.setText(R.string.keep_my_current_plan);
        }
        else {
            // Only the title is hidden here and its text is left unchanged, since it is not
            // visible.
            holder.planTitle.setVisibility(View.GONE);
            holder.divider3.setVisibility(View.VISIBLE);
            holder.planAction.setVisibility(View.VISIBLE);
            holder.planAction.setText(R.string.choose_this_plan);
        }
        holder.planName.setText(plan.getName());
        // getPrice() is joined as it stands, so a price of 9.99 gives "$9.99 /month".
        holder.planPrice.setText("$" + plan.getPrice() + " /month");

        // When feature 116 is absent, incomingMail keeps its current text. When it is present, its
        // operation 14 must exist too, because its getters are called directly.
        if (plan.getPlanFeatureById(116) != null) {
            StorePlansResponse.PlanFeatureOperation planFeatureOperation = plan.getPlanFeatureById(116).getPlanFeatureOperationById(14);
            String limit;
            // A positive limit such as 30 gives "30 items". A limit of 0 or less with both prices
            // at "0.00" gives the unlimited string. Anything else gives "0 items".
            if (planFeatureOperation.getLimit() > 0)
                limit = planFeatureOperation.getLimit() + " items";
            else if (planFeatureOperation.getPriceAfterLimit().equals("0.00") && planFeatureOperation.getPriceBeforeLimit().equals("0.00"))
                limit = holder.itemView.getContext().getString(R.string.unlimited);
            else
                limit = "0 items";
            holder.incomingMail.setText(limit);
        }


        if (plan.getPlanFeatureById(121) != null) {
            StorePlansResponse.PlanFeature planFeature = plan.getPlanFeatureById(121);
            String limit;
            // The feature's own limit is tried first, then operation 8's limit, then the all-free
            // check. Operation 8 must exist once the feature's own limit is 0 or less. The last
            // fallback here is "0", without " items".
            if (planFeature.getLimit() > 0)
                limit = planFeature.getLimit() + " items";
            else if (planFeature.getPlanFeatureOperationById(8).getLimit() > 0)
                limit = planFeature.getPlanFeatureOperationById(8).getLimit() + " items";
            else if (planFeature.getPlanFeatureOperationById(8).getPriceAfterLimit().equals("0.00") && planFeature.getPlanFeatureOperationById(8).getPriceBeforeLimit().equals("0.00")) {
                limit = holder.itemView.getContext().getString(R.string.unlimited);
            } else
                limit = "0";
            holder.openAndScan.setText(limit);
        }

        holder.planAction.setOnClickListener(v -> {
            // proposedPlanId is read when the click happens, so a later setProposedPlanId changes
            // which callback a click makes. The current plan's action is hidden, so normally it is
            // not clicked.
            if (plan.getId() == proposedPlanId) changeSubscriptionPlanListener.keepCurrentSubscriptionPlan();
            else changeSubscriptionPlanListener.changeSubscriptionPlan(plan.getId());
        });
    }


    @Override
    public int getItemCount() {
        return plans.size();
    }

    public static class SubscriptionPlanViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.planTitle)
        TextView planTitle;
        @BindView(R.id.planName)
        TextView planName;
        @BindView(R.id.planPrice)
        TextView planPrice;
        @BindView(R.id.incomingMail)
        TextView incomingMail;
        @BindView(R.id.openAndScan)
        TextView openAndScan;
        @BindView(R.id.divider3)
        View divider3;
        @BindView(R.id.planAction)
        TextView planAction;

        public SubscriptionPlanViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
