package com.evribex.mailbox.ui.shipment_screens.view;

import com.evribex.mailbox.model.model.ShipmentDestinationModel;

import java.util.ArrayList;

/**
 * Callbacks for the shipment cart. startShipmentActivity receives null when no destination is
 * saved yet.
 */
public interface ShipmentMailItemsView {
    void showProgress(boolean show);

    void showToastMessage(int resource);

    void onItemRemoved();

    void startShipmentActivity(ArrayList<ShipmentDestinationModel> shipmentDestinations);
}
