/*
 * Abstract presenter whose subclasses implement submit, given a context and an email.
 */
package com.evribex.mailbox.presenter;

import android.content.Context;

public abstract class ForgotPasswordPresenter extends BasePresenter {
    public abstract void submit(final Context context, String email);
}
