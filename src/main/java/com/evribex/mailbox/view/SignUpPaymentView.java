/*
 * Callbacks a sign-up payment screen implements so other code can switch tabs, fill the country
 * and state lists, show progress, set a store-trial flag and show messages passed as int values.
 */
package com.evribex.mailbox.view;

import com.evribex.mailbox.Interfaces.OnTabChangedListener;
import com.evribex.mailbox.model.model.CountryModel;
import com.evribex.mailbox.model.model.StateModel;

import java.util.ArrayList;

public interface SignUpPaymentView {
    void prevTab();

    void nextTab();

    void showToastMessage(int message);

    void setCountries(ArrayList<CountryModel> countries);

    void setStates(ArrayList<StateModel> states);

    void setOnTabChangedListener(OnTabChangedListener onTabChangedListener);

    void showErrorMessage(int errorMsg);

    void setStoreTrial(boolean storeTrial);

    void showProgress(boolean display);
}
