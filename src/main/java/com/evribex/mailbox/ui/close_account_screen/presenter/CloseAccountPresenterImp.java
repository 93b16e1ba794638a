/*
 * Sends a close or close-and-delete request for an account through the user interactor and turns
 * the outcome into toasts on the view. On failure, the first reported error code picks a specific
 * message, and anything else falls back to the inherited general handler. On success it shows a
 * message chosen by whether deletion was requested. It then calls the inherited logout, and every
 * outcome of that call ends with the view's logout.
 */
package com.evribex.mailbox.ui.close_account_screen.presenter;

import android.content.Context;

import com.evribex.mailbox.Interfaces.OnResponse;
import com.evribex.mailbox.R;
import com.evribex.mailbox.model.interactor.UserInteractor;
import com.evribex.mailbox.model.interactor.UserInteractorImp;
import com.evribex.mailbox.model.response.BaseResponse;
import com.evribex.mailbox.model.response.ErrorResponse;
import com.evribex.mailbox.ui.close_account_screen.view.CloseAccountView;

public class CloseAccountPresenterImp extends CloseAccountPresenter {
    Context context;
    CloseAccountView closeAccountView;
    /**
     * Created in the constructor rather than passed in, so each presenter holds its own
     * interactor.
     */
    UserInteractor userInteractor;

    public CloseAccountPresenterImp(Context context, CloseAccountView closeAccountView) {
        this.context = context;
        this.closeAccountView = closeAccountView;
        this.userInteractor = new UserInteractorImp();
    }

    @Override
    public void closeAccount(int accountNumber, Integer isDeleteAccountInfo) {
        userInteractor.closeAccount(context, accountNumber, isDeleteAccountInfo, new OnResponse<BaseResponse>() {
            @Override
            public void onError(ErrorResponse errorResponse) {
                // Only the first error in the list decides the message and later entries are
                // ignored; a null response or an empty list goes straight to the general handler.
                if (errorResponse != null && errorResponse.getErrors() != null && errorResponse.getErrors().size() > 0) {
                    int errorCode = errorResponse.getErrors().get(0).getCode();
                    if (errorCode == 2) {
                        closeAccountView.showToastMessage(R.string.error_account_closed);
                    } else if (errorCode == 15) {
                        closeAccountView.showToastMessage(R.string.error_unauthorized_close_account);
                    } else if (errorCode == 85) {
                        closeAccountView.showToastMessage(R.string.error_account_has_frozen_operations);
                    } else if (errorCode == 188) {
                        closeAccountView.showToastMessage(R.string.error_account_has_pending_shipments);
                    } else if (errorCode == 65) {
                        closeAccountView.showToastMessage(R.string.payment_validation_error);
                    } else {
                        handleGeneralErrorResponse(context, errorResponse);
                    }
                } else {
                    handleGeneralErrorResponse(context, errorResponse);
                }
            }

            @Override
            public void onNoInternetConnection() {
                closeAccountView.showToastMessage(R.string.error_no_internet_connection);
            }

            @Override
            public void onNext(BaseResponse response) {
                // Null means close only; any non-null value, such as the 1 sent by the delete
                // flow, selects the delete message.
                if (isDeleteAccountInfo == null) {
                    closeAccountView.showToastMessage(R.string.close_account_success_message);
                } else {
                    closeAccountView.showToastMessage(R.string.delete_account_success_message);
                }
                // The toast is shown before logging out, and each of the three logout callbacks
                // calls the view's logout, so the screen finishes even when the logout request
                // fails.
                logout(context, new OnResponse<BaseResponse>() {
                    @Override
                    public void onError(ErrorResponse errorResponse) {
                        // clearUserData is called only on the error and no-connection paths; on
                        // success only the view's logout runs.
                        clearUserData(context);
                        closeAccountView.logout();
                    }

                    @Override
                    public void onNoInternetConnection() {
                        clearUserData(context);
                        closeAccountView.logout();
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        closeAccountView.logout();
                    }
                });
            }
        });
    }
}
