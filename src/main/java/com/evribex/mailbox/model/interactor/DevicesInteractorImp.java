/*
 * Registers a device or updates its token on the server. Each method checks connectivity first and
 * routes responses through BaseObserver. The request runs on a new thread and the callbacks run on
 * the Android main thread.
 */
package com.evribex.mailbox.model.interactor;

import android.content.Context;

import com.evribex.mailbox.Interfaces.OnResponse;
import com.evribex.mailbox.data.NetworkManager;
import com.evribex.mailbox.model.response.DevicesResponse;
import com.evribex.mailbox.utils.NetworkUtils;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DevicesInteractorImp extends DevicesInteractor {

    /**
     * The String and int arguments go to NetworkManager.createDevice in that order, as token and
     * type. With no connection, only onNoInternetConnection is called and nothing is sent.
     */
    @Override
    public void createDevice(final Context context, final String deviceToken, final int deviceType, final OnResponse<DevicesResponse> listener) {
        if (!NetworkUtils.isNetworkConnected(context)) {
            listener.onNoInternetConnection();
        } else {

            Observer baseObserver = BaseObserver.getBaseObserver(context, listener, () -> createDevice(context, deviceToken, deviceType, listener));

            NetworkManager.getInstance(context)
                    .createDevice(deviceToken, deviceType)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(baseObserver);
        }
    }

    @Override
    public void updateDevice(final Context context, final int deviceId, final String deviceToken, final OnResponse<DevicesResponse> listener) {
        if (!NetworkUtils.isNetworkConnected(context)) {
            listener.onNoInternetConnection();
        } else {

            // After BaseObserver refreshes an expired token, the retry lambda reissues the same
            // update with the captured id and token.
            Observer baseObserver = BaseObserver.getBaseObserver(context, listener, () -> updateDevice(context, deviceId, deviceToken, listener));

            NetworkManager.getInstance(context)
                    .updateDevice(deviceId, deviceToken)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(baseObserver);
        }
    }
}
