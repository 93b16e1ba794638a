/*
 * Presenter contract for the reset-password screen, adding reset submission, a check on each edit
 * and logout to what BasePresenter provides.
 */
package com.evribex.mailbox.ui.reset_password_screen.presenter;

import android.content.Context;

import com.evribex.mailbox.bases.BasePresenter;

public abstract class ResetPasswordPresenter extends BasePresenter {

    public abstract void reset(Context context, String password, String confirmPassword, String resetToken);
    public abstract void onTextChanged(String password, String confirmPassword);
    public abstract void logout(Context context);
}
