/*
 * Closes a user account through the user interactor, then logs the user out. The first error's
 * code picks a specific message for four known codes, and anything else goes to the general
 * handler. On success the close message is shown, then the base presenter's logout runs. Whichever
 * way that logout ends, the view's logout is called; local user data is cleared first when the
 * logout call fails or has no connection. No progress indicator is shown for either request.
 */
package com.evribex.mailbox.presenter;

import android.content.Context;

import com.evribex.mailbox.Interfaces.OnResponse;
import com.evribex.mailbox.R;
import com.evribex.mailbox.model.interactor.UserInteractor;
import com.evribex.mailbox.model.interactor.UserInteractorImp;
import com.evribex.mailbox.model.response.BaseResponse;
import com.evribex.mailbox.model.response.ErrorResponse;
import com.evribex.mailbox.view.CloseAccountView;

public class CloseAccountPresenter extends BasePresenter{
    CloseAccountView closeAccountView;
    UserInteractor userInteractor;
    Context context;
    public CloseAccountPresenter(Context context, CloseAccountView closeAccountView) {
        this.context = context;
        this.closeAccountView = closeAccountView;
        userInteractor = new UserInteractorImp();
    }

    public void closeAccount(int userId){
        userInteractor.closeAccount(context, userId, new OnResponse<BaseResponse>() {
            @Override
            public void onError(ErrorResponse errorResponse) {
                if (errorResponse != null && errorResponse.getErrors() != null && errorResponse.getErrors().size() > 0){
                    int code = errorResponse.getErrors().get(0).getCode();
                    // Codes 2, 85, 188 and 15 map to the closed, frozen-operations,
                    // pending-shipments and unauthorized messages. For example, code 188 shows
                    // only the pending-shipments toast and does not reach the general handler.
                    if (code == 2)
                        closeAccountView.showToastMessage(R.string.error_account_closed);
                    else if (code == 85)
                        closeAccountView.showToastMessage(R.string.error_account_has_frozen_operations);
                    else if (code == 188)
                        closeAccountView.showToastMessage(R.string.error_account_has_pending_shipments);
                    else if (code == 15)
                        closeAccountView.showToastMessage(R.string.error_unauthorized_close_account);
                    else
                        handleGeneralErrorResponse(context, errorResponse);
                } else
                    handleGeneralErrorResponse(context, errorResponse);
            }

            @Override
            public void onNoInternetConnection() {
                closeAccountView.showToastMessage(R.string.error_no_internet_connection);
            }

            @Override
            public void onNext(BaseResponse closeAccountResponse) {
                closeAccountView.showToastMessage(R.string.close_account_success_message);
                // The close request already succeeded here, so the view leaves the session even
                // when this logout request fails.
                logout(context, new OnResponse<BaseResponse>() {
                    @Override
                    public void onError(ErrorResponse errorResponse) {
                        // The server logout did not complete, so user data is cleared here before
                        // the view logs out.
                        clearUserData(context);
                        closeAccountView.logout();
                    }

                    @Override
                    public void onNoInternetConnection() {
                        clearUserData(context);
                        closeAccountView.logout();
                    }

                    @Override
                    public void onNext(BaseResponse logoutResponse) {
                        // This success branch calls only the view's logout, without calling
                        // clearUserData here.
                        closeAccountView.logout();
                    }
                });
            }
        });
    }
}
