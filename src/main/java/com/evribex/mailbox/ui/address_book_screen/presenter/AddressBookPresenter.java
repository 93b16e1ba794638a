/*
 * Declares the address book presenter's operations: loading saved destinations, countries and a
 * country's states, and deleting a destination by id.
 */
package com.evribex.mailbox.ui.address_book_screen.presenter;

import com.evribex.mailbox.bases.BasePresenter;

public abstract class AddressBookPresenter extends BasePresenter{

    public abstract void getShipmentDestinations();
    public abstract void getCountries();
    public abstract void deleteShipmentDestination(String shipmentDestinationId);
    public abstract void getStates(String countryCode);
}
