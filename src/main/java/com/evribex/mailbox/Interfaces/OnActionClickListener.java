package com.evribex.mailbox.Interfaces;

import com.evribex.mailbox.model.model.ShipmentDestinationModel;

public interface OnActionClickListener {
    /**
     * An action button of a shipment destination row was clicked. actionName names the action,
     * e.g. "EDIT_ACTION"; position is the row's index in the list.
     */
    void onActionClickListener(ShipmentDestinationModel shipmentDestination, int position, String actionName);
}
