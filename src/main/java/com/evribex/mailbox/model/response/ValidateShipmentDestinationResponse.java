/*
 * BaseResponse subclass whose "data" object is read as a single validated shipment destination. A
 * getter and a setter let callers read it or replace it after parsing.
 */
package com.evribex.mailbox.model.response;

import com.google.gson.annotations.SerializedName;
import com.evribex.mailbox.model.model.ValidShipmentDestinationModel;

public class ValidateShipmentDestinationResponse extends BaseResponse {

	@SerializedName("data")
	ValidShipmentDestinationModel shipmentDestination;

	public ValidShipmentDestinationModel getShipmentDestination() {
		return shipmentDestination;
	}

	public void setShipmentDestination(ValidShipmentDestinationModel shipmentDestination) {
		this.shipmentDestination = shipmentDestination;
	}
}
