/*
 * Contract for an addresses-screen presenter: load one page of addresses, and load the store for a
 * state id.
 */
package com.evribex.mailbox.ui.addresses_screen.presenter;

import android.content.Context;

import com.evribex.mailbox.bases.BasePresenter;

public abstract class AddressesPresenter extends BasePresenter {
    public abstract void getAddresses(Context context, int page);
    public abstract void getStore(Context context, int stateId);
}
