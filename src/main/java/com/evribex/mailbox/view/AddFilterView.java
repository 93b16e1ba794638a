/*
 * Callbacks for a filter screen: it toggles progress, receives mail items with a total count,
 * shows an int-keyed message, and closes.
 */
package com.evribex.mailbox.view;

import com.evribex.mailbox.model.model.MailItemModel;

import java.util.ArrayList;

public interface AddFilterView {
    void showProgress(boolean show);

    void setMailItems(ArrayList<MailItemModel> mailItemsModels, int total);

    void showToastMessage(int resource);

    void close();
}
