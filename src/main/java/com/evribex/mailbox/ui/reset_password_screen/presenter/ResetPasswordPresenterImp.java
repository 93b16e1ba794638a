/*
 * Validates the two password fields and, when they pass, asks the user interactor to reset the
 * password with the link's token, turning its callbacks into view updates. reset either shows
 * field errors or shows progress, and then the response leads to a success dialog, an error dialog
 * or a toast. When the user confirms the success dialog, the view calls logout, which on success
 * clears stored user data and opens the login screen. The view calls onTextChanged on every
 * keystroke to switch the reset button on or off.
 */
package com.evribex.mailbox.ui.reset_password_screen.presenter;

import android.content.Context;

import com.evribex.mailbox.Interfaces.OnResponse;
import com.evribex.mailbox.R;
import com.evribex.mailbox.model.interactor.UserInteractor;
import com.evribex.mailbox.model.interactor.UserInteractorImp;
import com.evribex.mailbox.model.model.ErrorModel;
import com.evribex.mailbox.model.response.BaseResponse;
import com.evribex.mailbox.model.response.ErrorResponse;
import com.evribex.mailbox.model.response.ResetPasswordResponse;
import com.evribex.mailbox.ui.reset_password_screen.view.ResetPasswordView;

import java.util.ArrayList;

public class ResetPasswordPresenterImp extends ResetPasswordPresenter {
    private ResetPasswordView mView;
    private UserInteractor mUserInteractor;

    /**
     * The interactor is created here rather than passed in, so each presenter makes its own
     * UserInteractorImp.
     */
    public ResetPasswordPresenterImp(Context context, ResetPasswordView mView) {
        this.mView = mView;
        this.mUserInteractor = new UserInteractorImp();
    }

    @Override
    public void reset(Context context, String password, String confirmPassword, String resetToken) {
        // Both fields are checked before deciding, so the password and confirm errors can show at
        // the same time.
        boolean isValid = true;

        if(password.trim().equalsIgnoreCase("")) {
            mView.setErrorToPasswordField(R.string.required_password);
            isValid = false;
        } else {
            // Length counts the untrimmed text: eight spaces fail the blank check above, but "
            // abcdef" has length 8 and passes.
            if (password.length() < 8) {
                mView.setErrorToPasswordField(R.string.password_less_than_8);
                isValid = false;
            }
        }

        if(confirmPassword.trim().equalsIgnoreCase("")) {
            mView.setErrorToConfirmPasswordField(R.string.required_confirm_password);
            isValid = false;
        } else if(!password.equals(confirmPassword)) {
            mView.setErrorToConfirmPasswordField(R.string.password_confirm_password_not_match);
            isValid = false;
        }

        if (isValid){

            // Each of the three callbacks below hides this progress dialog first.
            mView.showProgress(true);

            mUserInteractor.resetPassword(context, password, confirmPassword, resetToken, new OnResponse<ResetPasswordResponse>() {
                @Override
                public void onError(ErrorResponse errorResponse) {
                    mView.showProgress(false);

                    // A null errorResponse goes to the general handler, just like a response whose
                    // error list is null or empty.
                    if (errorResponse != null) {
                        ArrayList<ErrorModel> errors = errorResponse.getErrors();

                        if (errors == null || errors.size() == 0) {
                            handleGeneralErrorResponse(context, errorResponse);
                        } else {
                            if (errors.size() > 0){
                                // Only the first error's code is used: with codes [31, 19] the
                                // user sees the reset-token-not-found message.
                                int errorCode = errors.get(0).getCode();

                                // This stays -1 for any code other than 19 or 31, and then the
                                // general handler decides what to show.
                                int errorMessageResId = -1;

                                // server error codes: 19 = invalid inputs, 31 = reset token not found
                                switch (errorCode) {
                                    case 19:
                                        errorMessageResId = R.string.invalid_inputs;
                                        break;

                                    case 31:
                                        errorMessageResId = R.string.reset_token_not_found;
                                        break;

                                }

                                if (errorMessageResId != -1) {
                                    mView.showErrorDialog(R.string.error, errorMessageResId, R.string.try_again);
                                } else {
                                    handleGeneralErrorResponse(context, errorResponse);
                                }
                            }
                        }
                    } else {
                        handleGeneralErrorResponse(context, errorResponse);
                    }
                }

                @Override
                public void onNoInternetConnection() {
                    mView.showProgress(false);
                    mView.showToastMessage(R.string.error_no_internet_connection);
                }

                @Override
                public void onNext(ResetPasswordResponse response) {

                    mView.showProgress(false);

                    // A success shows a dialog whose button makes the view call logout. An
                    // unsuccessful response only shows a generic toast and keeps the user on this
                    // screen.
                    if (response.isSuccess()) {
                        mView.showSuccessDialog(R.string.password_changed, R.string.okay);
                    } else {
                        mView.showToastMessage(R.string.error_occurred);
                    }
                }
            });
        }
    }

    @Override
    public void onTextChanged(String password, String confirmPassword) {

        // Only checks that both fields are non-blank, leaving length and matching to reset. "abc"
        // with " " deactivates the button, while "abc" with "x" activates it.
        if (password != null && !password.trim().equalsIgnoreCase("") &&
                confirmPassword != null && !confirmPassword.trim().equalsIgnoreCase("")) {
            mView.activateResetButton();
        } else {
            mView.deactivateResetButton();
        }

    }

    @Override
    public void logout(Context context) {

        // Uses the logout call inherited from the base presenter. Only its success path leaves the
        // screen; an error or a lost connection keeps the user here.
        logout(context, new OnResponse<BaseResponse>() {
            @Override
            public void onError(ErrorResponse errorResponse) {
                handleGeneralErrorResponse(context, errorResponse);
            }

            @Override
            public void onNoInternetConnection() {
                mView.showToastMessage(R.string.error_no_internet_connection);
            }

            @Override
            public void onNext(BaseResponse response) {
                // Clearing comes before navigation, so the login screen starts with the user data
                // already removed.
                clearUserData(context);
                mView.startLoginActivity();
            }
        });
    }

}
