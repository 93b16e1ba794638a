/*
 * Abstract contract for loading countries, states and shipment destinations, and for deleting a
 * destination.
 */
package com.evribex.mailbox.presenter;

public abstract class AddressBookPresenter extends BasePresenter {
   public abstract void getCountries();

    public abstract void getStates(String Country_code);

    public abstract void getShipmentDestinations();

    public abstract void deleteShipmentDestination(String shipmentDestinationId);
}
