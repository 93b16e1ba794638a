/*
 * Declares the shipment-level operations: fetching a user's pending and completed shipment lists,
 * loading or cancelling one shipment by id, and editing one. Results arrive through OnResponse
 * callbacks typed to a list response, a single-shipment response or BaseResponse.
 */
package com.evribex.mailbox.model.interactor;

import android.content.Context;

import com.evribex.mailbox.Interfaces.OnResponse;
import com.evribex.mailbox.model.response.BaseResponse;
import com.evribex.mailbox.model.response.ShipmentItemResponse;
import com.evribex.mailbox.model.response.ShipmentItemsResponse;

import java.util.ArrayList;

public abstract class ShipmentItemsInteractor {

    /**
     * userId is a boxed Integer, so callers may pass null for it.
     */
    public abstract void getPendingShipment(Context context, Integer userId, OnResponse<ShipmentItemsResponse> onResponse);

    public abstract void getCompletedShipment(Context context, Integer userId, OnResponse<ShipmentItemsResponse> onResponse);

    public abstract void getShipment(Context context, int shipmentId, OnResponse<ShipmentItemResponse> onResponse);

    public abstract void cancelShipment(Context context, int shipmentId, OnResponse<BaseResponse> onResponse);
    /**
     * Editing takes the shipment id plus the full set of shipping choices, much like ship in
     * ShipmentInteractor but without customs entries.
     */
    public abstract void editShipment(Context context, int shipmentId, ArrayList<Integer> shipmentItemIds, int cpCarrierAccountId, int serviceId, Integer methodId, int addressId, String timeZone, int paymentMethodId, OnResponse<BaseResponse> onResponse);
}
