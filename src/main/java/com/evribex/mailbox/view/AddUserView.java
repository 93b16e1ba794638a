/*
 * Callbacks for a user form: it shows messages, progress, and separate name and email errors. It
 * also receives time zones, closes, and is told when a user is restored or deactivated.
 */
package com.evribex.mailbox.view;

import com.evribex.mailbox.model.model.TimezoneModel;

import java.util.ArrayList;

public interface AddUserView {
    void showToastMessage(int resource);

    void showToastMessage(String message);

    void showProgress(boolean show);

    void showNameError(String error);

    void showEmailError(String error);

    void setTimezones(ArrayList<TimezoneModel> timezones);

    void close();

    void onUserRestored();

    void onUserDeactivated();
}
