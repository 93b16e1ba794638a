/*
 * Gson response whose "data" object is read as a single shipment, using the ShipmentItem class
 * nested in ShipmentItemsResponse.
 */
package com.evribex.mailbox.model.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ShipmentItemResponse extends BaseResponse implements Serializable {

	@SerializedName("data")
	ShipmentItemsResponse.ShipmentItem shipmentItem;

	public ShipmentItemsResponse.ShipmentItem getShipmentItem() {
		return shipmentItem;
	}
}
