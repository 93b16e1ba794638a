/*
 * Callbacks for a paged mail list: it takes mail items with a clear flag, update-time text,
 * empty-state visibility and text, and a tab count. It also shows progress, an error dialog and
 * messages, and is told when items are updated.
 */
package com.evribex.mailbox.view;

import com.evribex.mailbox.model.model.MailItemModel;

import java.util.ArrayList;

public interface MailItemsView {
    void addMailItems(ArrayList<MailItemModel> mailItemsModels, boolean clear);

    void showToastMessage(int resource);

    void setUpdatedTime(String time);

    void showNoMailsLayout(boolean show);

    void showProgress(boolean show);

    void setNoMailsMsg(String text, int resource);

    void setTabCount(int total);

    void showErrorDialog(int title, int description, int button);

    void setItemsUpdated();
}
