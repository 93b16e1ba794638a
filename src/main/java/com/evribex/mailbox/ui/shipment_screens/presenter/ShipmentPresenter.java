/*
 * Declares the shipment screen's operations: quoting shipping methods for a package, loading
 * territories and a shipment's mail items, and creating or editing a shipment. Integer parameters
 * such as method and insuranceId may be null, unlike the int ones.
 */
package com.evribex.mailbox.ui.shipment_screens.presenter;

import com.evribex.mailbox.bases.BasePresenter;
import com.evribex.mailbox.model.model.CustomsModel;

import java.util.ArrayList;

public abstract class ShipmentPresenter extends BasePresenter {

    public abstract void loadMethods(ArrayList<Integer> ids, int packageWidth, int packageHeight, int packageLength, Integer method, Integer insurance);



    public abstract void getTerritories();

    public abstract void loadShipmentMailItems(int shipmentId);

    public abstract void ship(ArrayList<Integer> ids, int packageType, int methodId, Integer insuranceId, int destinationId, String note, int needState, ArrayList<CustomsModel> customsData);

    /**
     * Takes the same arguments as ship, plus signaturePath.
     */
    public abstract void shipWithSignature(ArrayList<Integer> ids, int packageType, int methodId, Integer insuranceId, int destinationId, String note, int needState, ArrayList<CustomsModel> customsData, String signaturePath);

    public abstract void editShipment(int shipmentId, ArrayList<Integer> ids, int packageType, int methodId, Integer insuranceId, int destinationId, String note, int needState);


}
