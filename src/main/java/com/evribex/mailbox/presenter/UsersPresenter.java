/*
 * Lists users for a search and performs deactivate, restore and forced password reset on one user,
 * each followed by a page 1 reload using the remembered search. getUsers turns an empty query into
 * null and stores it in lastSearchQuery. It then requests the page, removes users whose
 * deactivation date is already past and passes the rest to the view with the page number. All
 * three actions follow one pattern: turn progress on, call the interactor, and toast success or
 * specific first error codes, otherwise using the general handler. They then reload, which turns
 * progress off through getUsers' callbacks.
 */
package com.evribex.mailbox.presenter;

import android.content.Context;

import com.evribex.mailbox.Interfaces.OnResponse;
import com.evribex.mailbox.R;
import com.evribex.mailbox.model.interactor.UsersInteractor;
import com.evribex.mailbox.model.interactor.UsersInteractorImp;
import com.evribex.mailbox.model.model.UserModel;
import com.evribex.mailbox.model.response.BaseResponse;
import com.evribex.mailbox.model.response.ErrorResponse;
import com.evribex.mailbox.model.response.UsersResponse;
import com.evribex.mailbox.view.UsersView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class UsersPresenter extends BasePresenter {

    UsersView usersView;
    UsersInteractor usersInteractor;
    Context context;
    /**
     * Last query sent by getUsers, null when none was given or it was empty. Action reloads reuse
     * it so the list keeps its current filter. It stays null if no action runs before getUsers.
     */
    String lastSearchQuery;


    public UsersPresenter(Context context, UsersView usersView) {
        this.usersInteractor = new UsersInteractorImp();
        this.usersView = usersView;
        this.context = context;
    }

    public void getUsers(String searchQuery,final int page) {
        // Progress is shown only for page 1 or lower, and every callback hides it again.
        if(page <= 1){
            usersView.showProgress(true);
        }
        // An empty string becomes null, so an empty search and no search are sent and remembered
        // the same way.
        if(searchQuery != null && searchQuery.isEmpty()){
            searchQuery = null;
        }
        lastSearchQuery = searchQuery;
        usersInteractor.getUsers(context, searchQuery, 1, 1, page, new OnResponse<UsersResponse>() {
            @Override
            public void onNext(UsersResponse response) {
                usersView.showProgress(false);
                // The response list is edited in place, and that same list is handed to the view.
                ArrayList<UserModel>userModels = response.getData().getUserModels();
                // drop users whose deactivation date has already passed
                for(int i =0; i<userModels.size(); i++){
                    // Users with a null or empty deactivation date are always kept.
                    if(userModels.get(i).getDeactivation_date() != null && !userModels.get(i).getDeactivation_date().isEmpty()){
                        // The date is parsed in the device's default time zone and compared with
                        // the current moment.
                        SimpleDateFormat parser = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        try {
                            Date deactivationDate = parser.parse(userModels.get(i).getDeactivation_date());
                            Date today = new Date();
                            // Only a date strictly before now removes the user. A date later than
                            // now keeps the user listed.
                            if(today.after(deactivationDate)){
                                userModels.remove(i);
                                // Stepping back re-checks the element that shifted into slot i, so
                                // consecutive expired users are all removed.
                                i--;
                            }
                        }catch (Exception ignored){}

                    }
                }
                usersView.showUsers(userModels, page);
            }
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

        });
    }

    public void deactivateUser(final UserModel user) {
        usersView.showProgress(true);
        usersInteractor.deactivateUser(context, user.getUser_code_num(), new OnResponse<BaseResponse>() {
            @Override
            public void onNext(BaseResponse response) {
                // The success toast uses the user's full name. The reload that follows repeats the
                // last search from page 1 and hides progress.
                usersView.showToastMessage(context.getString(R.string.deactivate_user_success,user.getFull_name()));
                getUsers(lastSearchQuery, 1);
            }

            @Override
            public void onError(ErrorResponse response) {
                // Only the first error's code is checked: 5 and 48 get specific toasts, and
                // anything else or an empty error list goes to the general handler.
                if(response != null && response.getErrors() != null && response.getErrors().size() > 0){
                    int errorCode = response.getErrors().get(0).getCode();
                    if(errorCode == 5){
                        usersView.showToastMessage(R.string.user_not_found);
                    }else if(errorCode == 48){
                        usersView.showToastMessage(R.string.action_not_permitted_error);
                    }else{
                        handleGeneralErrorResponse(context, response);
                    }
                }else {
                    handleGeneralErrorResponse(context, response);
                }
                // The reload also runs after any server error, so progress is turned off and the
                // list reflects the server's state.
                getUsers(lastSearchQuery, 1);
            }

            @Override
            public void onNoInternetConnection() {
                // No reload runs here, so progress is cleared directly.
                usersView.showProgress(false);
                usersView.showToastMessage(R.string.error_no_internet_connection);
            }
        });
    }

    /**
     * Follows the same pattern as deactivateUser, but code 150 replaces 48 as the second specific
     * error.
     */
    public void restoreUser(final UserModel user) {
        usersView.showProgress(true);
        usersInteractor.restoreUser(context, user.getUser_code_num(), new OnResponse<BaseResponse>() {
            @Override
            public void onNext(BaseResponse response) {
                usersView.showToastMessage(context.getString(R.string.restore_user_success,user.getFull_name()));
                getUsers(lastSearchQuery,1);
            }

            @Override
            public void onError(ErrorResponse response) {
                if(response != null && response.getErrors() != null && response.getErrors().size() > 0){
                    int errorCode = response.getErrors().get(0).getCode();
                    if(errorCode == 5){
                        usersView.showToastMessage(R.string.user_not_found);
                    }else if(errorCode == 150){
                        usersView.showToastMessage(R.string.user_is_not_deactivated_error);
                    }
                    else{
                        handleGeneralErrorResponse(context, response);
                    }
                }else {
                    handleGeneralErrorResponse(context, response);
                }
                getUsers(lastSearchQuery,1);
            }

            @Override
            public void onNoInternetConnection() {
                usersView.showProgress(false);
                usersView.showToastMessage(R.string.error_no_internet_connection);
            }
        });
    }

    public void resetUserPassword(final UserModel user) {
        usersView.showProgress(true);
        // The interactor takes a list of user codes, so the single user is sent as a one-element
        // list.
        ArrayList<Integer>users = new ArrayList<>();
        users.add(user.getUser_code_num());
        usersInteractor.forceResetUserPassword(context, users, new OnResponse<BaseResponse>() {
            @Override
            public void onNext(BaseResponse response) {
                usersView.showToastMessage(context.getString(R.string.rest_user_password_success,user.getFull_name()));
                getUsers(lastSearchQuery, 1);
            }

            @Override
            public void onError(ErrorResponse response) {
                if(response != null && response.getErrors() != null && response.getErrors().size() > 0){
                    int errorCode = response.getErrors().get(0).getCode();
                    // Only code 5 gets its own message here. Every other error goes to the general
                    // handler before the reload.
                    if(errorCode == 5){
                        usersView.showToastMessage(R.string.user_not_found);
                    }else{
                        handleGeneralErrorResponse(context, response);
                    }
                }else {
                    handleGeneralErrorResponse(context, response);
                }
                getUsers(lastSearchQuery, 1);
            }

            @Override
            public void onNoInternetConnection() {
                usersView.showProgress(false);
                usersView.showToastMessage(R.string.error_no_internet_connection);
            }

        });
    }
}
