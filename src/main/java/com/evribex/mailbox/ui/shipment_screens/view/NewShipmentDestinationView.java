/*
 * Callback contract a presenter uses to drive the destination-entry screen: toggling progress,
 * listing saved destinations, showing a toast by string resource id, and reporting whether a typed
 * address validated.
 */
package com.evribex.mailbox.ui.shipment_screens.view;

import com.evribex.mailbox.model.model.ShipmentDestinationModel;

import java.util.ArrayList;

public interface NewShipmentDestinationView {
  void showProgress(boolean progressBar);
  void showDestinations(ArrayList<ShipmentDestinationModel> destinationList);
  void hideProgressBar();
  void showToastMessage(int errorMessage);
  void onValidateDestination(ShipmentDestinationModel oldDestinationModel, ShipmentDestinationModel shipmentDestinationModel);
  void onNoValidDestination(ShipmentDestinationModel addressTypedModel);
}
