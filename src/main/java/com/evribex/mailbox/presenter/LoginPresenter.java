/*
 * Declares the login screen's presenter actions: logging in, opening forgot-password and sign-up,
 * and reacting to edits of the credential fields.
 */
package com.evribex.mailbox.presenter;

import android.content.Context;

public abstract class LoginPresenter extends BasePresenter {

    public abstract void login(Context context, String email, String password);

    public abstract void forgotPassword(Context context);

    public abstract void signUp(Context context);

    public abstract void onTextChanged(String email, String password);
}
