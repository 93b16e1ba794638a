/*
 * Callbacks for a plan-change screen: it receives the proposed plan id and the store plan list,
 * shows an int-keyed message, and toggles progress.
 */
package com.evribex.mailbox.view;

import com.evribex.mailbox.model.response.StorePlansResponse;

import java.util.ArrayList;

public interface ChangeSubscriptionPlanView {
    void setProposedPlanId(int defaultPlanId);

    void setSubscriptionPlans(ArrayList<StorePlansResponse.StorePlanModel> subscriptionPlans);

    void showToastMessage(int paypal_error_description);

    void showProgress(boolean show);
}
