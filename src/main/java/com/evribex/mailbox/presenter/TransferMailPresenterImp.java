/*
 * Presents the users an item can be transferred to, and sends the transfer of a single mail item
 * to one of them. getUsers reads the signed-in user from preferences into currentUser, fetches a
 * page of users, removes that user with filterUserList and hands the rest to the view together
 * with the page number. transferItem wraps one item id in a list, shows progress and calls the
 * actions interactor. It then turns the response status or the first error code into a toast and a
 * view callback. filterUserList depends on getUsers having set currentUser first.
 */
package com.evribex.mailbox.presenter;

import android.content.Context;

import com.evribex.mailbox.Interfaces.OnResponse;
import com.evribex.mailbox.R;
import com.evribex.mailbox.model.interactor.MailActionsInteractor;
import com.evribex.mailbox.model.interactor.MailActionsInteractorImp;
import com.evribex.mailbox.model.interactor.UsersInteractor;
import com.evribex.mailbox.model.interactor.UsersInteractorImp;
import com.evribex.mailbox.model.model.UserModel;
import com.evribex.mailbox.model.preferences.Preferences;
import com.evribex.mailbox.model.response.ActionsResponse;
import com.evribex.mailbox.model.response.ErrorResponse;
import com.evribex.mailbox.model.response.UsersResponse;
import com.evribex.mailbox.view.TransferMailView;

import java.util.ArrayList;

public class TransferMailPresenterImp extends TransferMailPresenter{

    private TransferMailView transferMailView;
    private UsersInteractor usersInteractor;
    private MailActionsInteractor mailActionsInteractor;
    /**
     * Set on each getUsers call and read by filterUserList, so it stays null until getUsers has
     * run once.
     */
    private UserModel currentUser;

    public TransferMailPresenterImp(TransferMailView transferMailView) {
        this.transferMailView = transferMailView;
        usersInteractor = new UsersInteractorImp();
        mailActionsInteractor = new MailActionsInteractorImp();
    }


    @Override
    public void getUsers(final Context context, String searchQuery, final int page) {
        // The user is reloaded on every call, so the filter always uses the object currently
        // stored under "USER_OBJECT".
        currentUser = (UserModel) new Preferences(context).getPreferenceObject("USER_OBJECT", UserModel.class);
        usersInteractor.getUsers(context, searchQuery, 0, page, new OnResponse<UsersResponse>() {
            @Override
            public void onNext(UsersResponse response) {
                // The list is filtered in place before display, and the requested page number is
                // passed back unchanged.
                transferMailView.showUsers(filterUserList(response.getData().getUserModels()), page);
            }

            @Override
            public void onError(ErrorResponse response) {
                handleGeneralErrorResponse(context, response);
            }

            @Override
            public void onNoInternetConnection() {
                transferMailView.showToastMessage(R.string.error_no_internet_connection);
            }
        });
    }

    @Override
    public void transferItem(final Context context, int itemId, int userId, String note) {
        // The interactor takes a list of ids, so the single item is sent as a one-element list.
        ArrayList<Integer> itemIds = new ArrayList<>();
        itemIds.add(itemId);
        transferMailView.showProgress(true);
        mailActionsInteractor.transferItem(context, itemIds, userId, note, new OnResponse<ActionsResponse>() {
            @Override
            public void onNext(ActionsResponse response) {
                // Status 0 always counts as failure, and status 1 counts as success only when data
                // is non-empty. Any other status counts as success. For example, status 1 with
                // empty data shows transfer_fail and closes the view, while status 2 with empty
                // data shows transfer_success.
                if (response.getStatus() != 0 &&
                        (response.getStatus() != 1 || !response.getData().isEmpty())) {
                    transferMailView.showToastMessage(R.string.transfer_success);
                    transferMailView.onItemTransferred();
                } else {
                    transferMailView.showToastMessage(R.string.transfer_fail);
                    transferMailView.close();
                }
                // Progress is hidden after either branch.
                transferMailView.showProgress(false);
            }

            @Override
            public void onError(ErrorResponse response) {
                // Only the first error's code is examined. A null or empty error list goes to the
                // inherited general handler instead.
                if (response.getErrors() != null && response.getErrors().size() > 0) {
                    switch (response.getErrors().get(0).getCode()) {
                        case 5:
                            // The user list is refreshed first, so the chosen target can be
                            // re-evaluated after this error.
                            transferMailView.refreshUsers();
                            transferMailView.showToastMessage(R.string.transfer_error_user_inactive);
                            break;
                        case 15:
                            // Codes 15 and 14 also call onItemTransferred, as on success, so the
                            // view treats the item as no longer available here.
                            transferMailView.showToastMessage(R.string.transfer_error_item_transferred);
                            transferMailView.onItemTransferred();
                            break;
                        case 14:
                            transferMailView.showToastMessage(R.string.transfer_error_item_deleted);
                            transferMailView.onItemTransferred();
                            break;
                        default:
                            transferMailView.showToastMessage(R.string.transfer_error);
                            break;
                    }
                } else {
                    handleGeneralErrorResponse(context, response);
                }
                // Progress is cleared on every error path, including the general handler path.
                transferMailView.showProgress(false);
            }

            @Override
            public void onNoInternetConnection() {
                transferMailView.showProgress(false);
                transferMailView.showToastMessage(R.string.error_no_internet_connection);
            }
        });
    }

    /**
     * Requires currentUser to be non-null. Every entry whose user_code_num matches currentUser's
     * is removed from the passed list itself, and that same list is returned. The i-- after a
     * removal re-checks the element that shifted into slot i, so two adjacent matches are both
     * removed.
     */
    private ArrayList<UserModel> filterUserList(ArrayList<UserModel> navigations) {
        for (int i = 0; i < navigations.size(); i++) {
            if (navigations.get(i).getUser_code_num() == currentUser.getUser_code_num()) {
                navigations.remove(i);
                i--;
            }
        }
        return navigations;
    }

}
