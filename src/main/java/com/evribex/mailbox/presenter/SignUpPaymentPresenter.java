/*
 * Declares the payment step of sign-up: loading countries, states and a store's trial option, then
 * creating the account.
 */
package com.evribex.mailbox.presenter;

import com.evribex.mailbox.model.model.SignUpAccountModel;

public abstract class SignUpPaymentPresenter extends BasePresenter {
    public abstract void getCountries();

    public abstract void getStates(String countryCode);

    public abstract void getStore(int storeId);

    public abstract void createActivateAccount(int storeId, SignUpAccountModel account);
}
