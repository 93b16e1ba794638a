/*
 * Callbacks for destination management: country and state responses, messages, a deletion-finished
 * notice, re-enabling interaction, and a forced-update dialog.
 */
package com.evribex.mailbox.view;

import com.evribex.mailbox.model.response.CountriesResponse;
import com.evribex.mailbox.model.response.StatesResponse;

public interface ShipmentDestinationsView {
    void setCountries(CountriesResponse body);

    void setStates(StatesResponse body);

    void showToastMessage(int resource);

    void updateViewAfterDeleteShipmentDestination();

    void enableInteraction();

    void showForceUpdateDialog();
}
