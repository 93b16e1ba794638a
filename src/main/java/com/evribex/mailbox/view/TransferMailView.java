/*
 * Callbacks for a screen that lists users with one selected position, reports a finished transfer,
 * reloads its users and closes itself.
 */
package com.evribex.mailbox.view;

import com.evribex.mailbox.model.model.UserModel;

import java.util.ArrayList;

public interface TransferMailView {
    void showUsers(ArrayList<UserModel> users, int selectedPosition);

    void showProgress(boolean show);

    void showToastMessage(int message);

    void onItemTransferred();

    void refreshUsers();

    void close();
}
