/*
 * Declares the profile screen's four operations: load the user, update the user, update the
 * account and load the timezones. Each one takes a Context.
 */
package com.evribex.mailbox.ui.profile_screen.presenter;

import android.content.Context;

import com.evribex.mailbox.bases.BasePresenter;

import java.util.HashMap;

public abstract class ProfilePresenter extends BasePresenter {

    public abstract void getUser(Context context);

    public abstract void updateUser(Context context, HashMap<String, String> userData);

    public abstract void updateAccount(Context context, HashMap<String, String> accountData);

    public abstract void getTimezones(Context context);
}
