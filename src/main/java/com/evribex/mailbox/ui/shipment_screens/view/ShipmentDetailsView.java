/*
 * Presenter callbacks that show progress, show a toast, and deliver a loaded shipment to the
 * screen.
 */
package com.evribex.mailbox.ui.shipment_screens.view;

import com.evribex.mailbox.model.response.ShipmentItemsResponse;

public interface ShipmentDetailsView {
    void showProgress(boolean showProgress);

    void showToast(int messageId);

    void setShipmentItem(ShipmentItemsResponse.ShipmentItem shipmentItem);
}
