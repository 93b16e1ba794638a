/*
 * Is the callback surface a home screen presenter uses to drive its fragment. It shows toasts,
 * progress and confirmation dialogs and the last-updated banner, and it sets the unread count. It
 * marks mail IDs as requested or cancelled for open, pickup, shred, recycle, digital copy
 * deletion, restore or permanent delete. It also starts the shipment and consolidation screens,
 * toggles shred and recycle, and reloads tabs.
 */
package com.evribex.mailbox.ui.home_screen.view;

import com.evribex.mailbox.model.model.MailItemModel;
import com.evribex.mailbox.model.model.ShipmentDestinationModel;

import java.util.ArrayList;

public interface HomeFragmentView {

    /**
     * Takes an int identifier in place of the text, while the overload below takes the text
     * itself.
     */
    void showToastMessage(int messageId);

    void showToastMessage(String message);

    void setUpdatedTime(String time);

    /**
     * Shows or hides the updated banner and sets its time text in one call, where setUpdatedTime
     * changes only the text.
     */
    void showUpdatedLayout(boolean show, String time);

    void setUnreadCount(int count);

    void showLoadingDialog(boolean cancel);

    void showConfirmationDialog(String message, boolean hideProgressFirst);

    /**
     * Adds a title and an int operation type to the plain confirmation dialog, and has the same
     * hideProgressFirst flag.
     */
    void showConfirmationOptionsDialog(String title, String message, int operationType, boolean hideProgressFirst);

    void disableActionMode();

    void setShredRequested(ArrayList<Integer> mailIDs);

    void setItemsOpenRequested(ArrayList<Integer> mailIDs);

    void setItemsOpenCanceled(ArrayList<Integer> mailIDs);

    void setShredCanceled(ArrayList<Integer> mailIDs);

    void setItemsPickupRequested(ArrayList<Integer> mailIDs);

    void setItemsPickupCanceled(ArrayList<Integer> mailIDs);

    void setRecycleRequested(ArrayList<Integer> mailIDs);

    void setRecycleCanceled(ArrayList<Integer> mailIDs);

    void setDeleteDigitalCopyRequested(ArrayList<Integer> mailIDs);

    void startConsolidationMailItemsActivity();

    /**
     * Hands over both the available destinations and the IDs of the selected items.
     */
    void startShipmentActivity(ArrayList<ShipmentDestinationModel> destinations, ArrayList<Integer> ids);

    void startShipmentMailItemsActivity();

    /**
     * Receives shipment IDs, not mail IDs like the other set methods.
     */
    void setShipmentEditRequested(ArrayList<Integer> shipmentIDs);

    void setMarkForConsolidatedRequested(ArrayList<Integer> mailIDs);

    void showGetAddressesDialog(boolean openAppStore);

    void enableShred(boolean enable);

    void enableRecycle(boolean enable);

    void setInboxUnseen(boolean unseen, boolean enable, boolean includeScanCredits);

    void showInAppReview();

    void reloadTabs(int panelNumber);

    void notifyMarkForShipmentUpdated();

    void setShipmentMailItems(ArrayList<MailItemModel> models, int destinationId);

    //atrash
    void setItemsRestored(ArrayList<Integer> mailIDs);

    void setItemsDeletedPermanently(ArrayList<Integer> mailIDs);

}
