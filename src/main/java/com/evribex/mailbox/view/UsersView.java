/*
 * Callbacks for a user list screen with a selected position, a progress toggle, and messages as
 * text or int.
 */
package com.evribex.mailbox.view;

import com.evribex.mailbox.model.model.UserModel;

import java.util.ArrayList;

public interface UsersView {
    void showUsers(ArrayList<UserModel> users, int selectedPosition);

    void showProgress(boolean show);

    void showToastMessage(String message);

    void showToastMessage(int message);
}
