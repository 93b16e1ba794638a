/*
 * Fetches the requested page of addresses for the signed-in account and reports through
 * BaseObserver. It sends nothing and calls only onNoInternetConnection when offline. The request
 * runs on a new thread and the callbacks run on the Android main thread.
 */
package com.evribex.mailbox.model.interactor;

import android.content.Context;

import com.evribex.mailbox.Interfaces.OnResponse;
import com.evribex.mailbox.data.NetworkManager;
import com.evribex.mailbox.data.preferences.SharedPreferencesManager;
import com.evribex.mailbox.model.model.UserModel;
import com.evribex.mailbox.model.response.AddressesResponse;
import com.evribex.mailbox.utils.NetworkUtils;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AddressesInteractorImp extends AddressesInteractor {

    @Override
    public void getAddresses(final Context context, final int page, final OnResponse<AddressesResponse> listener) {

        if (!NetworkUtils.isNetworkConnected(context)) {
            listener.onNoInternetConnection();
        } else {

            // The account id comes from the user stored under USER_OBJECT, which BaseObserver
            // saves on a 200 UserResponse. The stored user and its account must already exist when
            // this runs.
            UserModel userModel = (UserModel) SharedPreferencesManager.instance
                    .getPreferenceObject("USER_OBJECT", UserModel.class);

            // After a token refresh, the retry reruns this whole method, which rereads the stored
            // user.
            Observer baseObserver = BaseObserver.getBaseObserver(context, listener, () -> getAddresses(context, page, listener));

            NetworkManager.getInstance(context)
                    .getAddresses(userModel.getAccount().getId(), page)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(baseObserver);
        }
    }
}
