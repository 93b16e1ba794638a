/*
 * Sets out the two actions of the reset-password screen: submitting a new password with a token,
 * and reacting to edits in the two fields.
 */
package com.evribex.mailbox.presenter;

import android.content.Context;

public abstract class ResetPasswordPresenter extends BasePresenter {
    public abstract void reset(Context context, String password, String confirmPassword, String token);
    public abstract void onTextChanged(String password, String confirmPassword);
}
