package com.evribex.mailbox.Interfaces;

public interface ChangeSubscriptionPlanListener {
    /**
     * The user picked another plan than the proposed one.
     */
    void changeSubscriptionPlan(int planId);

    /**
     * The user kept the plan that was proposed, cancelling the proposal.
     */
    void keepCurrentSubscriptionPlan();
}
