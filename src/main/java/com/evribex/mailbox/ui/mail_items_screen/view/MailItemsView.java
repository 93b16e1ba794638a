/*
 * Callbacks a presenter uses to drive the mail list screen: items, progress, empty state, update
 * time, tab count and messages.
 */
package com.evribex.mailbox.ui.mail_items_screen.view;

import com.evribex.mailbox.model.model.MailItemModel;

import java.util.ArrayList;

public interface MailItemsView {
    void setItemsUpdated();
    void setUpdatedTime(String updatedTimeFormat);
    void showErrorDialog(int code, int errID, int title);
    void showToastMessage(int errorID);
    /**
     * isClear chooses between replacing and appending to the shown list.
     */
    void addMailItems(ArrayList<MailItemModel> mailItems, boolean isClear);
    void showProgress(boolean active);
    void setTabCount(int newMailsCount);
    void setNoMailsMsg(String error, int imgResource);
    void showNoMailsLayout(boolean show);
}
