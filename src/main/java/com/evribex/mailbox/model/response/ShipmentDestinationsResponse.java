/*
 * Holds the list of shipment destinations read from "data", with a setter so the list can be
 * replaced after parsing; it adds nothing else to the BaseResponse fields.
 */
package com.evribex.mailbox.model.response;

import com.google.gson.annotations.SerializedName;
import com.evribex.mailbox.model.model.ShipmentDestinationModel;

import java.util.ArrayList;

public class ShipmentDestinationsResponse extends BaseResponse {

    @SerializedName("data")
    private ArrayList<ShipmentDestinationModel> shipmentDestinations;

    public ArrayList<ShipmentDestinationModel> getShipmentDestinations() {
        return shipmentDestinations;
    }

    public void setShipmentDestinations(ArrayList<ShipmentDestinationModel> shipmentDestinations) {
        this.shipmentDestinations = shipmentDestinations;
    }
}
