/*
 * Drives the mail list screen for one tab: it picks fixed status filters from the tab title, asks
 * MailItemsInteractorImp for one page, and passes items, totals, empty-state messages and update
 * times to MailItemsView. The inbox tabs "saved", "opened" and "new" first make a cache-only
 * request. When that request answers or fails, they chain a no-cache server request for the same
 * page, so page 1 can reach the view twice. Every other title goes straight to the server. Page
 * progress is kept per title in SharedPreferencesManager, and reloadAll replays pages 1 up to the
 * stored last page.
 */
package com.evribex.mailbox.ui.mail_items_screen.presenter;

import android.content.Context;

import com.evribex.mailbox.R;
import com.evribex.mailbox.data.preferences.SharedPreferencesManager;
import com.evribex.mailbox.model.interactor.MailItemsInteractor;
import com.evribex.mailbox.model.interactor.MailItemsInteractorImp;
import com.evribex.mailbox.model.model.FolderModel;
import com.evribex.mailbox.model.response.ErrorResponse;
import com.evribex.mailbox.model.response.MailItemsFromStateResponse;
import com.evribex.mailbox.ui.mail_items_screen.view.MailItemsView;
import com.evribex.mailbox.utils.DateTimeFormatUtils;
import com.evribex.mailbox.utils.NetworkUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class MailItemsPresenterImp extends MailItemsPresenter {

    private MailItemsView mMailItemsView;
    private Context mContext;
    private MailItemsInteractorImp mMailItemsInteractorImp;
    /**
     * Read once, in the constructor, and used as the folder filter for every inbox request; it is
     * -1 when the preference was never stored.
     */
    private Integer inboxFolderId;
    /**
     * Starts as a blank model so the Folder load never reads a null field until setFolder replaces
     * it; setFolder must run before that tab loads, or the id comes from this default model.
     */
    private FolderModel folder = new FolderModel();

    /**
     * Constructor method to initialise to view and the iteractor implementation.
     */
    public MailItemsPresenterImp(Context context, MailItemsView mailItemsView) {
        this.mContext = context;
        this.mMailItemsView = mailItemsView;
        mMailItemsInteractorImp = new MailItemsInteractorImp();
        inboxFolderId = SharedPreferencesManager.instance.getPreferenceInt("INBOX_FOLDER_ID", -1);
    }

    @Override
    public void onCreateView(String stateTitle) {

        // Inbox tabs start with a cache-only read sent as an OFFLINE_REQUEST, and its callback
        // then chains the no-cache server read for the same page; a null title throws here.
        if (stateTitle.equals("saved") || stateTitle.equals("opened") || stateTitle.equals("new")) {
            loadInboxMailItem(stateTitle, 1, "public, only-if-cached", OFFLINE_REQUEST);
        } else {
            // Other titles skip the cache and go to the server at once.
            loadMailItemWithLastStatus(stateTitle, 1);
        }

        // Titles outside these six cases still load, but their empty-state message is left unset.
        switch (stateTitle) {
            case "saved":
                mMailItemsView.setNoMailsMsg(mContext.getString(R.string.no_mail_saved), R.drawable.no_saved_mail);
                break;
            case "opened":
                mMailItemsView.setNoMailsMsg(mContext.getString(R.string.no_mail_opened), R.drawable.no_opened_mail);
                break;
            case "new":
                mMailItemsView.setNoMailsMsg(mContext.getString(R.string.no_mail_new), R.drawable.no_new_mail);
                break;
            case "Pending Recycle":
                mMailItemsView.setNoMailsMsg(mContext.getString(R.string.no_mail_pending_recycle), R.drawable.no_new_mail);
                break;
            case "Deleted Scans":
                mMailItemsView.setNoMailsMsg(mContext.getString(R.string.no_mail_deleted), R.drawable.no_saved_mail);
                break;
            case "Folder":
                mMailItemsView.setNoMailsMsg(mContext.getString(R.string.no_mail_in_folder), R.drawable.no_new_mail);
                break;
        }
    }

    /**
     * These have the same names and values as the inherited public constants and hide them inside
     * this class; the callbacks compare requestType against these.
     */
    private final int ONLINE_REQUEST = 0;
    private final int OFFLINE_REQUEST = 1;

    /**
     * Same branching as loadNextPage. It is called from the inbox callbacks to follow a cache read
     * with a server read, and from reloadAll once per page.
     */
    private void requestFromServer(String stateTitle, int startPage, boolean isReload) {
        if (stateTitle.equals("saved") || stateTitle.equals("opened") || stateTitle.equals("new")) {
            loadInboxMailItem(stateTitle, startPage, "no-cache", ONLINE_REQUEST);
        } else {
            loadMailItemWithLastStatus(stateTitle, startPage);
        }
    }

    @Override
    public void loadNextPage(String stateTitle, int startPage) {
        // Later inbox pages go straight to the server, so each such page is delivered to the view
        // once.
        if (stateTitle.equals("saved") || stateTitle.equals("opened") || stateTitle.equals("new")) {
            loadInboxMailItem(stateTitle, startPage, "no-cache", ONLINE_REQUEST);
        } else {
            loadMailItemWithLastStatus(stateTitle, startPage);
        }
    }

    /**
     * Builds the inbox filter for one tab and requests one page. Every inbox tab uses descending
     * order, lastStatusId 39, userId 1, parentId 0, inboxStateId 0 and the stored inbox folder;
     * the tabs differ only in statusIds and inboxStateIds. cacheControl is passed through to the
     * interactor, and requestType decides whether a server request follows the answer.
     */
    private void loadInboxMailItem(final String stateTitle, final int startPage, String cacheControl, final int requestType) {
        ArrayList<Integer> statusIds = new ArrayList<>();
        String orderType = "desc";
        Integer lastStatusId = 39;
        Integer userId = 1;
        Integer parentId = 0;
        Integer inboxStateId = 0;

        ArrayList<Integer> inboxStateIds = null;
        Integer folderId = inboxFolderId;

        // The new tab restricts to inbox state 1 and opened to states 2, 3 and 4, while the two
        // share most of their status ids.
        if (stateTitle.equals("new")) {
            statusIds.add(60);
            statusIds.add(1);
            statusIds.add(3);
            statusIds.add(5);
            statusIds.add(7);
            statusIds.add(67);
            statusIds.add(69);
            statusIds.add(70);
            statusIds.add(68);
            statusIds.add(22);
            statusIds.add(24);
            statusIds.add(23);
            statusIds.add(73);
            statusIds.add(75);
            statusIds.add(74);
            statusIds.add(80);
            statusIds.add(81);

            inboxStateIds = new ArrayList<>();
            inboxStateIds.add(1);
        } else if (stateTitle.equals("opened")) {
            statusIds.add(4);
            statusIds.add(8);
            statusIds.add(67);
            statusIds.add(69);
            statusIds.add(70);
            statusIds.add(68);
            statusIds.add(22);
            statusIds.add(24);
            statusIds.add(23);
            statusIds.add(73);
            statusIds.add(75);
            statusIds.add(74);
            statusIds.add(80);
            statusIds.add(81);
            statusIds.add(60);

            inboxStateIds = new ArrayList<>();
            inboxStateIds.add(2);
            inboxStateIds.add(3);
            inboxStateIds.add(4);
        } else if (stateTitle.equals("saved")) {
            // saved mail is requested without any inbox state filter
            statusIds.add(12);
            statusIds.add(16);
            statusIds.add(20);
            statusIds.add(46);
            statusIds.add(36);
            statusIds.add(25);
            statusIds.add(76);
            statusIds.add(9);
            statusIds.add(13);
            statusIds.add(11);
            statusIds.add(15);
            statusIds.add(17);
            statusIds.add(19);
            statusIds.add(43);
            statusIds.add(45);
            statusIds.add(38);
            statusIds.add(37);
            statusIds.add(39);
            statusIds.add(40);
            statusIds.add(41);
            statusIds.add(47);
            statusIds.add(83);
        }

        // Only the first page shows the progress indicator, so later pages load behind the
        // existing list.
        if (startPage <= 1) {
            mMailItemsView.showProgress(true);
        }

        mMailItemsInteractorImp.loadMailItems(mContext, inboxStateId, statusIds, inboxStateIds, lastStatusId, orderType,
                userId, folderId, parentId, startPage, cacheControl, new MailItemsInteractor.OnLoadItemsWithStatusListener() {
                    // This startPage is the page the interactor reports back, and it shadows the
                    // outer parameter.
                    @Override
                    public void onNext(MailItemsFromStateResponse mailItemsFromStateResponse, int startPage) {
                        mMailItemsView.showProgress(false);

                        // A cache answer, even a null or empty one, is followed by the server
                        // request for the same page, and the cached items below are still shown
                        // meanwhile.
                        if (requestType == OFFLINE_REQUEST) {
                            requestFromServer(stateTitle, startPage, false);
                        }
                        if (mailItemsFromStateResponse != null && mailItemsFromStateResponse.getMailItems() != null && mailItemsFromStateResponse.getMailItems().getMailItems() != null) {
                            // The empty layout appears only when page 1 has no items, since an
                            // empty later page just ends the list; the second addMailItems
                            // argument is true only for page 1.
                            mMailItemsView.showNoMailsLayout(startPage == 1 && mailItemsFromStateResponse.getMailItems().getMailItems().size() == 0);
                            mMailItemsView.addMailItems(mailItemsFromStateResponse.getMailItems().getMailItems(), startPage == 1);
                            mMailItemsView.setTabCount(mailItemsFromStateResponse.getMailItems().getTotal());

                            SharedPreferencesManager mSharedPreferencesManager = SharedPreferencesManager.instance;
                            if (mailItemsFromStateResponse.getMailItems() != null && mailItemsFromStateResponse.getMailItems().getMailItems() != null) {
                                // With descending order, the first item on page 1 is the newest,
                                // and its id is kept as this title's last-seen id.
                                if (startPage == 1 && mailItemsFromStateResponse.getMailItems().getMailItems().size() > 0) {
                                    mSharedPreferencesManager.setLastSeenId(stateTitle, String.valueOf(mailItemsFromStateResponse.getMailItems().getMailItems().get(0).getId()));
                                }

                                // The stored last page grows to the highest page seen, but an
                                // empty page sets it to that page. For example, stored 3 with page
                                // 5 holding items stores 5, and stored 5 with page 2 empty stores
                                // 2.
                                if (startPage > mSharedPreferencesManager.getLastPage(stateTitle) ||
                                        mailItemsFromStateResponse.getMailItems().getMailItems().size() == 0)
                                    mSharedPreferencesManager.setLastPage(stateTitle, startPage);
                            }
                        }

                        // This runs for cache and server answers alike, but onSuccess acts only on
                        // server answers.
                        onSuccess(requestType);
                    }

                    @Override
                    public void onError(ErrorResponse errorResponse) {
                        // A failed cache read falls through to the server request and returns
                        // early, so the progress indicator stays up until that request finishes.
                        if (requestType == OFFLINE_REQUEST) {
                            requestFromServer(stateTitle, startPage, false);
                            return;
                        }
                        mMailItemsView.showProgress(false);
                        // With no error details, the view shows the stored last refresh time, or
                        // nothing if none was ever stored.
                        if (null == errorResponse) {
                            String lastUpdatedTime = SharedPreferencesManager.instance.getPreferenceString("LAST_UPDATED_TIME", null);
                            if (lastUpdatedTime != null) {
                                mMailItemsView.setUpdatedTime(DateTimeFormatUtils.INSTANCE.getUpdatedTime(lastUpdatedTime));
                            }
                        } else if (errorResponse.getStatus() == 0 && errorResponse.getErrors() != null && errorResponse.getErrors().size() > 0) {
                            // Status 0 with listed errors shows the first error's message in the
                            // updated-time slot, falling back to the stored refresh time when that
                            // message is null.
                            String errorMessage = errorResponse.getErrors().get(0).getMsg();
                            if (null == errorMessage) {
                                String lastUpdatedTime = SharedPreferencesManager.instance.getPreferenceString("LAST_UPDATED_TIME", null);
                                if (lastUpdatedTime != null) {
                                    mMailItemsView.setUpdatedTime(DateTimeFormatUtils.INSTANCE.getUpdatedTime(lastUpdatedTime));
                                }
                            } else {
                                mMailItemsView.setUpdatedTime(errorMessage);
                            }
                        } else {
                            // Other statuses, and status 0 without errors, go to the shared error
                            // handler.
                            handleGeneralErrorResponse(mContext,errorResponse);
                        }
                    }

                    @Override
                    public void onNoInternetConnection() {
                        // Without a connection no server request is chained, even after a cache
                        // request, and no message is shown.
                        mMailItemsView.showProgress(false);
                    }
                });
    }

    /**
     * Serves Pending Recycle, Deleted Scans and Folder, always with no-cache and with no follow-up
     * request. parentStatusIds stays null and fills the interactor's inbox-state list argument.
     * inboxStateId is null for Pending Recycle, 1 for Deleted Scans and 0 for Folder. Any other
     * title sends an empty status list with a null lastStatusId, folderId and parentId.
     */
    private void loadMailItemWithLastStatus(String stateTitle, int startPage) {
        ArrayList<Integer> statusIds = new ArrayList<>();
        ArrayList<Integer> parentStatusIds = null;
        Integer inboxStateId = null;
        String orderType = "desc";
        Integer folderId = null;
        Integer userId = 1;
        Integer parentId = null;
        Integer lastStatusId = null;

        if (stateTitle.equals("Pending Recycle")) {
            lastStatusId = 45;
            statusIds.add(9);
            statusIds.add(11);
            statusIds.add(13);
            statusIds.add(15);
        } else if (stateTitle.equals("Deleted Scans")) {
            lastStatusId = 40;
            statusIds.add(12);
            statusIds.add(16);
            statusIds.add(20);
            statusIds.add(36);
            statusIds.add(39);
            statusIds.add(40);
            statusIds.add(41);
            statusIds.add(46);
            statusIds.add(47);
            statusIds.add(76);
            statusIds.add(25);
            statusIds.add(83);

            inboxStateId = 1;

        } else if (stateTitle.equals("Folder")) {
            inboxStateId = 0;
            parentId = 0;
            // Reads the folder given to setFolder; a null folder throws NullPointerException here.
            folderId = folder.getId();
            lastStatusId = 39;

            statusIds.add(60);
            statusIds.add(1);
            statusIds.add(3);
            statusIds.add(4);
            statusIds.add(38);
            statusIds.add(5);
            statusIds.add(7);
            statusIds.add(8);
            statusIds.add(37);
            statusIds.add(67);
            statusIds.add(69);
            statusIds.add(70);
            statusIds.add(68);
            statusIds.add(9);
            statusIds.add(11);
            statusIds.add(12);
            statusIds.add(39);
            statusIds.add(13);
            statusIds.add(15);
            statusIds.add(16);
            statusIds.add(40);
            statusIds.add(22);
            statusIds.add(24);
            statusIds.add(25);
            statusIds.add(73);
            statusIds.add(75);
            statusIds.add(76);
            statusIds.add(17);
            statusIds.add(19);
            statusIds.add(20);
            statusIds.add(41);
            statusIds.add(43);
            statusIds.add(45);
            statusIds.add(46);
            statusIds.add(47);
            statusIds.add(36);
            statusIds.add(80);
            statusIds.add(81);
            statusIds.add(83);
        }

        if (startPage <= 1) {
            mMailItemsView.showProgress(true);
        }
        mMailItemsInteractorImp.loadMailItems(mContext, inboxStateId, statusIds, parentStatusIds, lastStatusId, orderType,
                userId, folderId, parentId, startPage, "no-cache", new MailItemsInteractor.OnLoadItemsWithStatusListener() {
                    @Override
                    public void onNext(MailItemsFromStateResponse mailItemsFromStateResponse, int startPage) {
                        int lastPage;
                        SharedPreferencesManager mSharedPreferencesManager = SharedPreferencesManager.instance;
                        lastPage = startPage;

                        // The last page is overwritten with whichever page answered, before the
                        // null check and even for an empty response, so during reloadAll it holds
                        // the page whose answer arrived last.
                        mSharedPreferencesManager.setLastPage(stateTitle, lastPage);
                        mMailItemsView.showProgress(false);
                        if (mailItemsFromStateResponse == null || mailItemsFromStateResponse.getMailItems() == null || mailItemsFromStateResponse.getMailItems().getMailItems() == null)
                            return;
                        // Same page-1 empty-layout rule as the inbox callback, but no last-seen id
                        // is stored and no update time is recorded.
                        mMailItemsView.showNoMailsLayout(startPage == 1 && mailItemsFromStateResponse.getMailItems().getMailItems().size() == 0);
                        mMailItemsView.addMailItems(mailItemsFromStateResponse.getMailItems().getMailItems(), startPage == 1);
                        mMailItemsView.setTabCount(mailItemsFromStateResponse.getMailItems().getTotal());
                    }

                    @Override
                    public void onError(ErrorResponse errorResponse) {
                        mMailItemsView.showProgress(false);
                        // A null error only hides the progress indicator.
                        if (errorResponse != null) {
                            handleGeneralErrorResponse(mContext, errorResponse);
                        }
                    }

                    @Override
                    public void onNoInternetConnection() {
                        // Unlike the inbox path, these tabs tell the user that the connection is
                        // missing.
                        mMailItemsView.showProgress(false);
                        mMailItemsView.showToastMessage(R.string.error_no_internet_connection);
                    }
                });
    }

    @Override
    public void reloadAll(String stateTitle) {
        // Requests each page from 1 through the stored last page via requestFromServer, so inbox
        // pages bypass the cache; a stored value below 1 requests nothing.
        int lastPage = SharedPreferencesManager.instance.getLastPage(stateTitle);
        for (int i = 1; i <= lastPage; i++) {
            requestFromServer(stateTitle, i, true);
        }
    }

    @Override
    public void setFolder(FolderModel folder) {
        // Only the Folder tab reads this, at its next load.
        this.folder = folder;
    }

    private void onSuccess(int requestType) {
        // Cache answers skip this, so the stored update time reflects server answers only.
        if (requestType == ONLINE_REQUEST) {
            mMailItemsView.showProgress(false);
            // The timestamp is saved only while a network is connected, in the yyyy-MM-dd HH:mm:ss
            // form that onError later passes to DateTimeFormatUtils for display.
            if (NetworkUtils.isNetworkConnected(mContext)) {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                String lastUpdatedTime = simpleDateFormat.format(new Date());
                SharedPreferencesManager.instance.setPreferenceString("LAST_UPDATED_TIME", lastUpdatedTime);
                mMailItemsView.setItemsUpdated();
            }
        }
    }
}
