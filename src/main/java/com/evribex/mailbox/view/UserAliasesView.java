/*
 * Callbacks for a screen listing user aliases with one selected position; messages come as text or
 * as an int.
 */
package com.evribex.mailbox.view;

import com.evribex.mailbox.model.model.UserAliasesModel;

import java.util.ArrayList;

public interface UserAliasesView {
    void showUsers(ArrayList<UserAliasesModel> users, int selectedPosition);

    void showProgress(boolean show);

    void showToastMessage(String message);

    void showToastMessage(int message);
}
