/*
 * Retries the session from a maintenance screen by calling login through the user interactor with
 * empty credentials, then routes the outcome. Any error first hides the loading dialog. Status 3
 * leaves the user on this screen. Every other status logs out through the inherited logout and
 * opens the login screen once the logout succeeds. With no connection, a toast is shown instead.
 */
package com.evribex.mailbox.presenter;

import android.content.Context;

import com.evribex.mailbox.Interfaces.OnResponse;
import com.evribex.mailbox.R;
import com.evribex.mailbox.model.interactor.UserInteractor;
import com.evribex.mailbox.model.interactor.UserInteractorImp;
import com.evribex.mailbox.model.response.BaseResponse;
import com.evribex.mailbox.model.response.ErrorResponse;
import com.evribex.mailbox.model.response.LoginResponse;
import com.evribex.mailbox.view.UnderMaintenanceView;

public class UnderMaintenancePresenter extends BasePresenter {


    UnderMaintenanceView view;
    UserInteractor userInteractor;

    public UnderMaintenancePresenter(UnderMaintenanceView view) {
        this.view = view;
        userInteractor = new UserInteractorImp();
    }

    public void tryReconnect(final Context context){
        userInteractor.login(context, "", "", new OnResponse<LoginResponse>() {
            @Override
            public void onNext(LoginResponse response) {

            }

            @Override
            public void onError(ErrorResponse response) {
                // The dialog is hidden before the status check, so it closes for every error
                // status.
                view.showLoadingDialog(false);
                switch (response.getStatus()){
                    // Status 3 does nothing beyond hiding the dialog, so the maintenance screen
                    // stays open.
                    case 3:

                        break;
                    default:
                        // The login screen opens only from logout's success callback. A logout
                        // error leaves the current screen as it is.
                        logout(context, new OnResponse<BaseResponse>() {
                            @Override
                            public void onNext(BaseResponse response) {
                                view.startLoginActivity();
                            }

                            @Override
                            public void onError(ErrorResponse response) {

                            }

                            @Override
                            public void onNoInternetConnection() {
                                view.showToastMessage(R.string.error_no_internet_connection);
                            }
                        });
                        break;
                }
            }

            @Override
            public void onNoInternetConnection() {
                view.showLoadingDialog(false);
                view.showToastMessage(R.string.error_no_internet_connection);
            }
        });
    }
}
