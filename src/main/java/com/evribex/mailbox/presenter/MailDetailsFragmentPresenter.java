/*
 * Declares the actions the mail details fragment can request: recycling an item after a day count,
 * cancelling recycle or rescan or open requests, rescanning with an envelope id and note,
 * shipping, restoring, deleting, marking read, renaming a sender by envelope number, and
 * downloading.
 */
package com.evribex.mailbox.presenter;

import android.app.Activity;
import android.content.Context;

import java.io.OutputStream;

public abstract class MailDetailsFragmentPresenter extends BasePresenter {
    public abstract void recycleItem(Context context, Integer itemId, int daysCount);

    public abstract void cancelRecycleItem(Context context, Integer itemId);

    public abstract void deleteDigitalCopy(Context context, Integer itemId);

    public abstract void shipItem(Context context, Integer itemId);

    public abstract void restoreItem(Context context, Integer itemId);

    public abstract void rescanItem(Context context, Integer itemId, Integer itemEnvelopeId, String note);

    public abstract void cancelRescanItem(Context context, Integer itemId);

    public abstract void openItem(Context context, Integer itemId);

    public abstract void cancelOpenItem(Context context, Integer itemId);

    public abstract void onMailActionComplete(Context context);

    public abstract void setItemsSection(String section);

    public abstract void markItemAsRead(Context context, Integer itemId);

    public abstract void permanentlyDeleteItem(Context context, Integer itemId);

    /**
     * downloadItem is the only action here that takes an Activity instead of a Context, and
     * saveDownloadedFile receives an OutputStream with no item id.
     */
    public abstract void downloadItem(Activity context, Integer itemId);

    public abstract void saveDownloadedFile(OutputStream fileOutputStream);

    public abstract void editSender(Context context, String envelopeNumber, String newSenderName);
}
