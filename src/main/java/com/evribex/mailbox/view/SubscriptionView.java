/*
 * Callbacks for a subscription screen: saved card details arrive as four strings, and a regular
 * and a promotional plan arrive together in one call.
 */
package com.evribex.mailbox.view;

import com.evribex.mailbox.model.response.PlanSubscriptionsResponse;

public interface SubscriptionView {
    void setCardInfo(String cardBrand, String last4, String expMonth, String expYear);
    void setSubscriptionPlans(PlanSubscriptionsResponse.Subscription regularPlan, PlanSubscriptionsResponse.Subscription promotionalPlan);
    void showLoadingDialog(boolean shouldShow);

    void showToastMessage(int message);
}
