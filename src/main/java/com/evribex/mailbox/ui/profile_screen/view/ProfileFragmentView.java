/*
 * Defines the calls the profile presenter uses to push results to the screen: the loaded user and
 * timezone list, progress state, completion of each request, and errors shown as dialogs, toasts
 * or per-field messages.
 */
package com.evribex.mailbox.ui.profile_screen.view;

import androidx.annotation.StringRes;

import com.evribex.mailbox.model.model.AccountModel;
import com.evribex.mailbox.model.model.TimezoneModel;
import com.evribex.mailbox.model.model.UserModel;

import java.util.ArrayList;

public interface ProfileFragmentView {
    void setAccount(AccountModel account);

    void setUser(UserModel user);

    void showUser(UserModel user);

    void setTimezones(ArrayList<TimezoneModel> timezones);

    void showProgress(boolean show);

    void showToastMessage(@StringRes int message);

    void onRequestCompleted();

    void showErrorDialog(int titleRes, int messageRes, int buttonRes);

    void showSuccessDialog(int titleRes, int buttonRes);

    void onNoInternetConnection();

    void showFieldError(int fieldId, int message);
}
