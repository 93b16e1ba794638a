/*
 * Callbacks for the main mail list. Most take lists of Integer item values whose state changed:
 * restored, deleted permanently, open or recycle requested or cancelled, or digital-copy deletion
 * requested. Others set the unread count and update-time text, reload tabs, show dialogs and
 * messages, and start shipment with destinations and a scan request id.
 */
package com.evribex.mailbox.view;

import com.evribex.mailbox.model.model.ShipmentDestinationModel;

import java.util.ArrayList;

public interface HomeFragmentView {
    void startShipmentActivity(ArrayList<ShipmentDestinationModel> destinationModels, ArrayList<Integer> integers, int scanRequestId);

    void setItemsRestored(ArrayList<Integer> integers);

    void setItemsDeletedPermanently(ArrayList<Integer> integers);

    void setUnreadCount(int total);

    void setUpdatedTime(String time);

    void reloadTabs(int select);

    void showToastMessage(int resource);

    void setItemsOpenRequested(ArrayList<Integer> integers);

    void setRecycleRequested(ArrayList<Integer> ids);

    void showInAppReview();

    void disableActionMode();

    /**
     * The three flags arrive in this order: show, whether the auto-scan filter applies, and
     * whether the inbox is in view.
     */
    void setInboxUnseen(boolean show, boolean isAutoScanFilter, boolean isInbox);

    void showGetAddressesDialog(boolean b);

    void setItemsOpenCanceled(ArrayList<Integer> integers);

    void setRecycleCanceled(ArrayList<Integer> integers);

    void showUpdatedLayout(boolean text, String time);

    void enableRecycle(boolean enable);

    void setDeleteDigitalCopyRequested(ArrayList<Integer> integers);

    void showConfirmationDialog(String messages);

    void showConfirmationOptionsDialog(String messages);

    void showToastMessage(String message);
}
