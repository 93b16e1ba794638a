/*
 * Operations a users screen offers: toggling progress, checking search text, toasts by resource id
 * or text, listing users with a count, and going back.
 */
package com.evribex.mailbox.ui.users_screen.view;

import com.evribex.mailbox.model.model.UserModel;

import java.util.ArrayList;

public interface UsersView {
    void showProgress(boolean show);
    Boolean isSearchTextValid(String searchText);
    void showToastMessage(int res);
    void showToastMessage(String message);
    void showUsers(ArrayList<UserModel> users, int usersCount);
    void onBackPressed();
}
