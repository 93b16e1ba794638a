/*
 * Callbacks the transfer presenter uses to drive its screen: list users by page, show toasts and
 * progress, reload users, and finish after a transfer or close.
 */
package com.evribex.mailbox.ui.transfer_mail_screen.view;

import com.evribex.mailbox.model.model.UserModel;

import java.util.ArrayList;

public interface TransferMailView {
    void showUsers(ArrayList<UserModel> usersModel, int pageNumber);

    void showToastMessage(int id);

    void showProgress(boolean showProgress);

    void refreshUsers();

    void onItemTransferred();

    void close();
}
