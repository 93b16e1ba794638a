/*
 * Loads mail lists for one tab of the mailbox screen and pushes the results, empty-state text,
 * totals and update time into the MailItemsView. The three inbox tabs ("new", "opened", "saved")
 * first read page 1 with a cache-only header as an OFFLINE_REQUEST, and each cached result or
 * cache miss then triggers an ONLINE_REQUEST for the same page. The other tabs ("Pending Recycle",
 * "Deleted Scans", "Folder") always go straight to the network. The highest page fetched per tab
 * is stored in Preferences so reloadAll can replay pages 1..N. Online successes also stamp
 * LAST_UPDATED_TIME, which the error paths later show.
 */
package com.evribex.mailbox.presenter;

import android.content.Context;

import com.evribex.mailbox.R;
import com.evribex.mailbox.model.interactor.MailItemsInteractor;
import com.evribex.mailbox.model.interactor.MailItemsInteractorImp;
import com.evribex.mailbox.model.model.FolderModel;
import com.evribex.mailbox.model.preferences.Preferences;
import com.evribex.mailbox.model.response.ErrorResponse;
import com.evribex.mailbox.model.response.MailItemsFromStateResponse;
import com.evribex.mailbox.utils.FormatUtils;
import com.evribex.mailbox.utils.NetworkUtils;
import com.evribex.mailbox.view.MailItemsView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * MailItemsPresenterImp class is a presenter that extends
 * MailItemsPresenter.
 * This class is getting data from the model/interactor and updates the view
 */
public class MailItemsPresenterImp extends MailItemsPresenter
{
  /**
   * Request-type tags carried into the listener callbacks; an OFFLINE_REQUEST result always leads
   * to a follow-up online request, while an ONLINE_REQUEST result never does.
   */
  private final int ONLINE_REQUEST = 0;
  private final int OFFLINE_REQUEST = 1;
  /**
   * Read once at construction with -1 as the default when unset, and sent as the folder id for
   * every inbox tab request.
   */
  private Integer inboxFolderId;
  private Context mContext;
  private MailItemsView mMailItemsView;
  private MailItemsInteractorImp mMailItemsInteractorImp;
  /**
   * Only the "Folder" tab reads this id, so setFolder must run before that tab loads; until then
   * an empty FolderModel is used.
   */
  private FolderModel folder = new FolderModel();

  public MailItemsPresenterImp(Context context, MailItemsView mailItemsView)
  {
    this.mContext = context;
    this.mMailItemsView = mailItemsView;
    mMailItemsInteractorImp = new MailItemsInteractorImp();
    inboxFolderId = new Preferences(context).getPreferenceInt("INBOX_FOLDER_ID", -1);

  }

  @Override
  public void onCreateView(String mailItemType)
  {

    // Inbox tabs start from the cache so something shows at once; any other value, including
    // unknown ones, goes to loadMailItemWithLastStatus.
    if (mailItemType.equals("new") || mailItemType.equals("opened") || mailItemType.equals("saved"))
      loadInboxMailItem(mailItemType, 1, "public, only-if-cached", OFFLINE_REQUEST);
    else
      loadMailItemWithLastStatus(mailItemType, 1);


    // Sets the empty-state text and image per tab; a type matching no case gets no message.
    switch (mailItemType) {
      case "new":
        mMailItemsView.setNoMailsMsg(mContext.getString(R.string.no_mail_new), R.drawable.no_new_mail);
        break;
      case "opened":
        mMailItemsView.setNoMailsMsg(mContext.getString(R.string.no_mail_opened), R.drawable.no_opened_mail);
        break;
      case "saved":
        mMailItemsView.setNoMailsMsg(mContext.getString(R.string.no_mail_saved), R.drawable.no_saved_mail);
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

  private void requestFromServer(final String mailItemType, final int page, final boolean reload)
  {
    // Online path shared by the offline callbacks and reloadAll; inbox types use "no-cache" with
    // ONLINE_REQUEST, so their callbacks do not start yet another request.
    if (mailItemType.equals("new") || mailItemType.equals("opened") || mailItemType.equals("saved")) {
      loadInboxMailItem(mailItemType, page, "no-cache", ONLINE_REQUEST);
    }
    else
      loadMailItemWithLastStatus(mailItemType, page);
  }

  /**
   * Loads the given page of data
   *
   * @param mailItemType type of mail item requested
   */
  @Override
  public void loadNextPage(final String mailItemType, final int page)
  {
    // Later pages always hit the network, never the cache.
    if (mailItemType.equals("new") || mailItemType.equals("opened") || mailItemType.equals("saved")) {
      loadInboxMailItem(mailItemType, page, "no-cache", ONLINE_REQUEST);
    } else
      loadMailItemWithLastStatus(mailItemType, page);
  }

  /**
   * Builds the server filter for an inbox tab from a status list and an assignedTo list; "saved"
   * sends null assignedTo, and an unmatched type sends an empty status list.
   */
  private void loadInboxMailItem(final String mailItemType, final int page, String cacheType, final int requestType)
  {
    Integer mailAppId = 0;
    Integer limit = 39;
    Integer sortField = 1;
    Integer folderId = inboxFolderId;
    Integer listSeg = 0;

    ArrayList<Integer> statusList = new ArrayList<>();
    ArrayList<Integer> assignedTo = null;

    if (mailItemType.equals("new")) {
      statusList.add(60);
      statusList.add(1);
      statusList.add(3);
      statusList.add(5);
      statusList.add(7);
      statusList.add(67);
      statusList.add(69);
      statusList.add(70);
      statusList.add(68);

      assignedTo = new ArrayList<>();
      assignedTo.add(1);
    } else if (mailItemType.equals("opened")) {
      statusList.add(4);
      statusList.add(8);
      statusList.add(67);
      statusList.add(69);
      statusList.add(70);
      statusList.add(68);

      assignedTo = new ArrayList<>();
      assignedTo.add(2);
      assignedTo.add(3);
      assignedTo.add(4);
    } else if (mailItemType.equals("saved")) {
      statusList.add(12);
      statusList.add(20);
      statusList.add(46);
      statusList.add(36);
      statusList.add(9);
      statusList.add(11);
      statusList.add(17);
      statusList.add(19);
      statusList.add(43);
      statusList.add(45);
      statusList.add(38);
      statusList.add(37);
      statusList.add(39);
      statusList.add(41);
      statusList.add(47);

      assignedTo = null;
    }
    // The spinner is shown only for the first page, so loading further pages does not cover the
    // list already shown.
    if (page <= 1)
      mMailItemsView.showProgress(true);

    String finalCacheType = cacheType;
    mMailItemsInteractorImp.loadMailItems(mContext, mailAppId, statusList, assignedTo, limit, "desc", sortField, folderId, listSeg, page, finalCacheType, new MailItemsInteractor.OnLoadItemsWithStatusListener()
    {
      @Override
      public void onError(ErrorResponse errorResponse)
      {
        // A failed cache read, for example when nothing is cached yet, falls through to an online
        // request for the same page, leaving the spinner on.
        if (requestType == OFFLINE_REQUEST)
          requestFromServer(mailItemType, page, false);
        else {
          mMailItemsView.showProgress(false);
          if (errorResponse != null) {
            // For status 0 with errors, the first error's message is shown as the updated-time
            // text; if that message is null, the stored LAST_UPDATED_TIME is formatted instead.
            // Any other error goes to the general handler.
            if (errorResponse.getStatus() == 0 && errorResponse.getErrors() != null && errorResponse.getErrors().size() > 0) {
              String msg = errorResponse.getErrors().get(0).getMsg();
              if (msg == null) {
                String lastUpdatedTime = new Preferences(mContext).getPreferenceString("LAST_UPDATED_TIME", null);
                if (lastUpdatedTime != null)
                  mMailItemsView.setUpdatedTime(FormatUtils.getUpdatedTime(lastUpdatedTime));
              }
              else
                mMailItemsView.setUpdatedTime(msg);

            } else
              handleGeneralErrorResponse(mContext, errorResponse);
          } else {
            // With no error body, the last stored update time is shown if one was ever saved.
            String lastUpdatedTime = new Preferences(mContext).getPreferenceString("LAST_UPDATED_TIME", null);
            if (lastUpdatedTime != null)
              mMailItemsView.setUpdatedTime(FormatUtils.getUpdatedTime(lastUpdatedTime));
          }
        }
      }

      @Override
      public void onNext(MailItemsFromStateResponse mailItemsResponse, int lastFetchedPage)
      {
        mMailItemsView.showProgress(false);
        // The cached page is still rendered below, so the list shows cached data first and is then
        // refreshed by the online result for lastFetchedPage.
        if (requestType == OFFLINE_REQUEST)
          requestFromServer(mailItemType, lastFetchedPage, false);
        if (mailItemsResponse != null && mailItemsResponse.getMailItems() != null && mailItemsResponse.getMailItems().getMailItems() != null) {
          // The empty layout appears only when page 1 is empty; an empty page 2 keeps the existing
          // list.
          mMailItemsView.showNoMailsLayout(lastFetchedPage == 1 && mailItemsResponse.getMailItems().getMailItems().size() == 0);
          mMailItemsView.addMailItems(mailItemsResponse.getMailItems().getMailItems(), lastFetchedPage == 1);
          mMailItemsView.setTabCount(mailItemsResponse.getMailItems().getTotal());
          Preferences preferences = new Preferences(mContext);
          if (mailItemsResponse.getMailItems() != null && mailItemsResponse.getMailItems().getMailItems() != null) {
            // The id of the first item on page 1 is stored as the tab's last seen id.
            if (lastFetchedPage == 1 && mailItemsResponse.getMailItems().getMailItems().size() > 0)
              preferences.setLastSeenId(mailItemType, String.valueOf(mailItemsResponse.getMailItems().getMailItems().get(0).getId()));

            // Keeps the highest page fetched, but an empty page also overwrites it: with 3 stored,
            // an empty page 2 stores 2, so reloadAll then stops at page 2.
            if (lastFetchedPage > preferences.getLastPage(mailItemType) || mailItemsResponse.getMailItems().getMailItems().size() == 0)
              preferences.setLastPage(mailItemType, lastFetchedPage);
          }
        }

        onSuccess(requestType);
      }

      @Override
      public void onNoInternetConnection()
      {
        mMailItemsView.showProgress(false);
      }
    });
  }

  /**
   * Non-inbox tabs are always requested with "no-cache" and never pass through onSuccess, so they
   * do not update LAST_UPDATED_TIME.
   */
  private void loadMailItemWithLastStatus(final String mailItemType, final int page)
  {
    ArrayList<Integer> statusList = new ArrayList<>();
    Integer listSeg = null;
    ArrayList<Integer> assignedTo = null;
    Integer limit = 1;
    Integer sortField = null;
    Integer folderId = null;
    Integer mailAppId = null;
    if (mailItemType.equals("Pending Recycle")) {
      statusList.add(9);
      statusList.add(11);
      sortField = 45;
      limit = 1;
    } else if (mailItemType.equals("Deleted Scans")) {
      statusList.add(12);
      statusList.add(16);
      statusList.add(20);
      statusList.add(36);
      statusList.add(39);
      statusList.add(41);
      statusList.add(46);
      statusList.add(47);
      sortField = 40;
      mailAppId = 1;
      limit = 1;
    } else if (mailItemType.equals("Folder")) {
      statusList.add(60);
      statusList.add(1);
      statusList.add(3);
      statusList.add(4);
      statusList.add(38);
      statusList.add(5);
      statusList.add(7);
      statusList.add(8);
      statusList.add(37);

      statusList.add(67);
      statusList.add(69);
      statusList.add(70);
      statusList.add(68);

      statusList.add(9);
      statusList.add(11);
      statusList.add(12);
      statusList.add(39);
      statusList.add(17);
      statusList.add(19);
      statusList.add(20);
      statusList.add(41);
      statusList.add(43);
      statusList.add(45);
      statusList.add(46);
      statusList.add(47);
      statusList.add(36);
      listSeg = 0;
      sortField = 39;
      folderId = folder.getId();
      mailAppId = 0;
    }

    if (page <= 1)
      mMailItemsView.showProgress(true);
    mMailItemsInteractorImp.loadMailItems(mContext, mailAppId, statusList, assignedTo, sortField, "desc", limit, folderId, listSeg, page, "no-cache", new MailItemsInteractor.OnLoadItemsWithStatusListener()
    {
      @Override
      public void onError(ErrorResponse errorResponse)
      {
        mMailItemsView.showProgress(false);
        if (errorResponse != null)
          handleGeneralErrorResponse(mContext, errorResponse);
      }

      @Override
      public void onNext(MailItemsFromStateResponse mailItemsResponse, int lastFetchedPage)
      {
        // Stored unconditionally and before the null check, so the last page for these tabs is
        // whatever page came back most recently, even if it is lower.
        new Preferences(mContext).setLastPage(mailItemType, lastFetchedPage);

        mMailItemsView.showProgress(false);
        if (mailItemsResponse == null || mailItemsResponse.getMailItems() == null || mailItemsResponse.getMailItems().getMailItems() == null)
          return;
        mMailItemsView.showNoMailsLayout(lastFetchedPage == 1 && mailItemsResponse.getMailItems().getMailItems().size() == 0);
        mMailItemsView.addMailItems(mailItemsResponse.getMailItems().getMailItems(), lastFetchedPage == 1);
        mMailItemsView.setTabCount(mailItemsResponse.getMailItems().getTotal());
      }

      @Override
      public void onNoInternetConnection()
      {
        mMailItemsView.showProgress(false);
        // Unlike the inbox listener, which only hides the spinner, this path also shows a
        // no-connection toast.
        mMailItemsView.showToastMessage(R.string.error_no_internet_connection);
      }
    });
  }

  @Override
  public void reloadAll(String mailItemType)
  {
    // Replays every page from 1 up to the stored last page through the online path; with 3 stored,
    // requests for pages 1, 2 and 3 are issued in that order.
    int maxPageRequested = new Preferences(mContext).getLastPage(mailItemType);
    for (int i = 1; i <= maxPageRequested; i++)
      requestFromServer(mailItemType, i, true);
  }

  @Override
  public void setFolder(FolderModel folder)
  {
    this.folder = folder;
  }

  private void onSuccess(int requestType)
  {
    // Only online results update the time, and only while the device reports a connection.
    if (requestType == ONLINE_REQUEST) {
      mMailItemsView.showProgress(false);
      if (NetworkUtils.isNetworkConnected(mContext)) {
        // The local time is saved in "yyyy-MM-dd HH:mm:ss" form; this is the string that
        // FormatUtils.getUpdatedTime formats on the error paths.
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date();
        String lastUpdatedTime = dateFormat.format(date);
        new Preferences(mContext).setPreferenceString("LAST_UPDATED_TIME", lastUpdatedTime);
        mMailItemsView.setItemsUpdated();
      }
    }
  }
}
