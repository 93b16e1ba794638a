/*
 * Declares the operations a screen uses to create, edit, delete and check shipment destinations;
 * each takes a Context, and results reach the caller through the implementation's view rather than
 * return values.
 */
package com.evribex.mailbox.ui.shipment_screens.presenter;

import android.content.Context;

import com.evribex.mailbox.bases.BasePresenter;
import com.evribex.mailbox.model.model.ShipmentDestinationModel;

public abstract class NewShipmentDestinationPresenter extends BasePresenter {



    abstract public void editShipmentDestination(Context context, ShipmentDestinationModel shipmentDestinationModel, int shipmentDestinationId);

    abstract public void addShipmentDestination(Context context, ShipmentDestinationModel shipmentDestinationModel);

    /**
     * Delete takes the destination id as a String, while edit takes it as an int.
     */
    abstract public void deleteShipmentDestination(Context context, String shipmentDestinationId);

    abstract public void validateShipmentDestination(Context context, ShipmentDestinationModel shipmentDestinationModel);


}
