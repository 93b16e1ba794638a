/*
 * Screen callbacks the presenter drives: resource-id toasts, progress toggling, mail items with
 * their folder id, and closing.
 */
package com.evribex.mailbox.ui.add_filter_screen.view;

import com.evribex.mailbox.model.model.MailItemModel;

import java.util.ArrayList;

public interface AddFilterView {

    void showToastMessage(int message);

    void showProgress(boolean show);

    void setMailItems(ArrayList<MailItemModel> mailItemModels, int folderId);
    void close();
}
