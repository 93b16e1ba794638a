/*
 * Presenter contract for the inactive-account screen: activate the account or log out.
 */
package com.evribex.mailbox.ui.inactive_user_screen.presenter;

import com.evribex.mailbox.bases.BasePresenter;

public abstract class InactiveUserPresenter extends BasePresenter {
    public abstract void activateUser();

    public abstract void logout();
}
