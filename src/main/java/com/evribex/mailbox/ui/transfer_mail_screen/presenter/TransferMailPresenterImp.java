/*
 * Drives the transfer screen for a TransferMailView, fetching pages of users through
 * UsersInteractor and sending a single-item transfer through MailActionsInteractor. Before a user
 * page goes to view.showUsers, the signed-in user is removed from it, matched by the user code
 * stored under "USER_OBJECT". The same page number is passed along so the view can tell a first
 * page from an appended one. transferItem shows a progress dialog and maps each outcome to a toast
 * plus closing, finishing with a result, or refreshing the user list. It then hides the dialog.
 */
package com.evribex.mailbox.ui.transfer_mail_screen.presenter;

import android.content.Context;

import com.evribex.mailbox.Interfaces.OnResponse;
import com.evribex.mailbox.R;
import com.evribex.mailbox.data.preferences.SharedPreferencesManager;
import com.evribex.mailbox.model.interactor.MailActionsInteractor;
import com.evribex.mailbox.model.interactor.MailActionsInteractorImp;
import com.evribex.mailbox.model.interactor.UsersInteractor;
import com.evribex.mailbox.model.interactor.UsersInteractorImp;
import com.evribex.mailbox.model.model.UserModel;
import com.evribex.mailbox.model.response.ActionsResponse;
import com.evribex.mailbox.model.response.ErrorResponse;
import com.evribex.mailbox.model.response.UsersResponse;
import com.evribex.mailbox.ui.transfer_mail_screen.view.TransferMailView;

import java.util.ArrayList;
import java.util.Objects;

public class TransferMailPresenterImp extends TransferMailPresenter {

    private UsersInteractor usersInteractor;
    private MailActionsInteractor mailActionsInteractor;
    private TransferMailView transferMailView;
    private UserModel currentUser;

    public TransferMailPresenterImp(TransferMailView transferMailView) {
        this.transferMailView = transferMailView;
        usersInteractor = new UsersInteractorImp();
        mailActionsInteractor = new MailActionsInteractorImp();
    }

    @Override
    public void getUsers(Context context, String searchTerm, int pageNumber) {

        // Read again on every call so filterUserList compares against the currently stored user.
        currentUser = (UserModel) SharedPreferencesManager.instance.getPreferenceObject("USER_OBJECT", UserModel.class);


        // The two null arguments are left unset by this screen; pageNumber is passed unchanged to
        // showUsers.
        usersInteractor.getUsers(context, searchTerm, null, null, pageNumber,
                new OnResponse<UsersResponse>() {
                    @Override
                    public void onError(ErrorResponse error) {
                        handleGeneralErrorResponse(context, error);
                    }

                    @Override
                    public void onNoInternetConnection() {
                        transferMailView.showToastMessage(R.string.error_no_internet_connection);
                    }

                    @Override
                    public void onNext(UsersResponse response) {
                        transferMailView.showUsers(filterUserList(response.getData().getUserModels()), pageNumber);

                    }
                });
    }

    @Override
    public void transferItem(Context context, int id, int userCode, String comment) {
        // The interactor takes a list of ids, so the single id is wrapped in a one-element list.
        ArrayList<Integer> mailIds = new ArrayList<>();
        mailIds.add(id);

        transferMailView.showProgress(true);
        mailActionsInteractor.transferItem(context, mailIds, userCode, comment, new OnResponse<ActionsResponse>() {
            @Override
            public void onError(ErrorResponse error) {

                // Only the first error code decides the reaction; an error without an error list
                // goes to the general handling instead.
                if (null != error.getErrors() && error.getErrors().size() > 0) {

                    switch (error.getErrors().get(0).getCode()) {

                        case 5: // inactive user
                            // Reloads page 1 so the list is fetched again without the inactive
                            // user.
                            transferMailView.refreshUsers();
                            transferMailView.showToastMessage(R.string.transfer_error_user_inactive);

                            break;

                        case 14: // item deleted
                            transferMailView.showToastMessage(R.string.transfer_error_item_deleted);
                            // Treated like a completed transfer: the activity finishes and returns
                            // this id, so the caller can drop it.
                            transferMailView.onItemTransferred();

                            break;
                        case 15: // item already transferred
                            transferMailView.showToastMessage(R.string.transfer_error_item_transferred);
                            transferMailView.onItemTransferred();

                            break;

                        default:
                            transferMailView.showToastMessage(R.string.transfer_error);

                            break;
                    }
                } else {
                    handleGeneralErrorResponse(context, error);
                }
                // Runs after every error branch, including the default one.
                transferMailView.showProgress(false);
            }

            @Override
            public void onNoInternetConnection() {
                transferMailView.showProgress(false);
                transferMailView.showToastMessage(R.string.error_no_internet_connection);
            }

            @Override
            public void onNext(ActionsResponse response) {

                // Status 0, or status 1 with an empty data list, counts as failure, and the screen
                // closes without a result. Status 1 with one entry, for example, counts as
                // success, and the activity finishes with RESULT_OK and the mail id.
                if ( response.getStatus() == 0 ||
                        (response.getStatus() == 1 && response.getData().isEmpty())){
                    transferMailView.showToastMessage(R.string.transfer_fail);
                    transferMailView.close();
                }else {
                    transferMailView.showToastMessage(R.string.transfer_success);
                    transferMailView.onItemTransferred();
                }
                transferMailView.showProgress(false);
            }
        });
    }

    /**
     * Removes in place every entry whose user code equals the signed-in user's, and returns the
     * same list. Stepping i back after a removal keeps the shifted next element from being
     * skipped. With codes [7, 3, 7] and current user 7: at i=0 the 7 is removed, giving [3, 7]; i
     * goes back to 0 and 3 is kept; at i=1 the 7 is removed, leaving [3].
     */
    private ArrayList<UserModel> filterUserList(ArrayList<UserModel> users) {

        for (int i = 0; i < users.size(); i++) {

            if (Objects.equals(users.get(i).getUserCodeNum(), currentUser.getUserCodeNum())) {
                users.remove(i);
                i--;
            }
        }
        return users;
    }
}
