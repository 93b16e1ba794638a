/*
 * Fetches a page of mail history through the NetworkManager singleton, following the same flow as
 * the mail action requests. An offline check answers with onNoInternetConnection and makes no
 * request. Otherwise a BaseObserver is given a callback that reruns the call with the same id and
 * pageToken, the request runs on a new thread, and results arrive on the Android main thread.
 */
package com.evribex.mailbox.model.interactor;

import android.content.Context;

import com.evribex.mailbox.Interfaces.OnResponse;
import com.evribex.mailbox.data.NetworkManager;
import com.evribex.mailbox.model.response.HistoryResponse;
import com.evribex.mailbox.utils.NetworkUtils;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MailHistoryInteractorImp extends MailHistoryInteractor {
    @Override
    public void getMailHistory(final Context context, final String id, final int pageToken, final OnResponse<HistoryResponse> listener) {
        if (!NetworkUtils.isNetworkConnected(context)) {
            listener.onNoInternetConnection();
            return;
        }
        final Observer baseObserver = BaseObserver.getBaseObserver(context, listener, () -> getMailHistory(context, id, pageToken, listener));
        NetworkManager.getInstance(context).getMailHistory(id, pageToken)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }
}
