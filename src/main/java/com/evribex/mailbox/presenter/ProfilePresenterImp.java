/*
 * Drives the profile screen: it loads the user and the time-zone list, and saves profile and
 * account edits through the user interactor, handing each result to the view. Both save methods
 * read the stored user from preferences under "USER_OBJECT" to get the id the request needs. The
 * flag requestSucceeded is shared by updateAccount and updateUser, so that when both run, one
 * success dialog appears only after the second of them succeeds. Every save callback ends by
 * calling onRequestCompleted on the view.
 */
package com.evribex.mailbox.presenter;

import android.content.Context;

import com.evribex.mailbox.Interfaces.OnResponse;
import com.evribex.mailbox.R;
import com.evribex.mailbox.model.interactor.TimezonesInteractor;
import com.evribex.mailbox.model.interactor.TimezonesInteractorImp;
import com.evribex.mailbox.model.interactor.UserInteractor;
import com.evribex.mailbox.model.interactor.UserInteractorImp;
import com.evribex.mailbox.model.model.UserModel;
import com.evribex.mailbox.model.preferences.Preferences;
import com.evribex.mailbox.model.response.AccountResponse;
import com.evribex.mailbox.model.response.ErrorResponse;
import com.evribex.mailbox.model.response.TimezonesResponse;
import com.evribex.mailbox.model.response.UserResponse;
import com.evribex.mailbox.utils.UpdateUtils;
import com.evribex.mailbox.view.ProfileFragmentView;

import java.util.HashMap;

public class ProfilePresenterImp extends ProfilePresenter {

    /**
     * View that receives every result; it is set once in the constructor.
     */
    private ProfileFragmentView mView;
    private UserInteractor mUserInteractor;
    private TimezonesInteractor timezonesInteractor;
    /**
     * Starts true, so an updateUser call made without updateAccount shows the success dialog as
     * soon as it succeeds; updateAccount sets it to false while its request is pending.
     */
    private boolean requestSucceeded = true;

    public ProfilePresenterImp(ProfileFragmentView mView) {
        this.mView = mView;
        this.mUserInteractor = new UserInteractorImp();
        this.timezonesInteractor = new TimezonesInteractorImp();
    }

    @Override
    public void getUser(final Context context) {
        // The interactor reports back through updateViews with the loaded user, or through onError
        // or onNoInternetConnection; only updateViews reaches showUser.
        mUserInteractor.getUser(context, true, new UserInteractor.OnUserListener() {
            @Override
            public void onError(ErrorResponse errorResponse) {
                ProfilePresenterImp.this.handleGeneralErrorResponse(context, errorResponse);
            }

            @Override
            public void updateViews(UserModel user) {
                mView.showUser(user);
            }

            @Override
            public void onNoInternetConnection() {
                mView.onNoInternetConnection();
            }
        });
    }

    @Override
    public void updateUser(final Context context, final HashMap<String, String> fields) {
        // The stored user must exist; its user_code_num identifies whose fields are sent.
        UserModel user = (UserModel) new Preferences(context).getPreferenceObject("USER_OBJECT", UserModel.class);
        this.mUserInteractor.updateUser(context, user.getUser_code_num(), fields, new OnResponse<UserResponse>() {
            @Override
            public void onError(ErrorResponse error) {
                // Only the first error code decides the branch; an empty or missing error list
                // goes to the general handler.
                if(error.getErrors() != null && error.getErrors().size()>0)
                    switch (error.getErrors().get(0).getCode()){
                        // full name already exists
                        case 104:
                            mView.showProgress(false);
                            // Both name fields get the same error because the clash is on the
                            // combined full name.
                            mView.showFieldError(R.id.fname,R.string.fullname_exists);
                            mView.showFieldError(R.id.lname,R.string.fullname_exists);
                            break;
                        // email already exists
                        case 37:
                            mView.showProgress(false);
                            mView.showFieldError(R.id.email,R.string.email_exists);
                            break;
                        // invalid token
                        case 2:
                            // An invalid token is handed to UpdateUtils instead of being shown on
                            // a field.
                            UpdateUtils.invalidToken(context);
                            break;
                        default:
                            ProfilePresenterImp.this.handleGeneralErrorResponse(context, error);
                            break;
                    }
                else {
                    ProfilePresenterImp.this.handleGeneralErrorResponse(context, error);
                }
                // Runs after every error branch, including the invalid-token one, so the view is
                // always told the request ended.
                mView.onRequestCompleted();
            }

            @Override
            public void onNoInternetConnection() {
                mView.onNoInternetConnection();
                mView.onRequestCompleted();
            }

            @Override
            public void onNext(UserResponse userResponse) {
                mView.onRequestCompleted();
                // Reports this half of the save; whether the dialog appears depends on the shared
                // flag.
                requestSucceeded();
            }
        });
    }

    @Override
    public void updateAccount(final Context context, HashMap<String, String> fields) {
        // Cleared before the request starts, so a user update that finishes first only sets the
        // flag back to true and shows no dialog.
        requestSucceeded = false;
        // The account id comes from the account nested in the stored user.
        final UserModel user = (UserModel) new Preferences(context).getPreferenceObject("USER_OBJECT", UserModel.class);
        this.mUserInteractor.updateAccount(context, user.getAccount().getId(), fields, new OnResponse<AccountResponse>() {
            @Override
            public void onError(ErrorResponse error) {
                // On failure the flag is reset to true so a pending or later user update can still
                // show the dialog alone.
                requestSucceeded = true;
                ProfilePresenterImp.this.handleGeneralErrorResponse(context, error);
                mView.onRequestCompleted();
            }

            @Override
            public void onNoInternetConnection() {
                requestSucceeded = true;
                mView.onNoInternetConnection();
                mView.onRequestCompleted();
            }

            @Override
            public void onNext(AccountResponse accountResponse) {
                mView.onRequestCompleted();
                requestSucceeded();
            }
        });
    }

    @Override
    public void getTimezones(final Context context) {
        this.timezonesInteractor.getTimezones(context, new OnResponse<TimezonesResponse>() {
            @Override
            public void onError(ErrorResponse error) {
                ProfilePresenterImp.this.handleGeneralErrorResponse(context, error);
            }

            @Override
            public void onNoInternetConnection() {
                mView.onNoInternetConnection();
            }

            @Override
            public void onNext(TimezonesResponse response) {
                // The list is passed on as the response holds it.
                mView.setTimezones(response.getTimezones());
            }
        });
    }

    // The success dialog is shown only once both the account and the user requests have succeeded
    private void requestSucceeded(){
        // Example: updateAccount sets the flag to false; the account succeeds first and this call
        // only sets it to true; the user update then succeeds, finds true and shows the dialog. In
        // the opposite order the user success sets it to true and the account success shows the
        // dialog.
        if(requestSucceeded)
            this.mView.showSuccessDialog(R.string.user_updated, R.string.ok);
        else
            requestSucceeded = true;
    }
}
