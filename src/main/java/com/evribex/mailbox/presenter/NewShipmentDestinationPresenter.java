/*
 * Declares the operations a shipment destination screen needs: edit by int id, add, validate an
 * address, and delete by string id, each run with a caller-supplied Context.
 */
package com.evribex.mailbox.presenter;

import android.content.Context;

import com.evribex.mailbox.model.model.ShipmentDestinationModel;

public abstract class NewShipmentDestinationPresenter extends BasePresenter {

    public abstract void editShipmentDestination(Context context, ShipmentDestinationModel destinationModel, int id);

    public abstract void addShipmentDestination(Context context, ShipmentDestinationModel destinationModel);

    public abstract void validateShipmentDestination(Context context ,ShipmentDestinationModel destinationModel);

    public abstract void deleteShipmentDestination(Context context, String shipmentDestinationId);
}
