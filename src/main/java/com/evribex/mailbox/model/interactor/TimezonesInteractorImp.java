/*
 * Fetches the time zone list from NetworkManager. When offline it calls onNoInternetConnection and
 * stops. Otherwise it wraps the callback in a BaseObserver whose retry lambda calls getTimezones
 * again, runs the request on a new thread and delivers the result on the Android main thread.
 */
package com.evribex.mailbox.model.interactor;

import android.content.Context;

import com.evribex.mailbox.Interfaces.OnResponse;
import com.evribex.mailbox.data.NetworkManager;
import com.evribex.mailbox.model.response.TimezonesResponse;
import com.evribex.mailbox.utils.NetworkUtils;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TimezonesInteractorImp extends TimezonesInteractor {

    @Override
    public void getTimezones(Context context, OnResponse<TimezonesResponse> onResponse) {

        if (!NetworkUtils.isNetworkConnected(context)) {
            onResponse.onNoInternetConnection();
            return;
        }
        Observer baseObserver = BaseObserver.getBaseObserver(context, onResponse, () -> {
            getTimezones(context, onResponse);
        });

        // The result is observed on the main thread, so the callback can update the UI directly.
        NetworkManager.getInstance(context)
                .getTimezones()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }

}
