/*
 * Contract for setting up, paging and reloading a mail item list. The two constants tell online
 * requests (0) from offline ones (1).
 */
package com.evribex.mailbox.presenter;

import com.evribex.mailbox.model.model.FolderModel;

public abstract class MailItemsPresenter extends BasePresenter {

    public static final int ONLINE_REQUEST = 0;
    public static final int OFFLINE_REQUEST = 1;

    public abstract void loadNextPage(String id, int lazyRequestPage);

    public abstract void setFolder(FolderModel folderModel);

    public abstract void onCreateView(String id);

    public abstract void reloadAll(String id);
}
