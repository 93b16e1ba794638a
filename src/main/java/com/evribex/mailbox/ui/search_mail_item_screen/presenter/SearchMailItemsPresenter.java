/*
 * Declares the paged search contract: a query text, a list of state ids and a page number.
 */
package com.evribex.mailbox.ui.search_mail_item_screen.presenter;

import com.evribex.mailbox.bases.BasePresenter;

import java.util.ArrayList;

public abstract class  SearchMailItemsPresenter extends BasePresenter {
    public abstract  void loadItems(String query,ArrayList<Integer> states,int page);
}
