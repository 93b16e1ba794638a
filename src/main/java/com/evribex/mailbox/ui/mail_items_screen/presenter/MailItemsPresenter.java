/*
 * Contract for the mail list presenter, with every call keyed by a tab title string: it covers the
 * first load, loading more pages, reloading everything and choosing the folder to show.
 */
package com.evribex.mailbox.ui.mail_items_screen.presenter;

import com.evribex.mailbox.bases.BasePresenter;
import com.evribex.mailbox.model.model.FolderModel;

public abstract class MailItemsPresenter extends BasePresenter {

    public static final int ONLINE_REQUEST = 0;

    public static final int OFFLINE_REQUEST = 1;

    public abstract void onCreateView(String stateTitle);

    public abstract void loadNextPage(String stateTitle, int startPage);

    public abstract void reloadAll(String stateTitle);

    public abstract void setFolder(FolderModel folder);
}
