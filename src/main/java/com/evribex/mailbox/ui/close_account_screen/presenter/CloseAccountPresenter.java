/*
 * Declares the presenter contract through which the close-account screen asks for an account to be
 * closed.
 */
package com.evribex.mailbox.ui.close_account_screen.presenter;

import com.evribex.mailbox.bases.BasePresenter;

public abstract class CloseAccountPresenter extends BasePresenter {
    public abstract void closeAccount(int accountNumber, Integer isDeleteAccountInfo);
}
