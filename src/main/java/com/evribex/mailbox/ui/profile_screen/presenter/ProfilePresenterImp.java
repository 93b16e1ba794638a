/*
 * Connects the profile view to the user and timezone interactors. Each public method starts one
 * request and sends the callback outcome to the view, either as data, an error, a no-connection
 * notice or a completion signal. The updates read the cached user from SharedPreferencesManager to
 * get the id they need. A shared flag lets updateAccount and updateUser together show at most one
 * success dialog.
 */
package com.evribex.mailbox.ui.profile_screen.presenter;

import android.content.Context;

import com.evribex.mailbox.Interfaces.OnResponse;
import com.evribex.mailbox.R;
import com.evribex.mailbox.data.preferences.SharedPreferencesManager;
import com.evribex.mailbox.model.interactor.TimezonesInteractor;
import com.evribex.mailbox.model.interactor.TimezonesInteractorImp;
import com.evribex.mailbox.model.interactor.UserInteractor;
import com.evribex.mailbox.model.interactor.UserInteractorImp;
import com.evribex.mailbox.model.model.UserModel;
import com.evribex.mailbox.model.response.AccountResponse;
import com.evribex.mailbox.model.response.ErrorResponse;
import com.evribex.mailbox.model.response.TimezonesResponse;
import com.evribex.mailbox.model.response.UserResponse;
import com.evribex.mailbox.ui.profile_screen.view.ProfileFragmentView;
import com.evribex.mailbox.utils.UpdateUtils;

import java.util.HashMap;

public class ProfilePresenterImp extends ProfilePresenter {

    /**
     * The view is kept for the presenter's whole lifetime, and every callback calls into it.
     */
    private ProfileFragmentView mView;
    private UserInteractor mUserInteractor;
    private TimezonesInteractor timezonesInteractor;
    /**
     * Starts true, so updateUser on its own shows the dialog. updateAccount sets it to false so
     * that its own success does not show it.
     */
    private boolean requestSucceeded = true;

    public ProfilePresenterImp(ProfileFragmentView view) {
        mView = view;
        mUserInteractor = new UserInteractorImp();
        timezonesInteractor = new TimezonesInteractorImp();
    }

    @Override
    public void getUser(final Context context) {
        mUserInteractor.getUser(context, true, new UserInteractor.OnUserListener() {
            @Override
            public void onError(ErrorResponse errorResponse) {
                handleGeneralErrorResponse(context, errorResponse);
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
    public void updateUser(final Context context, HashMap<String, String> userData) {

        // The user is read from the preference stored under "USER_OBJECT". updateUser uses its
        // user code and updateAccount uses its account id.
        UserModel user = (UserModel) SharedPreferencesManager.instance.getPreferenceObject("USER_OBJECT", UserModel.class);
        mUserInteractor.updateUser(context, user.getUserCodeNum(), userData, new OnResponse<UserResponse>() {
            @Override
            public void onError(ErrorResponse errorResponse) {

                // Only the first error's code is checked. An empty or null list goes straight to
                // the general handler.
                if (errorResponse.getErrors() != null && errorResponse.getErrors().size() > 0) {
                    switch (errorResponse.getErrors().get(0).getCode()) {
                        // email already taken
                        case 37:
                            // Only the two field-error cases turn the progress indicator off here.
                            mView.showProgress(false);
                            mView.showFieldError(R.id.email, R.string.email_exists);
                            break;
                        // full name already taken
                        case 104:
                            mView.showProgress(false);
                            mView.showFieldError(R.id.fname, R.string.fullname_exists);
                            mView.showFieldError(R.id.lname, R.string.fullname_exists);
                            break;
                        // invalid token
                        case 2:
                            // Unlike the other branches, this one hands off to
                            // UpdateUtils.invalidToken without showing a field error.
                            // onRequestCompleted is still called below.
                            UpdateUtils.invalidToken(context);
                            break;
                        default:
                            handleGeneralErrorResponse(context, errorResponse);
                    }
                } else {
                    handleGeneralErrorResponse(context, errorResponse);
                }

                // Runs after every error branch, so the view always learns the request has
                // finished.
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
                requestSucceeded();
            }
        });
    }

    @Override
    public void updateAccount(final Context context, HashMap<String, String> accountData) {
        // When both updates run, the first success only resets this flag and the second success
        // shows the dialog. For example, if the account update succeeds, the flag goes false, then
        // true, and no dialog appears. A later user-update success then finds it true and shows
        // the dialog.
        requestSucceeded = false;
        UserModel user = (UserModel) SharedPreferencesManager.instance.getPreferenceObject("USER_OBJECT", UserModel.class);
        // An error or a lost connection leaves the flag false. A later updateUser success then
        // resets it without showing the dialog.
        mUserInteractor.updateAccount(context, user.getAccount().getId(), accountData, new OnResponse<AccountResponse>() {
            @Override
            public void onError(ErrorResponse errorResponse) {
                handleGeneralErrorResponse(context, errorResponse);
                mView.onRequestCompleted();
            }

            @Override
            public void onNoInternetConnection() {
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

        // The timezone callbacks never call onRequestCompleted, unlike the two update methods.
        timezonesInteractor.getTimezones(context, new OnResponse<TimezonesResponse>() {

            @Override
            public void onError(ErrorResponse errorResponse) {
                handleGeneralErrorResponse(context, errorResponse);
            }

            @Override
            public void onNoInternetConnection() {
                mView.onNoInternetConnection();
            }

            @Override
            public void onNext(TimezonesResponse response) {
                mView.setTimezones(response.getTimezones());
            }
        });
    }

    /**
     * Either shows the dialog, leaving the flag true, or switches it back to true with no dialog.
     * So a success that follows one suppressed success shows the dialog.
     */
    private void requestSucceeded() {
        if (requestSucceeded) {
            mView.showSuccessDialog(R.string.user_updated, R.string.ok);
        } else {
            requestSucceeded = true;
        }
    }
}
