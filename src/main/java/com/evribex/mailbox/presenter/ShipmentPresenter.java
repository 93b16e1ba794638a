/*
 * Declares the shipping operations that a concrete presenter must provide: loading shipping
 * methods, creating a shipment and editing an existing one. It holds no state of its own and adds
 * nothing to BasePresenter apart from these abstract signatures.
 */
package com.evribex.mailbox.presenter;

import com.evribex.mailbox.model.model.CustomsModel;

import java.util.ArrayList;

public abstract class ShipmentPresenter extends BasePresenter{

    public abstract void loadMethods(ArrayList<Integer> itemsList, int addressId, int option, int packageOption, Integer freeMethodId);
    public abstract void ship(ArrayList<Integer> items, int addressId, int methodId,
                              Integer freeProviderId, int packageId, String purpose,
                              int selectedOption, ArrayList<CustomsModel> customs);
    /**
     * Unlike ship, editing takes the id of an existing shipment and no customs list.
     */
    public abstract void editShipment(int shipmentId, ArrayList<Integer> items, int addressId, int methodId,
                              Integer freeProviderId, int packageId, String purpose, int selectedOption);

}
