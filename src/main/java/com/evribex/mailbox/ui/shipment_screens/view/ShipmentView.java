/*
 * Declares the callbacks a shipping screen implements to receive shipping methods, territories,
 * shipped item ids, progress state, popups and messages.
 */
package com.evribex.mailbox.ui.shipment_screens.view;

import com.evribex.mailbox.model.model.MethodModel;
import com.evribex.mailbox.model.model.TerritoriesModel;

import java.util.ArrayList;

/**
 * Callbacks for shipping. setItemsShipped reports the shipped item ids.
 */
public interface ShipmentView {
    /**
     * Takes an int resource id, while the overload further down takes message text as a String.
     */
    void showToastMessage(int resource);

    void setMethods(ArrayList<MethodModel> methodModels);

    void setAllMethods(ArrayList<MethodModel> methodModels);

    void setTerritories(ArrayList<TerritoriesModel> territories);

    void showSignatureRequiredPopup();

    void setItemsShipped(ArrayList<Integer> integers);

    void showProgress(boolean show);

    void showChangeDestinationPopup();

    void showDialogMessage(int resource);

    void showToastMessage(String message);

    void showNoShipmentMethodsPopup();
}
