/*
 * Callbacks a presenter uses to feed the destinations screen its country and state lists, force an
 * update prompt, show errors, refresh after a deletion and re-enable interaction.
 */
package com.evribex.mailbox.ui.shipment_screens.view;

import com.evribex.mailbox.model.response.CountriesResponse;
import com.evribex.mailbox.model.response.StatesResponse;

public interface ShipmentDestinationsView {
  void setCountries(CountriesResponse countriesResponse);
  void setStates(StatesResponse statesResponse);
  void showForceUpdateDialog();
  void showToastMessage(int errorMessage);
  void updateViewAfterDeleteShipmentDestination();

  void  enableInteraction();
}
