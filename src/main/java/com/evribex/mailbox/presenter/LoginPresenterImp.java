/*
 * Handles the login screen: validating the fields, sending the login request and fetching the user
 * afterwards. The presenter is itself the OnResponse for the login call, so its onNext, onError
 * and onNoInternetConnection answer mLoginInteractor.login. A successful login chains into
 * getUser, whose account checks decide whether the mail list opens.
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
import com.evribex.mailbox.model.response.LoginResponse;
import com.evribex.mailbox.utils.AccountStatusUtils;
import com.evribex.mailbox.utils.NetworkUtils;
import com.evribex.mailbox.view.LoginView;
import com.evribex.mailbox.view.activity.IntroActivity;

import java.util.ArrayList;

public class LoginPresenterImp extends LoginPresenter implements OnResponse<LoginResponse> {

    private LoginView mLoginView;
    private UserInteractor mLoginInteractor;
    private Context context;


    public LoginPresenterImp(Context context, LoginView view) {
        mLoginView = view;
        this.context = context;
        mLoginInteractor = new UserInteractorImp();
        // The constructor pre-fills the last user name and, when a TOKEN preference exists, opens
        // the mail list at once without any login request.
        Preferences preferences = new Preferences(context);
        mLoginView.setUserName(preferences.getPreferenceString("LAST_USER_NAME", ""));
        if (preferences.getPreferenceString("TOKEN", null) != null) {
            mLoginView.startAllMailsActivity();
        }
    }

    @Override
    public void login(Context context, String email, String password) {

        // Invalid fields make login a no-op with no progress and no message.
        if (validateFields(email, password)) {
            mLoginView.showProgress(true);
            mLoginInteractor.login(context, email, password, this);
        }
    }

    @Override
    public void forgotPassword(Context context) {
        mLoginView.startForgotPasswordActivity();
    }

    @Override
    public void signUp(Context context) {
        if (NetworkUtils.isNetworkConnected(context)) {
            // Sign-up opens the store URL only when a network connection is present; otherwise it
            // shows the no-connection toast.
            NetworkUtils.openUrl(context, context.getString(R.string.store_url));
        } else {
            mLoginView.showToastMessage(R.string.error_no_internet_connection);
        }
    }

    @Override
    public void onError(ErrorResponse errorResponse) {
        mLoginView.showProgress(false);
        if (errorResponse != null) {
            ArrayList<ErrorModel> errors = errorResponse.getErrors();
            // Specific codes apply only when status is 0 and the error list is non-empty. A first
            // code of 1, 3, 7 or 9 goes to not-active-account handling with status -1, and any
            // other code, such as 2, shows the incorrect-password dialog. Everything else goes to
            // the general handler.
            if (errors != null && errorResponse.getStatus() == 0 && errors.size() != 0) {
                int errorCode = errors.get(0).getCode();
                if (errorCode == 1
                        || errorCode == 3
                        || errorCode == 7
                        || errorCode == 9) {
                    AccountStatusUtils.handleNotActiveAccount(context, -1);
                } else {
                    mLoginView.showErrorDialog(R.string.error_title_incorrect_password, R.string.error_desc_incorrect_password, R.string.try_again, true);
                }
            } else {
                handleGeneralErrorResponse(context, errorResponse);
            }
        }
        // Both stored auth keys are cleared on every login error, including when errorResponse is
        // null.
        Preferences preferences = new Preferences(context);
        preferences.clear("AUTH_USER_EMAIL");
        preferences.clear("AUTH_USER_PASSWORD");
    }

    @Override
    public void onNoInternetConnection() {
        mLoginView.showProgress(false);
        mLoginView.showToastMessage(R.string.error_no_internet_connection);
    }

    @Override
    public void onNext(LoginResponse loginResponse) {
        // The login response body is not read; success only triggers the user fetch.
        getUser();
    }

    public void getUser() {
        mLoginInteractor.getUser(context, true, new UserInteractor.OnUserListener() {
            @Override
            public void onError(ErrorResponse errorResponse) {
                mLoginView.showProgress(false);
                handleGeneralErrorResponse(context, errorResponse);
            }

            @Override
            public void updateViews(UserModel user) {

                int account_status = user.getAccount().getAccount_status();
                // The active flag is checked first, so the account status is consulted only for
                // active users.
                if (!user.isActive()) {

                    AccountStatusUtils.handleNotActiveUser(context);

                } else if (account_status == 1) {
                    mLoginView.showProgress(false);
                    // The intro pager position is reset before the mail list opens.
                    IntroActivity.resetPagerPosition();
                    mLoginView.startAllMailsActivity();
                } else {
                    AccountStatusUtils.handleNotActiveAccount(context, account_status);
                }
            }

            @Override
            public void onNoInternetConnection() {
                mLoginView.showProgress(false);
                mLoginView.showToastMessage(R.string.error_no_internet_connection);
            }
        });
    }

    @Override
    public void onTextChanged(String email, String password) {
        // Uses the same rule as login, so an enabled button always matches input that login will
        // accept.
        if (validateFields(email, password)) {
            mLoginView.activateLoginButton();
        } else {
            mLoginView.deactivateLoginButton();
        }
    }

    private boolean validateFields(String email, String password) {
        boolean valid = true;

        // Only null or empty values are rejected, so a whitespace-only value passes, and the email
        // format is not checked.
        if (email == null || email.equalsIgnoreCase(""))
            valid = false;

        if (password == null || password.equalsIgnoreCase(""))
            valid = false;

        return valid;
    }
}
