/*
 * Callback through which the presenter hands a page of mail items to the screen.
 */
package com.evribex.mailbox.ui.search_mail_item_screen.view;

import com.evribex.mailbox.model.model.MailItemModel;

import java.util.ArrayList;

public interface SearchMailItemsView {
    void setMailItems(ArrayList<MailItemModel> mailItems, int page);
}
