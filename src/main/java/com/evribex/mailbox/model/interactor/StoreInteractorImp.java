/*
 * Fulfils the store lookups through NetworkManager, and every method has the same shape. It stops
 * with onNoInternetConnection when offline. Otherwise it wraps the callback in a BaseObserver
 * whose retry lambda calls the same method again, then subscribes to the request on a new thread
 * and observes it on the Android main thread.
 */
package com.evribex.mailbox.model.interactor;

import android.content.Context;

import com.evribex.mailbox.Interfaces.OnResponse;
import com.evribex.mailbox.data.NetworkManager;
import com.evribex.mailbox.model.response.BrandExtraSettingsResponse;
import com.evribex.mailbox.model.response.StorePlansResponse;
import com.evribex.mailbox.model.response.StoreResponse;
import com.evribex.mailbox.utils.NetworkUtils;

import java.util.ArrayList;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class StoreInteractorImp extends StoreInteractor {
    @Override
    public void getBrandExtraSettings(Context context, int brandId, OnResponse<BrandExtraSettingsResponse> onResponse) {
        // Connectivity is checked synchronously, so an offline result reaches the callback before
        // this method returns.
        if (!NetworkUtils.isNetworkConnected(context)) {
            onResponse.onNoInternetConnection();
            return;
        }

        // The retry lambda re-runs the whole method rather than resubscribing, so a repeat checks
        // the network again.
        Observer baseObserver = BaseObserver.getBaseObserver(context, onResponse, () -> {
            getBrandExtraSettings(context, brandId, onResponse);
        });

        NetworkManager.getInstance(context)
                .getBrandExtraSettings(brandId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }

    @Override
    public void getStore(Context context, int storeId, OnResponse<StoreResponse> onResponse) {
        if (!NetworkUtils.isNetworkConnected(context)) {
            onResponse.onNoInternetConnection();
            return;
        }
        Observer baseObserver = BaseObserver.getBaseObserver(context, onResponse, () -> {
            getStore(context, storeId, onResponse);
        });

        // getStore and getStoreDetails take the same storeId but call different NetworkManager
        // methods; both report a StoreResponse.
        NetworkManager.getInstance(context)
                .getStore(storeId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }


    @Override
    public void getStorePlans(Context context, int brandId, Integer userId, ArrayList<Integer> productIds, OnResponse<StorePlansResponse> onResponse) {
        if (!NetworkUtils.isNetworkConnected(context)) {
            onResponse.onNoInternetConnection();
            return;
        }
        Observer baseObserver = BaseObserver.getBaseObserver(context, onResponse, () -> {
            getStorePlans(context, brandId, userId, productIds, onResponse);
        });

        // productIds and a possibly null userId are forwarded as given. The retry lambda holds the
        // same list reference, so later changes to the list show up in a repeat.
        NetworkManager.getInstance(context)
                .getStorePlans(brandId, userId, productIds)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }

    @Override
    public void getStoreDetails(Context context, int storeId, OnResponse<StoreResponse> onResponse) {
        if (!NetworkUtils.isNetworkConnected(context)) {
            onResponse.onNoInternetConnection();
            return;
        }
        Observer baseObserver = BaseObserver.getBaseObserver(context, onResponse, () -> {
            getStoreDetails(context, storeId, onResponse);
        });

        NetworkManager.getInstance(context)
                .getStoreDetails(storeId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }
}
