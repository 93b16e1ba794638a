/*
 * Implements each sign-up call with the same three steps. First it bails out through
 * onNoInternetConnection when offline. Next it wraps the callback in a BaseObserver, together with
 * a lambda that re-enters the same method with the same arguments. Last it subscribes to the
 * matching NetworkManager Observable. The request runs on a new thread and results are observed on
 * the Android main thread, so OnResponse callbacks can touch views. Each call builds a fresh
 * observer and subscription, and no state is kept between calls.
 */
package com.evribex.mailbox.model.interactor;

import android.content.Context;

import com.evribex.mailbox.Interfaces.OnResponse;
import com.evribex.mailbox.api.NetworkManager;
import com.evribex.mailbox.model.model.SignUpAccountModel;
import com.evribex.mailbox.model.response.BaseResponse;
import com.evribex.mailbox.model.response.BrandAddressesResponse;
import com.evribex.mailbox.model.response.StorePlansResponse;
import com.evribex.mailbox.utils.NetworkUtils;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SignUpInteractorImp extends SignUpInteractor {
    @Override
    public void getBrandAddresses(Context context, String authorization, String filter, String brandId, int page, OnResponse<BrandAddressesResponse> onResponse) {
        // The offline check comes first so that no observer or request is created; in that case
        // the caller gets onNoInternetConnection and nothing else.
        if (!NetworkUtils.isNetworkConnected(context)) {
            onResponse.onNoInternetConnection();
            return;
        }

        // The lambda calls this method again rather than resubscribing, so any repeat made through
        // it re-checks connectivity and builds a new observer and request.
        Observer<BrandAddressesResponse> observer = BaseObserver.getBaseObserver(context, onResponse,
                () -> getBrandAddresses(context, authorization, filter, brandId, page, onResponse));

        // subscribeOn places the request on a new thread for each call, and observeOn moves the
        // results to the main thread before the observer sees them.
        NetworkManager.getInstance(context).getBrandAddresses(authorization, filter, brandId, page)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    @Override
    public void getStorePlans(Context context, int storeId, OnResponse<StorePlansResponse> onResponse) {
        if (!NetworkUtils.isNetworkConnected(context)) {
            onResponse.onNoInternetConnection();
            return;
        }

        Observer<StorePlansResponse> observer = BaseObserver.getBaseObserver(context, onResponse,
                () -> getStorePlans(context, storeId, onResponse));

        NetworkManager.getInstance(context).getStorePlans(storeId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    @Override
    public void registerAccountLead(Context context, int storeId, int createdByUserId, int shippingAddressCountryId, int shippingAddressStateId, String firstName, String lastName, String email, String phone, String company, String shippingAddress, String city, String zipcode, boolean hasMarketingConsent, OnResponse<BaseResponse> onResponse) {
        if (!NetworkUtils.isNetworkConnected(context)) {
            onResponse.onNoInternetConnection();
            return;
        }

        // All thirteen lead values are captured, so a repeat through this lambda sends the same
        // lead again.
        Observer<BaseResponse> observer = BaseObserver.getBaseObserver(context, onResponse,
                () -> registerAccountLead(context, storeId, createdByUserId, shippingAddressCountryId, shippingAddressStateId, firstName, lastName, email, phone, company, shippingAddress, city, zipcode, hasMarketingConsent, onResponse));

        NetworkManager.getInstance(context).registerAccountLead(storeId, createdByUserId, shippingAddressCountryId, shippingAddressStateId, firstName, lastName, email, phone, company, shippingAddress, city, zipcode, hasMarketingConsent)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    @Override
    public void createActiveAccount(Context context, int storeId, SignUpAccountModel account, OnResponse<BaseResponse> onResponse) {
        if (!NetworkUtils.isNetworkConnected(context)) {
            onResponse.onNoInternetConnection();
            return;
        }

        // The same account object is captured by reference, so any changes made to it before a
        // repeat are sent in that repeat.
        Observer<BaseResponse> observer = BaseObserver.getBaseObserver(context, onResponse,
                () -> createActiveAccount(context, storeId, account, onResponse));

        NetworkManager.getInstance(context).createActiveAccount(storeId, account)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }
}
