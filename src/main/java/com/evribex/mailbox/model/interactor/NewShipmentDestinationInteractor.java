/*
 * Declares the three shipment destination operations: validating an address, editing the
 * destination tied to a folder_id, and adding a new one. Each reports its typed response through
 * an OnResponse listener.
 */
package com.evribex.mailbox.model.interactor;

import android.content.Context;

import com.evribex.mailbox.Interfaces.OnResponse;
import com.evribex.mailbox.model.model.ShipmentDestinationModel;
import com.evribex.mailbox.model.response.EditShipmentDestinationResponse;
import com.evribex.mailbox.model.response.ValidateShipmentDestinationResponse;

public abstract class NewShipmentDestinationInteractor {

    public abstract void validateShipmentDestination(Context context, ShipmentDestinationModel shipmentDestinationModel, OnResponse<ValidateShipmentDestinationResponse> listener);

    public abstract void editShipmentDestination(Context context, ShipmentDestinationModel shipmentDestinationModel, int folder_id, OnResponse<EditShipmentDestinationResponse> listener);

    public abstract void addShipmentDestination(Context context, ShipmentDestinationModel shipmentDestinationModel, OnResponse<EditShipmentDestinationResponse> listener);

}
