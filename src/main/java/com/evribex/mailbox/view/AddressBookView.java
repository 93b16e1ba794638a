/*
 * Callbacks for an address book screen: it receives shipment destinations and country and state
 * responses. It is told when a destination deletion has finished, and it shows int-keyed messages.
 */
package com.evribex.mailbox.view;

import com.evribex.mailbox.model.model.ShipmentDestinationModel;
import com.evribex.mailbox.model.response.CountriesResponse;
import com.evribex.mailbox.model.response.StatesResponse;

import java.util.ArrayList;

public interface AddressBookView {
    void setAddresses(ArrayList<ShipmentDestinationModel> addresses);

    void setCountries(CountriesResponse countries);

    void setStates(StatesResponse states);

    void updateViewAfterDeleteShipmentDestination();

    void showToastMessage(int resource);
}
