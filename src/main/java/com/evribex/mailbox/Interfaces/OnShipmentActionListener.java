package com.evribex.mailbox.Interfaces;

import com.evribex.mailbox.model.response.ShipmentItemsResponse;

/**
 * Actions on a row of the outgoing shipments list.
 */
public interface OnShipmentActionListener {
    void onEditShipment(ShipmentItemsResponse.ShipmentItem shipmentItem);

    void onCancelShipment(ShipmentItemsResponse.ShipmentItem shipmentItem);

    void onSelectShipment(ShipmentItemsResponse.ShipmentItem shipmentItem);

    void onTrackShipment(ShipmentItemsResponse.ShipmentItem shipmentItem);
}
