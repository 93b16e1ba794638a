/*
 * Callbacks for one shipment's details: progress, the shipment item, and an int-keyed toast.
 */
package com.evribex.mailbox.view;

import com.evribex.mailbox.model.response.ShipmentItemsResponse;

public interface ShipmentDetailsView {
    void showProgress(boolean show);

    void setShipmentItem(ShipmentItemsResponse.ShipmentItem body);

    void showToast(int resource);
}
