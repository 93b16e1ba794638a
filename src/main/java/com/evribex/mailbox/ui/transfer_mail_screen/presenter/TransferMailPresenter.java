/*
 * Abstract presenter for the transfer screen: it loads a page of users for a search term and
 * transfers one mail item to a user with a comment.
 */
package com.evribex.mailbox.ui.transfer_mail_screen.presenter;

import android.content.Context;

import com.evribex.mailbox.bases.BasePresenter;

public abstract class TransferMailPresenter extends BasePresenter {

    public abstract void getUsers(Context context, String searchTerm, int pageNumber);

    public abstract void transferItem(Context context, int id, int userCode, String comment);
}
