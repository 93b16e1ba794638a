/*
 * The callbacks through which the presenter delivers address pages, store details and message
 * resource ids to the screen.
 */
package com.evribex.mailbox.ui.addresses_screen.view;

import com.evribex.mailbox.model.model.StoreModel;
import com.evribex.mailbox.model.response.AddressesResponse;

import java.util.ArrayList;

public interface AddressesView {
    void showAddresses(ArrayList<AddressesResponse.Data.AccountAddress> addressesArrayList, int page, int addressesTotal);
    void setStore(StoreModel storeModel);
    void showToastMessage(int messageId);
}
