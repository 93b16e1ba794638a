/*
 * Drives the users screen by sending users, deactivation, password-reset and user-switch requests
 * through UsersInteractor. It answers through UsersView callbacks that hide progress, show toasts
 * or hand over a filtered list. The boolean given to the constructor picks which users request is
 * made and how the returned list is filtered. The last search query is kept so that each action's
 * completion can reload page one with the same filter. A successful switch rewrites the stored
 * token and user in SharedPreferencesManager and then closes the screen through the view.
 */
package com.evribex.mailbox.ui.users_screen.presenter;

import android.content.Context;

import com.evribex.mailbox.Interfaces.OnResponse;
import com.evribex.mailbox.R;
import com.evribex.mailbox.data.NetworkManager;
import com.evribex.mailbox.data.preferences.SharedPreferencesManager;
import com.evribex.mailbox.model.interactor.UserInteractor;
import com.evribex.mailbox.model.interactor.UserInteractorImp;
import com.evribex.mailbox.model.interactor.UsersInteractor;
import com.evribex.mailbox.model.interactor.UsersInteractorImp;
import com.evribex.mailbox.model.model.ErrorModel;
import com.evribex.mailbox.model.model.UserModel;
import com.evribex.mailbox.model.response.BaseResponse;
import com.evribex.mailbox.model.response.ErrorResponse;
import com.evribex.mailbox.model.response.LoginResponseOld;
import com.evribex.mailbox.model.response.UsersResponse;
import com.evribex.mailbox.ui.users_screen.view.UsersView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class UsersPresenterImp extends UsersPresenter {

    /**
     * Set once by the constructor. True means the list is for choosing a user to switch to, and
     * false means it is the management list.
     */
    Boolean switchUserMode = false;
    UsersView usersView;
    UsersInteractor usersInteractor = new UsersInteractorImp();

    Context context;
    /**
     * Query of the most recent getUsers call, after empty text has been turned into null. The
     * action callbacks pass it back to getUsers so the reload keeps the current search.
     */
    String lastSearchQuery;

    private UserInteractor mUserInteractor = new UserInteractorImp();


    public UsersPresenterImp(Context context, UsersView usersView, Boolean switchUserMode) {
        this.usersView = usersView;
        this.context = context;
        this.switchUserMode = switchUserMode;
    }


    /**
     * A null query skips validation, while a non-null query that the view rejects ends the call
     * without any request, leaving the view in the empty state that isSearchTextValid has already
     * set. Only page one or lower shows the progress indicator, so loading more while scrolling
     * stays silent, but every callback turns it off.
     */
    @Override
    public void getUsers(String query, int page) {

        if (query!=null && !usersView.isSearchTextValid(query))
            return;
        if (page <= 1)
            usersView.showProgress(true);

        // This runs after validation, so empty text passes the check and is then sent as null,
        // meaning no search filter.
        if (query != null && query.isEmpty())
            query = null;

        lastSearchQuery = query;

        // Both branches request the same query and page. They differ in the two middle arguments
        // (null, null here and 1, 1 below) and in whether the logged-in user is filtered out.
        if (switchUserMode) { // for switching user
            usersInteractor.getUsers(context, query, null, null, page, new OnResponse<UsersResponse>() {
                @Override
                public void onError(ErrorResponse response) {
                    usersView.showProgress(false);
                    handleGeneralErrorResponse(context, response);
                }

                @Override
                public void onNoInternetConnection() {
                    usersView.showProgress(false);
                    usersView.showToastMessage(R.string.error_no_internet_connection);
                }

                @Override
                public void onNext(UsersResponse response) {
                    usersView.showProgress(false);
                    // This is read on every response, so the filter matches whoever is logged in
                    // now. The current user is dropped before any deactivation date is looked
                    // at.
                    int loginUserCode = ((UserModel) SharedPreferencesManager.instance.getPreferenceObject("USER_OBJECT", UserModel.class)).getUserCodeNum();

                    //remove deactivated or current user from list
                    ArrayList<UserModel> users = response.getData().getUserModels();
                    // remove(i--) steps the index back so the loop revisits the same slot, which
                    // now holds the next user. Example with logged-in code 7 and users 7, 9
                    // (deactivated yesterday) and 12: 7 is removed by the else branch, 9 then sits
                    // at index 0 and is removed because now is after its date, and 12, with no
                    // date, stays.
                    for (int i = 0; i < users.size(); i++)
                        if (users.get(i).getUserCodeNum() != loginUserCode && users.get(i).getDeactivationDate() != null && !users.get(i).getDeactivationDate().isEmpty()) {// check if user is deactivated
                            // The pattern has no zone, so the date is read in the device's default
                            // time zone. A value that fails to parse lands in the empty catch and
                            // the user stays in the list; a date still in the future also keeps
                            // the user.
                            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            try {
                                Date deactivationDate = simpleDateFormat.parse(users.get(i).getDeactivationDate());
                                Date now = new Date();
                                if (now.after(deactivationDate))
                                    users.remove(i--);
                            } catch (Exception e) {
                            }
                        } else if (switchUserMode && users.get(i).getUserCodeNum() == loginUserCode) // check if user is current user
                            users.remove(i--);


                    // The possibly shortened list goes to the view with the requested page, and
                    // the view decides whether it replaces or extends the rows.
                    usersView.showUsers(users, page);
                }
            });
        } else {// for users management
            usersInteractor.getUsers(context, query, 1, 1, page, new OnResponse<UsersResponse>() {
                @Override
                public void onError(ErrorResponse response) {
                    usersView.showProgress(false);
                    handleGeneralErrorResponse(context, response);
                }

                @Override
                public void onNoInternetConnection() {
                    usersView.showProgress(false);
                    usersView.showToastMessage(R.string.error_no_internet_connection);
                }

                @Override
                public void onNext(UsersResponse response) {
                    usersView.showProgress(false);
                    //remove deactivated user from list
                    ArrayList<UserModel> users = response.getData().getUserModels();
                    // This is the same in-place filter as in switch mode, except that the
                    // logged-in user is kept and only users whose deactivation date has passed are
                    // dropped.
                    for (int i = 0; i < users.size(); i++)
                        if (users.get(i).getDeactivationDate() != null && !users.get(i).getDeactivationDate().isEmpty()) {// check if user is deactivated
                            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            try {
                                Date deactivationDate = simpleDateFormat.parse(users.get(i).getDeactivationDate());
                                Date now = new Date();
                                if (now.after(deactivationDate))
                                    users.remove(i--);
                            } catch (Exception e) {
                            }
                        }

                    usersView.showUsers(users, page);
                }
            });
        }

    }

    /**
     * Shows progress and sends the user's code. On error or success it reloads page one with
     * lastSearchQuery, and that reload's callbacks are what turn the progress indicator off. Only
     * the no-connection path hides the indicator directly and skips the reload.
     */
    @Override
    public void deactivateUser(UserModel user) {
        usersView.showProgress(true);
        usersInteractor.deactivateUser(context, user.getUserCodeNum(), new OnResponse<BaseResponse>() {
            @Override
            public void onError(ErrorResponse response) {
                // Only the first error is inspected. Code 5 shows the not-found toast, and code 48
                // is reported with the same success message as onNext. Any other code, or a
                // response with no errors, goes to the base class's general handler.
                if (response != null && response.getErrors() != null && response.getErrors().size() > 0) {
                    ErrorModel errorModel = response.getErrors().get(0);
                    if (errorModel.getCode() == 5)
                        usersView.showToastMessage(R.string.user_not_found);
                    else if (errorModel.getCode() == 48) {
                        usersView.showToastMessage(context.getString(R.string.deactivate_user_success, user.getFullName()));
                    } else
                        handleGeneralErrorResponse(context, response);
                } else
                    handleGeneralErrorResponse(context, response);
                getUsers(lastSearchQuery, 1);
            }

            @Override
            public void onNoInternetConnection() {
                usersView.showProgress(false);
                usersView.showToastMessage(R.string.error_no_internet_connection);
            }

            @Override
            public void onNext(BaseResponse response) {
                usersView.showToastMessage(context.getString(R.string.deactivate_user_success, user.getFullName()));
                getUsers(lastSearchQuery, 1);
            }
        });
    }

    /**
     * Wraps the single user code in a list because the interactor takes a list of codes. The
     * callbacks follow the pattern of deactivateUser, except that only error code 5 gets its own
     * message.
     */
    @Override
    public void resetUserPassword(UserModel user) {
        usersView.showProgress(true);
        ArrayList<Integer> userCodes = new ArrayList<>();
        userCodes.add(user.getUserCodeNum());
        usersInteractor.forceResetUserPassword(context, userCodes, new OnResponse<BaseResponse>() {
            @Override
            public void onError(ErrorResponse response) {
                if (response != null && response.getErrors() != null && response.getErrors().size() > 0) {
                    ErrorModel errorModel = response.getErrors().get(0);
                    if (errorModel.getCode() == 5)
                        usersView.showToastMessage(R.string.user_not_found);
                    else
                        handleGeneralErrorResponse(context, response);
                } else
                    handleGeneralErrorResponse(context, response);
                getUsers(lastSearchQuery, 1);
            }

            @Override
            public void onNoInternetConnection() {
                usersView.showProgress(false);
                usersView.showToastMessage(R.string.error_no_internet_connection);
            }

            @Override
            public void onNext(BaseResponse response) {
                usersView.showToastMessage(context.getString(R.string.rest_user_password_success, user.getFullName()));
                getUsers(lastSearchQuery, 1);
            }
        });

    }

    /**
     * Errors and a lost connection are handled as in the other actions. On success the stored
     * session is swapped to the chosen user.
     */
    @Override
    public void switchUser(UserModel user) {

        usersView.showProgress(true);
        int userCodeNum = user.getUserCodeNum();
        usersInteractor.switchUser(context, userCodeNum, new OnResponse<LoginResponseOld>() {
            @Override
            public void onError(ErrorResponse response) {
                if (response != null && response.getErrors() != null && response.getErrors().size() > 0) {
                    ErrorModel errorModel = response.getErrors().get(0);
                    if (errorModel.getCode() == 5)
                        usersView.showToastMessage(R.string.user_not_found);
                    else
                        handleGeneralErrorResponse(context, response);
                } else
                    handleGeneralErrorResponse(context, response);
                getUsers(lastSearchQuery, 1);
            }

            @Override
            public void onNoInternetConnection() {
                usersView.showProgress(false);
                usersView.showToastMessage(R.string.error_no_internet_connection);
            }

            @Override
            public void onNext(LoginResponseOld loginResponse) {

                usersView.showProgress(false);

                // The network manager's state and the two stored keys are cleared first. Then the
                // new token is written, IS_USER_SWITCHED is set and the selected user is stored
                // under USER_OBJECT, which the switch-mode filter reads on its next response.
                NetworkManager.getInstance(context).clear(context);

                SharedPreferencesManager.instance.clear("USER_OBJECT");
                SharedPreferencesManager.instance.clear("INBOX_FOLDER_ID");
                SharedPreferencesManager.instance.setPreferenceString("TOKEN", loginResponse.getToken());
                SharedPreferencesManager.instance.setPreferenceBoolean("IS_USER_SWITCHED", true);
                SharedPreferencesManager.instance.setPreferenceObject("USER_OBJECT", user);
                // Leaves the screen through the view only after the new session has been stored.
                usersView.onBackPressed();
            }
        });
    }

}
