/*
 * Performs alias listing, creation, update and deactivation through NetworkManager. Each method
 * returns at once with onNoInternetConnection when offline. Otherwise it wraps the callback in a
 * BaseObserver, whose retry lambda calls the same method with the same arguments. It then
 * subscribes to the request on a new thread, with results delivered on the Android main thread.
 */
package com.evribex.mailbox.model.interactor;

import android.content.Context;

import com.evribex.mailbox.Interfaces.OnResponse;
import com.evribex.mailbox.data.NetworkManager;
import com.evribex.mailbox.model.response.BaseResponse;
import com.evribex.mailbox.model.response.UserAliasesResponse;
import com.evribex.mailbox.utils.NetworkUtils;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UserAliasesInteractorImp extends UserAliasesInteractor {

    @Override
    public void getUserAliases(Context context, int brandId, int userId, OnResponse<UserAliasesResponse> onResponse) {

        if (!NetworkUtils.isNetworkConnected(context)) {
            onResponse.onNoInternetConnection();
            return;
        }
        Observer baseObserver = BaseObserver.getBaseObserver(context, onResponse, () -> {
            getUserAliases(context, brandId, userId, onResponse);
        });

        // brandId then userId are passed to NetworkManager.getUsersAliases in that order.
        NetworkManager.getInstance(context)
                .getUsersAliases(brandId, userId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }

    @Override
    public void addUserAlias(Context context, Integer addressId, Integer brandId, Integer userId, String alias, String firstName, String lastName, OnResponse<BaseResponse> onResponse) {

        if (!NetworkUtils.isNetworkConnected(context)) {
            onResponse.onNoInternetConnection();
            return;
        }
        Observer baseObserver = BaseObserver.getBaseObserver(context, onResponse, () -> {
            addUserAlias(context, addressId, brandId, userId, alias, firstName, lastName, onResponse);
        });

        // The boxed ids and the three strings are passed through unchanged, in the same order as
        // the parameters.
        NetworkManager.getInstance(context)
                .addUserAlias(addressId, brandId, userId, alias, firstName, lastName)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }

    @Override
    public void updateUserAlias(Context context, Integer aliasId, Integer addressId, String alias, String firstName, String lastName, OnResponse<BaseResponse> onResponse) {

        if (!NetworkUtils.isNetworkConnected(context)) {
            onResponse.onNoInternetConnection();
            return;
        }
        Observer baseObserver = BaseObserver.getBaseObserver(context, onResponse, () -> {
            updateUserAlias(context, aliasId, addressId, alias, firstName, lastName, onResponse);
        });

        // An update is keyed on aliasId and carries no brand or user id, unlike addUserAlias.
        NetworkManager.getInstance(context)
                .updateUserAlias(aliasId, addressId, alias, firstName, lastName)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }

    @Override
    public void deactivateAlias(Context context, int aliasId, OnResponse<BaseResponse> onResponse) {

        if (!NetworkUtils.isNetworkConnected(context)) {
            onResponse.onNoInternetConnection();
            return;
        }
        Observer baseObserver = BaseObserver.getBaseObserver(context, onResponse, () -> {
            deactivateAlias(context, aliasId, onResponse);
        });

        // Deactivation sends only the alias id, and the callback receives a BaseResponse.
        NetworkManager.getInstance(context)
                .deactivateAlias(aliasId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }
}
