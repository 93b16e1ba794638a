/*
 * Sends alias create and update requests through a user-alias interactor and turns each outcome
 * into calls on the alias form view. Each public method first shows the progress dialog, then
 * passes the form values and a callback to the interactor. Every callback branch hides the
 * progress dialog before doing anything else. When the first error has code 104, the
 * fullname_exists text goes back to the form as a name error. Any other failure goes to the base
 * presenter's handleGeneralErrorResponse. Success shows a toast and closes the screen.
 */
package com.evribex.mailbox.ui.add_user_alias_screen.presenter;

import android.content.Context;

import com.evribex.mailbox.Interfaces.OnResponse;
import com.evribex.mailbox.R;
import com.evribex.mailbox.model.interactor.UserAliasesInteractor;
import com.evribex.mailbox.model.interactor.UserAliasesInteractorImp;
import com.evribex.mailbox.model.response.BaseResponse;
import com.evribex.mailbox.model.response.ErrorResponse;
import com.evribex.mailbox.ui.add_user_alias_screen.view.AddUserAliasView;

public class AddUserAliasPresenterImp extends AddUserAliasPresenter {
    UserAliasesInteractor userAliasesInteractor;
    AddUserAliasView addUserAliasView;
    Context context;

    public AddUserAliasPresenterImp(Context context, AddUserAliasView addUserAliasView) {
        this.context = context;
        this.addUserAliasView = addUserAliasView;
        this.userAliasesInteractor = new UserAliasesInteractorImp();
    }

    @Override
    public void addAlias(Integer userCodeNum, Integer addressType,Integer title, String firstName, String middleName, String lastName) {
        addUserAliasView.showProgress(true);
        // Title, middle name and last name can be null; the activity passes null for them with
        // business aliases. They are forwarded to the interactor unchanged.
        userAliasesInteractor.addUserAlias(context, userCodeNum,addressType,title, firstName, middleName, lastName, new OnResponse<BaseResponse>() {
            @Override
            public void onError(ErrorResponse errorResponse) {
                addUserAliasView.showProgress(false);
                // Only the first error in the list is examined. A null or empty list goes to the
                // general handler, and so does any first code other than 104.
                if (errorResponse.getErrors() != null && errorResponse.getErrors().size() > 0) {
                    if (errorResponse.getErrors().get(0).getCode() == 104){
                        addUserAliasView.showNameError(context.getString(R.string.fullname_exists));
                    }else {
                        handleGeneralErrorResponse(context, errorResponse);
                    }
                }else {
                    handleGeneralErrorResponse(context, errorResponse);
                }
            }

            @Override
            public void onNoInternetConnection() {
                // No request result came back, so only the progress dialog is hidden and a fixed
                // message is shown; the form stays open for another try.
                addUserAliasView.showProgress(false);
                addUserAliasView.showToastMessage(R.string.error_no_internet_connection);
            }

            @Override
            public void onNext(BaseResponse baseResponse) {
                addUserAliasView.showProgress(false);
                // The toast is shown before close, which sets the result and finishes the
                // activity.
                addUserAliasView.showToastMessage(R.string.add_alias_success);
                addUserAliasView.close();
            }
        });
    }

    @Override
    public void updateAlias(Integer id,Integer title, String firstName, String middleName, String lastName) {
        addUserAliasView.showProgress(true);
        // An update sends only the alias id and the name fields, not the address type or owning
        // user. Error handling follows the same rules as addAlias.
        userAliasesInteractor.updateUserAlias(context,id, title, firstName, middleName, lastName, new OnResponse<BaseResponse>() {
            @Override
            public void onError(ErrorResponse errorResponse) {
                addUserAliasView.showProgress(false);
                if (errorResponse.getErrors() != null && errorResponse.getErrors().size() > 0) {
                    if (errorResponse.getErrors().get(0).getCode() == 104){
                        addUserAliasView.showNameError(context.getString(R.string.fullname_exists));
                    }else {
                        handleGeneralErrorResponse(context, errorResponse);
                    }
                }else {
                    handleGeneralErrorResponse(context, errorResponse);
                }
            }

            @Override
            public void onNoInternetConnection() {
                addUserAliasView.showProgress(false);
                addUserAliasView.showToastMessage(R.string.error_no_internet_connection);
            }

            @Override
            public void onNext(BaseResponse baseResponse) {
                addUserAliasView.showProgress(false);
                addUserAliasView.showToastMessage(R.string.edit_alias_success);
                addUserAliasView.close();
            }
        });

    }
}
