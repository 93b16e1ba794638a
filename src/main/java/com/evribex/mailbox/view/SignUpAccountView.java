/*
 * Callbacks for the account step of sign-up: it receives store plans and the default plan id,
 * registers a tab-change listener, shows messages and progress, and moves to the next tab.
 */
package com.evribex.mailbox.view;

import com.evribex.mailbox.Interfaces.OnTabChangedListener;
import com.evribex.mailbox.model.response.StorePlansResponse;

import java.util.List;

public interface SignUpAccountView {
    void setStorePlans(List<StorePlansResponse.StorePlanModel> storePlans);

    void setDefaultStorePlan(int plan_id);

    void setOnTabChangedListener(OnTabChangedListener listener);

    void showToastMessage(int resource);

    void showProgress(boolean show);

    void nextTab();

}
