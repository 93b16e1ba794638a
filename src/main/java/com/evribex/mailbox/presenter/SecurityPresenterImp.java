/*
 * Handles the security screen: it checks old, new and confirm passwords, sends the change as a
 * user update, and can request a password-reset email for the stored user. The presenter is itself
 * the OnResponse callback for that update, so its onError, onNoInternetConnection and onNext
 * handle only the change-password request. The forgot-password request uses its own anonymous
 * callback. Both requests read the user from preferences under "USER_OBJECT".
 */
package com.evribex.mailbox.presenter;

import android.content.Context;

import com.evribex.mailbox.Interfaces.OnResponse;
import com.evribex.mailbox.R;
import com.evribex.mailbox.model.interactor.UserInteractor;
import com.evribex.mailbox.model.interactor.UserInteractorImp;
import com.evribex.mailbox.model.model.ErrorModel;
import com.evribex.mailbox.model.model.UserModel;
import com.evribex.mailbox.model.preferences.Preferences;
import com.evribex.mailbox.model.response.ErrorResponse;
import com.evribex.mailbox.model.response.ForgotPasswordResponse;
import com.evribex.mailbox.model.response.UserResponse;
import com.evribex.mailbox.view.SecurityFragmentView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Because this instance is the update callback, adding another updateUser call here would send its
 * results to the same handlers.
 */
public class SecurityPresenterImp extends SecurityPresenter implements OnResponse<UserResponse> {

    private SecurityFragmentView mSecurityView;
    private UserInteractor mUserInteractor;
    private Context mContext;

    public SecurityPresenterImp(Context context, SecurityFragmentView securityFragmentView) {
        this.mContext = context;
        this.mSecurityView = securityFragmentView;
        this.mUserInteractor = new UserInteractorImp();
    }

    @Override
    public void onError(ErrorResponse error) {
        // Code 51 as the first error is shown on the old-password field; everything else goes to
        // the general handler.
        if(error.getErrors() != null && error.getErrors().size()>0
                && error.getErrors().get(0).getCode() == 51){
            mSecurityView.showProgress(false);
            mSecurityView.setErrorToOldPasswordField(com.evribex.mailbox.R.string.incorrect_old_password);
        }else{
            mSecurityView.showProgress(false);
            handleGeneralErrorResponse(mContext, error);
        }
    }

    @Override
    public void onNoInternetConnection() {
        mSecurityView.showProgress(false);
        mSecurityView.showToastMessage(R.string.error_no_internet_connection);
    }

    @Override
    public void onNext(UserResponse updateUserResponse) {
        // The progress indicator and the success dialog are handled only when the status is 1.
        if (updateUserResponse.getStatus() == 1) {
            mSecurityView.showProgress(false);
            mSecurityView.showSuccessDialog(R.string.password_changed, R.string.ok);
        }
    }

    @Override
    public void onChangePasswordClicked(String oldPassword, String password, String confirmPassword) {
        // The request is sent only if all three checks pass; validateFields has already shown any
        // field errors.
        if(validateFields(oldPassword, password, confirmPassword)){
            mSecurityView.showProgress(true);

            //Get user object from preferences to get id (user_code_num)
            UserModel user = (UserModel) new Preferences(mContext).getPreferenceObject("USER_OBJECT", UserModel.class);

            //Create object for the fields that we want to update
            HashMap<String, String> fields = new HashMap<>();
            // The old, new and confirm passwords travel as form fields of the user update.
            fields.put("old_password", oldPassword);
            fields.put("new_password", password);
            fields.put("confirm_password", confirmPassword);

            //Update
            this.mUserInteractor.updateUser(this.mContext, user.getUser_code_num(), fields, this);
        }
    }

    @Override
    public void onTextChanged(String oldPassword, String password, String confirmPassword) {
        // Unlike validateFields, there is no trimming here, so a field of spaces counts as filled
        // and enables the button; validation then reports it as required.
        if(oldPassword != null && !oldPassword.equalsIgnoreCase("")  && password != null && !password.equalsIgnoreCase("") && confirmPassword != null && !confirmPassword.equalsIgnoreCase("")){
            mSecurityView.activateSaveButton();
        }else {
            mSecurityView.deactivateSaveButton();
        }
    }

    /**
     * Each field is checked separately, so every failing field gets its own error in one pass; the
     * parameters must be non-null because trim is called on them.
     */
    private boolean validateFields(String oldPassword, String password, String confirmPassword){
        boolean oldPasswordIsValid = false;
        boolean passwordIsValid = false;
        boolean confirmPasswordIsValid = false;
        boolean fieldsAreValid = false;

        //Validate old password field
        if(oldPassword.trim().equalsIgnoreCase("")){
            mSecurityView.setErrorToOldPasswordField(com.evribex.mailbox.R.string.required_password);
        }else {
            oldPasswordIsValid = true;
        }

        //Validate password field
        if(password.trim().equalsIgnoreCase("")){
            mSecurityView.setErrorToNewPasswordField(com.evribex.mailbox.R.string.required_password);
        }else if(!(password.length() >= 8)){
            mSecurityView.setErrorToNewPasswordField(com.evribex.mailbox.R.string.password_less_than_8);
        }else {
            // The whole password must consist of letters, digits, space and a fixed set of
            // punctuation: "abcdefgh" matches, while "abcdefgé" fails because é is outside the
            // class.
            Pattern passwordPattern = Pattern.compile("^[a-zA-Z0-9-_~!@#$*%^&()<>.\\/\\\\ ]*$");
            Matcher matcher = passwordPattern.matcher(password);
            if(matcher.matches()){
                passwordIsValid = true;
            }else{
                mSecurityView.setErrorToNewPasswordField(com.evribex.mailbox.R.string.password_available_format);
            }

        }

        //Validate confirm password field
        if(confirmPassword.trim().equalsIgnoreCase("")){
            mSecurityView.setErrorToConfirmPasswordField(com.evribex.mailbox.R.string.required_confirm_password);
        }else if(!password.equals(confirmPassword)){
            mSecurityView.setErrorToConfirmPasswordField(com.evribex.mailbox.R.string.password_confirm_password_not_match);
        }else {
            confirmPasswordIsValid = true;
        }

        //Check if the validation passed
        fieldsAreValid = (oldPasswordIsValid && passwordIsValid && confirmPasswordIsValid);

        return fieldsAreValid;
    }

    @Override
    public void onForgotPassword() {
        mSecurityView.showProgress(true);
        // The email comes from the stored user, not from the screen; the same object builds the
        // success message.
        final UserModel user = (UserModel) new Preferences(mContext).getPreferenceObject("USER_OBJECT", UserModel.class);

        this.mUserInteractor.forgotPassword(this.mContext, user.getEmail(), new OnResponse<ForgotPasswordResponse>() {

            @Override
            public void onError(ErrorResponse error) {

                mSecurityView.showProgress(false);

                if(error != null){
                    ArrayList<ErrorModel> errors = error.getErrors();

                    // Code 5 as the first error opens a not-found dialog; any other code only
                    // hides the progress; an empty or missing list goes to the general handler.
                    if(errors != null && errors.size() != 0){
                        int errorCode = errors.get(0).getCode();
                        switch (errorCode){
                            //Email not exist error code
                            case 5:
                                mSecurityView.showErrorDialog(R.string.error, R.string.user_not_found, R.string.try_again);
                                break;
                        }
                    }else {
                        SecurityPresenterImp.this.handleGeneralErrorResponse(mContext, error);
                    }
                }
            }

            @Override
            public void onNoInternetConnection() {
                mSecurityView.showProgress(false);
                mSecurityView.showToastMessage(R.string.error_no_internet_connection);
            }

            @Override
            public void onNext(ForgotPasswordResponse forgotPasswordResponse) {
                mSecurityView.showProgress(false);

                if(forgotPasswordResponse.isSuccess()){
                    String title = "Forgot Password";
                    // The message names the stored user's email address.
                    String message = "We have just sent you an email to " + user.getEmail() + " with a link to reset your password.";
                    mSecurityView.showDialog(title, message, "OK");
                }else {
                    mSecurityView.showToastMessage(R.string.forgot_password_error);
                }
            }
        });
    }
}
