/*
 * Callbacks for a profile screen: it receives the user, the account and a time zone list. It shows
 * progress, completion and no-connection notices, error and success dialogs, and field errors
 * where one int picks the field and another the message.
 */
package com.evribex.mailbox.view;

import com.evribex.mailbox.model.model.AccountModel;
import com.evribex.mailbox.model.model.TimezoneModel;
import com.evribex.mailbox.model.model.UserModel;

import java.util.ArrayList;

public interface ProfileFragmentView {
    void showToastMessage(int resource);

    void showUser(UserModel user);

    void showProgress(boolean show);

    void onRequestCompleted();

    void onNoInternetConnection();

    void showErrorDialog(int title, int description, int button);

    void showSuccessDialog(int title, int description);

    void showFieldError(int field, int resource);

    void setAccount(AccountModel account);

    void setUser(UserModel user);

    void setTimezones(ArrayList<TimezoneModel> timezones);
}
