/*
 * Callbacks for adding a shipment destination: progress, the address as entered paired with its
 * validated form, a notice when no valid destination is found, messages, and the destination list.
 */
package com.evribex.mailbox.view;

import com.evribex.mailbox.model.model.ShipmentDestinationModel;

import java.util.ArrayList;

public interface NewShipmentDestinationView {
    void showProgress(boolean show);

    void hideProgressBar();

    void onValidateDestination(ShipmentDestinationModel shipmentDestinationModel,
                               ShipmentDestinationModel validatedShipmentDestinationModel);

    void onNoValidDestination(ShipmentDestinationModel shipmentDestinationModel);

    void showToastMessage(int resource);

    void showDestinations(ArrayList<ShipmentDestinationModel> destinationModels);
}
