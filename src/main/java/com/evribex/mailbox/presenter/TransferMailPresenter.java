/*
 * Declares mail-transfer operations: searching users by text within an account and transferring an
 * item with a note.
 */
package com.evribex.mailbox.presenter;

import android.content.Context;

public abstract class TransferMailPresenter extends BasePresenter {

    public abstract void getUsers(Context context, String text, int accountId);

    public abstract void transferItem(Context context,int userId, int accountId, String note);
}
