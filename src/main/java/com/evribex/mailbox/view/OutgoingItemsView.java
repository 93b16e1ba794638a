/*
 * Callbacks for an outgoing shipments list: it adds items with a default tracking method and a
 * total count, removes one by position, refreshes, and shows progress and messages. It also opens
 * shipment for one item with destinations.
 */
package com.evribex.mailbox.view;

import com.evribex.mailbox.model.model.ShipmentDestinationModel;
import com.evribex.mailbox.model.response.ShipmentItemsResponse;

import java.util.ArrayList;

public interface OutgoingItemsView {
    void startShipmentActivity(ShipmentItemsResponse.ShipmentItem item, ArrayList<ShipmentDestinationModel> destinationModels);

    void showToastMessage(int resource);

    void showProgress(boolean show);

    void addShipmentItems(ArrayList<ShipmentItemsResponse.ShipmentItem> shipmentItemsArrayList, int defaultTrackingMethod, int total);

    void removeShipmentItems(int position);

    void refresh();
}
