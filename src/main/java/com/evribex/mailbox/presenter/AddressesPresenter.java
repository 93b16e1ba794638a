/*
 * Abstract contract for paged address loading and store lookup, each given a Context per call.
 */
package com.evribex.mailbox.presenter;

import android.content.Context;

public abstract class AddressesPresenter extends BasePresenter {
    public abstract void getAddresses(Context context, int page);

    public abstract void getStore(Context context, int store_id);

}
