package com.evribex.mailbox.view;

import com.evribex.mailbox.model.model.MethodModel;

import java.util.ArrayList;

/**
 * Callbacks for shipping. setItemsShipped reports the shipped item ids.
 */
public interface ShipmentView {
    void showToastMessage(int resource);

    void setMethods(ArrayList<MethodModel> methodModels);

    void setItemsShipped(ArrayList<Integer> integers);

    void showProgress(boolean show);

    void showChangeDestinationPopup();

    void showDialogMessage(int resource);

    void showToastMessage(String message);

    void showNoShipmentMethodsPopup();
}
