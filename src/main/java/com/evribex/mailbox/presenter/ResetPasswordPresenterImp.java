/*
 * Checks the new password and its confirmation on the device, then sends them with the reset token
 * through the user interactor. It reports field errors, progress, dialogs and toasts back to the
 * view. onTextChanged only turns the reset button on or off and sends nothing.
 */
package com.evribex.mailbox.presenter;

import android.content.Context;

import com.evribex.mailbox.Interfaces.OnResponse;
import com.evribex.mailbox.R;
import com.evribex.mailbox.model.interactor.UserInteractor;
import com.evribex.mailbox.model.interactor.UserInteractorImp;
import com.evribex.mailbox.model.model.ErrorModel;
import com.evribex.mailbox.model.response.ErrorResponse;
import com.evribex.mailbox.model.response.ResetPasswordResponse;
import com.evribex.mailbox.view.ResetPasswordView;

import java.util.ArrayList;

public class ResetPasswordPresenterImp extends ResetPasswordPresenter{

    private UserInteractor mUserInteractor;
    private ResetPasswordView mView;

    /**
     * The context argument is not stored; reset receives its own context for the request.
     */
    public ResetPasswordPresenterImp(Context context, ResetPasswordView view) {
        mView = view;
        this.mUserInteractor = new UserInteractorImp();
    }

    @Override
    public void reset(final Context context, String password, String confirmPassword, String token) {
        // Both fields are checked every time, so both errors can show at once instead of only the
        // first.
        boolean passwordIsValid = false;
        boolean confirmPasswordIsValid = false;
        boolean fieldsAreValid = false;

        //Validate password field
        if(password.trim().equalsIgnoreCase("")){
            mView.setErrorToPasswordField(R.string.required_password);
        }else if(!(password.length() >= 8)){
            mView.setErrorToPasswordField(R.string.password_less_than_8);
        }else {
            passwordIsValid = true;
        }

        //Validate confirm password field
        if(confirmPassword.trim().equalsIgnoreCase("")){
            mView.setErrorToConfirmPasswordField(R.string.required_confirm_password);
        }else if(!password.equals(confirmPassword)){
            mView.setErrorToConfirmPasswordField(R.string.password_confirm_password_not_match);
        }else {
            confirmPasswordIsValid = true;
        }

        //Check if the validation passed
        fieldsAreValid = (passwordIsValid && confirmPasswordIsValid);

        // If either field fails, nothing is sent and no progress is shown.
        if(fieldsAreValid){
            mView.showProgress(true);
            mUserInteractor.resetPassword(context, password, confirmPassword, token, new OnResponse<ResetPasswordResponse>() {
                @Override
                public void onError(ErrorResponse error) {
                    mView.showProgress(false);

                    if(error != null){
                        ArrayList<ErrorModel> errors = error.getErrors();

                        // Only the first error in the list picks the message.
                        if(errors != null && errors.size() != 0){
                            if(errors.size() > 0){
                                // -1 means no specific message. Codes other than 19 and 31 go to
                                // the general handler.
                                int message = -1;
                                int errorCode = errors.get(0).getCode();
                                switch (errorCode){
                                    //Invalid inputs
                                    case 19:
                                        message = R.string.invalid_inputs;
                                        break;
                                    case 31:
                                        message = R.string.reset_token_not_found;
                                        break;
                                }
                                // Only codes 19 and 31 leave -1 behind, so every other code falls
                                // through to the general handler.
                                if(message != -1){
                                    mView.showErrorDialog(R.string.error, message, R.string.try_again);
                                }else {
                                    ResetPasswordPresenterImp.this.handleGeneralErrorResponse(context, error);
                                }
                            }
                        }else {
                            ResetPasswordPresenterImp.this.handleGeneralErrorResponse(context, error);
                        }
                    }else {
                        // A null error is still passed to the general handler.
                        ResetPasswordPresenterImp.this.handleGeneralErrorResponse(context, error);
                    }
                }

                @Override
                public void onNoInternetConnection() {
                    mView.showProgress(false);
                    mView.showToastMessage(R.string.error_no_internet_connection);
                }

                @Override
                public void onNext(ResetPasswordResponse resetPasswordResponse) {
                    mView.showProgress(false);

                    boolean success = resetPasswordResponse.isSuccess();
                    // A response can arrive with success false; that case only gets a generic
                    // toast.
                    if(success){
                        mView.showSuccessDialog(R.string.password_changed, R.string.okay);
                    }else {
                        mView.showToastMessage(R.string.error_occurred);
                    }
                }
            });
        }
    }

    @Override
    public void onTextChanged(String password, String confirmPassword) {
        // Both fields must be non-null and non-blank after trimming; one blank field keeps the
        // button off.
        if(password != null && !password.trim().equalsIgnoreCase("") && confirmPassword != null && !confirmPassword.trim().equalsIgnoreCase("")){
            mView.activateResetButton();
        }else {
            mView.deactivateResetButton();
        }
    }
}
