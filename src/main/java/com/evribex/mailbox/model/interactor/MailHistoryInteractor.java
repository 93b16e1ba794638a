/*
 * Declares one abstract operation that fetches a page of mail history for an id, selected by
 * pageToken, and reports the result to an OnResponse listener.
 */
package com.evribex.mailbox.model.interactor;

import android.content.Context;

import com.evribex.mailbox.Interfaces.OnResponse;
import com.evribex.mailbox.bases.BasePresenter;
import com.evribex.mailbox.model.response.HistoryResponse;

public abstract class MailHistoryInteractor extends BasePresenter {
    public abstract void getMailHistory(final Context context, final String id, final int pageToken, final OnResponse<HistoryResponse> listener);
}
