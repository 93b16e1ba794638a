/*
 * Saves a user's email notification settings through the user interactor and reports the outcome
 * on the view. Progress is shown when the request starts and is hidden in each callback branch
 * before any message appears. Errors go to the shared general handler, a missing connection shows
 * its own message, and success shows a confirmation without reading the returned user response.
 */
package com.evribex.mailbox.presenter;

import android.content.Context;

import com.evribex.mailbox.Interfaces.OnResponse;
import com.evribex.mailbox.R;
import com.evribex.mailbox.model.interactor.UserInteractor;
import com.evribex.mailbox.model.interactor.UserInteractorImp;
import com.evribex.mailbox.model.model.EmailNotificationSettingsModel;
import com.evribex.mailbox.model.response.ErrorResponse;
import com.evribex.mailbox.model.response.UserResponse;
import com.evribex.mailbox.view.EmailNotificationsView;

public class EmailNotificationsPresenter extends BasePresenter {

    EmailNotificationsView emailNotificationsView;
    UserInteractor userInteractor;
    Context context;
    public EmailNotificationsPresenter(Context context, EmailNotificationsView emailNotificationsView) {
        this.context = context;
        this.emailNotificationsView = emailNotificationsView;
        userInteractor = new UserInteractorImp();
    }

    /**
     * Sends the given settings model for userId in one request. The presenter keeps no state
     * between calls, so each call makes its own request.
     */
    public void updateNotificationSettings(int userId, EmailNotificationSettingsModel emailNotificationSettingsModel){
        emailNotificationsView.showProgress(true);
        userInteractor.updateEmailNotificationSettings(context, userId, emailNotificationSettingsModel, new OnResponse<UserResponse>() {
            @Override
            public void onError(ErrorResponse errorResponse) {
                emailNotificationsView.showProgress(false);
                handleGeneralErrorResponse(context, errorResponse);
            }

            @Override
            public void onNoInternetConnection() {
                emailNotificationsView.showProgress(false);
                emailNotificationsView.showToastMessage(R.string.error_no_internet_connection);
            }

            @Override
            public void onNext(UserResponse userResponse) {
                emailNotificationsView.showProgress(false);
                emailNotificationsView.showToastMessage(R.string.email_notifications_success_message);
            }
        });
    }
}
