/*
 * Handles the two actions of the inactive-account screen by calling the network layer with a
 * callback and turning each outcome into a view update. Activation goes through UserInteractorImp,
 * while logout and error handling use methods this class inherits through InactiveUserPresenter
 * from BasePresenter. Success moves to the home screen after activation and to the login flow
 * after logout. A lost connection shows a toast, and other errors go to the inherited general
 * handler.
 */
package com.evribex.mailbox.ui.inactive_user_screen.presenter;

import android.content.Context;

import com.evribex.mailbox.Interfaces.OnResponse;
import com.evribex.mailbox.R;
import com.evribex.mailbox.model.interactor.UserInteractor;
import com.evribex.mailbox.model.interactor.UserInteractorImp;
import com.evribex.mailbox.model.response.BaseResponse;
import com.evribex.mailbox.model.response.ErrorResponse;
import com.evribex.mailbox.ui.inactive_user_screen.view.InactiveUserView;

public class InactiveUserPresenterImp extends InactiveUserPresenter {


    private Context context;
    private InactiveUserView inactiveUserView;

    private UserInteractor userInteractor;


    public InactiveUserPresenterImp(Context context, InactiveUserView inactiveUserView) {
        this.context = context;
        this.inactiveUserView = inactiveUserView;
        userInteractor = new UserInteractorImp();
    }

    @Override
    public void activateUser() {
        inactiveUserView.showProgress(true);
        // Every branch of this callback hides the progress dialog opened above before it reacts,
        // so the dialog never stays up after a reply.
        userInteractor.activateInactiveUser(context, true, new OnResponse<BaseResponse>() {

            @Override
            public void onError(ErrorResponse errorResponse) {
                inactiveUserView.showProgress(false);
                handleGeneralErrorResponse(context, errorResponse);
            }

            @Override
            public void onNoInternetConnection() {
                inactiveUserView.showProgress(false);
                inactiveUserView.showToastMessage(R.string.error_no_internet_connection);
            }

            @Override
            public void onNext(BaseResponse response) {
                inactiveUserView.showProgress(false);
                inactiveUserView.startHomeActivity();
            }

        });
    }

    @Override
    public void logout() {
        // Unlike activateUser, no progress dialog is shown here, so none of the callback branches
        // need to hide one.
        logout(context, new OnResponse<BaseResponse>() {
            @Override
            public void onError(ErrorResponse errorResponse) {
                // If the first entry in the error list has code 15, the user is logged out locally
                // instead of going to the general handler. A null response goes straight to the
                // general handler. When the response is present, its error list is read without
                // checking that it is non-empty.
                if (errorResponse != null && errorResponse.getErrors().get(0).getCode() == 15)
                    forceLogout(context);
                else
                    handleGeneralErrorResponse(context, errorResponse);
            }

            @Override
            public void onNoInternetConnection() {
                inactiveUserView.showToastMessage(R.string.error_no_internet_connection);
            }

            @Override
            public void onNext(BaseResponse response) {
                inactiveUserView.startLoginActivity();
            }
        });

    }
}
