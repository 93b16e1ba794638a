/*
 * Declares the operations the users screen asks of its presenter: loading a page of users for a
 * search query, deactivating a user, forcing a password reset and switching to another user.
 */
package com.evribex.mailbox.ui.users_screen.presenter;

import com.evribex.mailbox.bases.BasePresenter;
import com.evribex.mailbox.model.model.UserModel;

public abstract class UsersPresenter extends BasePresenter {

    public abstract void getUsers(String query, int page);

    public abstract void deactivateUser(UserModel user);

    public abstract void resetUserPassword(UserModel user);

    public abstract void switchUser(UserModel user);
}
