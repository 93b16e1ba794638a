/*
 * Lists the callbacks the address book presenter uses to push results into the screen: toasts by
 * string resource id, the address list, countries, states, delete completion and enabling the add
 * action.
 */
package com.evribex.mailbox.ui.address_book_screen.view;

import com.evribex.mailbox.model.model.ShipmentDestinationModel;
import com.evribex.mailbox.model.response.CountriesResponse;
import com.evribex.mailbox.model.response.StatesResponse;

import java.util.ArrayList;

public interface AddressBookView {
    void showToastMessage(int messageid);
    void setAddresses(ArrayList<ShipmentDestinationModel> addresses);
    void updateViewAfterDeleteShipmentDestination();
    void setCountries(CountriesResponse countries);
    void setStates(StatesResponse states);
    void enableAddAction();
}
