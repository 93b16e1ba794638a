/*
 * Abstract contract for the all-mails screen. It covers a creation hook, a completion hook, an
 * unread count query, and batch actions that each take the affected mail ids as a list.
 */
package com.evribex.mailbox.presenter;

import android.content.Context;

import java.util.ArrayList;

public abstract class AllMailsFragmentPresenter extends BasePresenter {
    public abstract void onMailActionComplete(Context context);

    public abstract void getUnreadCount(Context context);

    public abstract void onCreate(Context context);

    public abstract void shipItems(Context context, ArrayList<Integer> mailIds, int addressId);

    public abstract void cancelOpenItems(Context context, ArrayList<Integer> mailIds);

    public abstract void deleteDigitalCopies(Context context, ArrayList<Integer> mailIds);

    public abstract void openItems(Context context, ArrayList<Integer> mailIds);

    public abstract void recycleItems(Context context, ArrayList<Integer> mailIds, int recycle_action);

    public abstract void restoreItems(Context context, ArrayList<Integer> mailIds);

    public abstract void permanentlyDeleteItems(Context context, ArrayList<Integer> mailIds);

    /**
     * recycleClicked also carries a list of mail detail strings alongside the ids, and shipItems
     * alone takes a target addressId.
     */
    public abstract void recycleClicked(Context activity, ArrayList<Integer> mailIds, ArrayList<String> mailDetails);

    public abstract void cancelRecycle(Context activity, ArrayList<Integer> mailIds);
}
