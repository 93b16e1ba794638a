/*
 * Callbacks for a picked-up items list: messages, progress, and items added with a default
 * tracking method and a total count.
 */
package com.evribex.mailbox.view;

import com.evribex.mailbox.model.model.MailItemModel;

import java.util.ArrayList;

public interface PickedUpItemsView {
    void showToastMessage(int resource);

    void showProgress(boolean show);

    void addPickedUpItems(ArrayList<MailItemModel> mailItemsArrayList, int defaultTrackingMethod, int total);
}
