/*
 * Callbacks for an addresses screen: it receives account addresses with the id of the default one,
 * a store model, and int-keyed messages.
 */
package com.evribex.mailbox.view;

import com.evribex.mailbox.model.model.StoreModel;
import com.evribex.mailbox.model.response.AddressesResponse;

import java.util.ArrayList;

public interface AddressesView {
    void showAddresses(ArrayList<AddressesResponse.Data.AccountAddress> addressesList, int defaultAddressAccountId);

    void setStore(StoreModel storeModel);

    void showToastMessage(int resource);
}
