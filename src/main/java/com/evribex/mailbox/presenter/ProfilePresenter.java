/*
 * Declares profile operations: loading timezones and the user, and sending user or account changes
 * as string key-value maps, each run with a Context.
 */
package com.evribex.mailbox.presenter;

import android.content.Context;

import java.util.HashMap;

public abstract class ProfilePresenter extends BasePresenter {

    public abstract void getTimezones(Context context);

    public abstract void getUser(Context context);

    public abstract void updateUser(Context context, HashMap<String, String> userData);

    public abstract void updateAccount(Context context, HashMap<String, String> userData);
}
