/*
 * Loads a user's aliases page by page and deactivates or restores a single alias, reloading page 1
 * after each action. getUserAliases shows progress only for the first page, keeps aliases whose
 * visibility flag is non-zero and passes them to the view with the page number. Both alias actions
 * turn progress on and call the interactor. They then toast the result and call getUserAliases for
 * page 1 after success or a server error, so that reload's callbacks turn progress off. The
 * context given at construction is reused for every request and every string lookup.
 */
package com.evribex.mailbox.presenter;

import android.content.Context;

import com.evribex.mailbox.Interfaces.OnResponse;
import com.evribex.mailbox.R;
import com.evribex.mailbox.model.interactor.UserAliasesInteractor;
import com.evribex.mailbox.model.model.UserAliasesModel;
import com.evribex.mailbox.model.response.BaseResponse;
import com.evribex.mailbox.model.response.ErrorResponse;
import com.evribex.mailbox.model.response.UserAliasesResponse;
import com.evribex.mailbox.view.UserAliasesView;

import java.util.ArrayList;

public class UserAliasesPresenter extends BasePresenter {
    
    UserAliasesView userAliasesView;
    UserAliasesInteractor userAliasesInteractor;
    
    public UserAliasesPresenter(Context context, UserAliasesView userAliasesView) {
        this.userAliasesInteractor = new UserAliasesInteractor();
        this.userAliasesView = userAliasesView;
        this.context = context;
    }

    /**
     * Declared after the constructor but assigned inside it, so it is set before any request uses
     * it.
     */
    Context context;

    public void getUserAliases(int userId,final int page){
        // Progress is shown only for page 1 or lower, so loading later pages shows no spinner.
        // Every callback still hides it.
        if(page <= 1){
            userAliasesView.showProgress(true);
        }
        userAliasesInteractor.getUserAliases(context, userId, page, new OnResponse<UserAliasesResponse>() {
            @Override
            public void onNext(UserAliasesResponse response) {
                userAliasesView.showProgress(false);
                // Builds a new list instead of editing the response. For example, visibility flags
                // 1, 0 and 2 keep the first and third aliases.
                ArrayList<UserAliasesModel> list = new ArrayList<>();
                for(int i =0; i < response.getData().getUserModels().size(); i++){
                    if(response.getData().getUserModels().get(i).getIsVisible() != 0){
                        list.add(response.getData().getUserModels().get(i));
                    }
                }
                userAliasesView.showUsers(list, page);
            }

            @Override
            public void onError(ErrorResponse response) {
                userAliasesView.showProgress(false);
                handleGeneralErrorResponse(context, response);
            }

            @Override
            public void onNoInternetConnection() {
                userAliasesView.showProgress(false);
                userAliasesView.showToastMessage(R.string.error_no_internet_connection);
            }

        });
    }
    
    public void deactivateAlias(final UserAliasesModel userAlias){
        userAliasesView.showProgress(true);
        userAliasesInteractor.deactivateAlias(context, userAlias.getId(), new OnResponse<BaseResponse>() {
            @Override
            public void onNext(BaseResponse response) {
                // The success message is formatted with the alias's full name. The page 1 reload
                // that follows is what clears progress.
                userAliasesView.showToastMessage(context.getString(R.string.deactivate_user_alias_success,userAlias.getFullName()));
                getUserAliases(userAlias.getUserId(),1);
            }

            @Override
            public void onError(ErrorResponse response) {
                // Only the first error code is checked: 105 and 48 get specific toasts, and
                // anything else or an empty error list goes to the general handler.
                if(response != null && response.getErrors() != null && response.getErrors().size() > 0){
                    int errorCode = response.getErrors().get(0).getCode();
                    if(errorCode == 105){
                        userAliasesView.showToastMessage(R.string.user_recipient_not_found);
                    }else if(errorCode == 48){
                        userAliasesView.showToastMessage(R.string.action_not_permitted_error);
                    }else{
                        handleGeneralErrorResponse(context, response);
                    }
                }else {
                    handleGeneralErrorResponse(context, response);
                }
                // The reload also runs after any server error, so the list matches the server
                // again and progress is turned off.
                getUserAliases(userAlias.getUserId(),1);
            }

            @Override
            public void onNoInternetConnection() {
                // No reload runs here, so progress has to be cleared directly.
                userAliasesView.showProgress(false);
                userAliasesView.showToastMessage(R.string.error_no_internet_connection);
            }
        });
    }

    /**
     * Follows the same pattern as deactivateAlias, but code 142 replaces 48 as the second specific
     * error.
     */
    public void restoreAlias(final UserAliasesModel userAlias){

        userAliasesView.showProgress(true);
        userAliasesInteractor.restoreAlias(context, userAlias.getId(), new OnResponse<BaseResponse>() {
            @Override
            public void onNext(BaseResponse response) {
                userAliasesView.showToastMessage(context.getString(R.string.restore_user_alias_success,userAlias.getFullName()));
                getUserAliases(userAlias.getUserId(),1);

            }

            @Override
            public void onError(ErrorResponse response) {
                if(response != null && response.getErrors() != null && response.getErrors().size() > 0){
                    int errorCode = response.getErrors().get(0).getCode();
                    if(errorCode == 105){
                        userAliasesView.showToastMessage(R.string.user_recipient_not_found);
                    }else if(errorCode == 142){
                        userAliasesView.showToastMessage(R.string.user_recipient_is_not_deactivated_error);
                    }
                    else{
                        handleGeneralErrorResponse(context, response);
                    }
                }else {
                    handleGeneralErrorResponse(context, response);
                }
                // As with deactivation, page 1 is reloaded after every server error, and that
                // reload hides progress.
                getUserAliases(userAlias.getUserId(),1);
            }

            @Override
            public void onNoInternetConnection() {
                userAliasesView.showProgress(false);
                userAliasesView.showToastMessage(R.string.error_no_internet_connection);
            }
        });
        
    }
}
