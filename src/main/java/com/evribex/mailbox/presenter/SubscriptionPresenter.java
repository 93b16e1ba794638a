/*
 * Declares the subscription screen's operations: loading plans, cancelling a proposed plan, and
 * reading card details.
 */
package com.evribex.mailbox.presenter;

public abstract class SubscriptionPresenter extends BasePresenter {

    public abstract void getPlanSubscriptions();
    public abstract void cancelProposedPlan();
    public abstract void getCardInfo();
}
