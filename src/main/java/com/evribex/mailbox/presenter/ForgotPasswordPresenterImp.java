/*
 * Sends a password-reset request for an email address and turns the outcome into feedback on the
 * view. submit shows a progress indicator and hands the email to a UserInteractor. Each of the
 * three callbacks first hides the progress, then shows a success dialog, an error dialog or a
 * toast.
 */
package com.evribex.mailbox.presenter;

import android.content.Context;

import com.evribex.mailbox.Interfaces.OnResponse;
import com.evribex.mailbox.R;
import com.evribex.mailbox.model.interactor.UserInteractor;
import com.evribex.mailbox.model.interactor.UserInteractorImp;
import com.evribex.mailbox.model.model.ErrorModel;
import com.evribex.mailbox.model.response.ErrorResponse;
import com.evribex.mailbox.model.response.ForgotPasswordResponse;
import com.evribex.mailbox.view.ForgotPasswordView;

import java.util.ArrayList;

public class ForgotPasswordPresenterImp extends ForgotPasswordPresenter {

    private ForgotPasswordView mView;
    private UserInteractor mInteractor;
    private Context mContext;


    /**
     * The stored context is never read by submit, which uses its own context argument for the
     * request and for the general error handler.
     */
    public ForgotPasswordPresenterImp(Context mContext, ForgotPasswordView mView) {
        this.mContext = mContext;
        this.mView = mView;
        mInteractor = new UserInteractorImp();
    }

    @Override
    public void submit(final Context context, String email) {
        mView.showProgress(true);
        mInteractor.forgotPassword(context, email, new OnResponse<ForgotPasswordResponse>() {
            @Override
            public void onNext(ForgotPasswordResponse response) {
                mView.showProgress(false);
                // A response that arrives but reports failure gets the generic error toast instead
                // of the email-sent dialog.
                if (response.isSuccess()) {
                    mView.showSuccessDialog(R.string.forgot_password_email_sent, R.string.okay);
                } else {
                    mView.showToastMessage(R.string.error_occurred);
                }
            }

            @Override
            public void onError(ErrorResponse errorResponse) {
                mView.showProgress(false);
                if (errorResponse != null) {
                    ArrayList<ErrorModel> errors = errorResponse.getErrors();
                    if (errors != null && errors.size() != 0) {
                        // Only the first error's code decides the outcome: code 5 opens the
                        // user-not-found dialog with a retry button, and any other first code,
                        // such as 2, falls back to the generic error toast.
                        if (errors.size() > 0 && errors.get(0).getCode() == 5)
                            mView.showErrorDialog(R.string.error, R.string.user_not_found, R.string.try_again);
                        else
                            mView.showToastMessage(R.string.error_occurred);
                    } else {
                        // A response with a null or empty error list goes to the inherited general
                        // handler, while a null errorResponse does nothing beyond hiding the
                        // progress.
                        handleGeneralErrorResponse(context, errorResponse);
                    }
                }
            }

            @Override
            public void onNoInternetConnection() {
                mView.showProgress(false);
                mView.showToastMessage(R.string.error_no_internet_connection);
            }
        });
    }
}
