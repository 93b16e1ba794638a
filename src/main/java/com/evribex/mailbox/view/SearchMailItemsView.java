/*
 * A single callback that receives matching mail items along with a total count.
 */
package com.evribex.mailbox.view;

import com.evribex.mailbox.model.model.MailItemModel;

import java.util.ArrayList;

public interface SearchMailItemsView {
    void setMailItems(ArrayList<MailItemModel> mailItemsModels, int total);
}
