/*
 * Carries one ShipmentDestinationModel read from "data" on top of the BaseResponse fields; the
 * getter and setter give read and write access to that single destination.
 */
package com.evribex.mailbox.model.response;

import com.google.gson.annotations.SerializedName;
import com.evribex.mailbox.model.model.ShipmentDestinationModel;

public class EditShipmentDestinationResponse extends BaseResponse {

    @SerializedName("data")
    private ShipmentDestinationModel shipmentDestination;

    public ShipmentDestinationModel getShipmentDestination() {
        return shipmentDestination;
    }

    public void setShipmentDestination(ShipmentDestinationModel shipmentDestination) {
        this.shipmentDestination = shipmentDestination;
    }
}
