/*
 * Callbacks for one mail item's detail view: it updates the status and sender, and marks recycle,
 * open and rescan requests or cancellations. It returns its current item through getMailItem and
 * starts shipment with destinations and item ids. It downloads from a URL, shows progress dialogs
 * and messages, and can prompt an in-app review.
 */
package com.evribex.mailbox.view;

import com.evribex.mailbox.model.model.MailItemModel;
import com.evribex.mailbox.model.model.ShipmentDestinationModel;

import java.util.ArrayList;

public interface MailDetailsFragmentView {
    void setItemStatus(int status);

    void setItemSenderName(String sender_name);

    void setItemRecycled();

    void setItemOpenRequested();

    MailItemModel getMailItem();

    void startShipmentActivity(ArrayList<ShipmentDestinationModel> destinations, ArrayList<Integer> item_ids);

    void createDownloadFile(String url);

    void showProgressDialog(int resource);

    void hideProgressDialog();

    void showToastMessage(int resource);

    void setItemRescanRequested();

    void setItemRescanCanceled();

    void setItemOpenCanceled();

    void showToastMessage(String message);

    void enableRecycle(boolean enable);

    void showInAppReview();
}
