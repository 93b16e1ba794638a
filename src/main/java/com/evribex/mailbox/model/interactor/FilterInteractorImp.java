/*
 * Carries out filter requests for an address. Each method returns early with
 * onNoInternetConnection when offline; otherwise it builds a BaseObserver and subscribes it to the
 * matching NetworkManager call. Requests run on a new thread, and results are delivered on the
 * Android main thread. Each observer carries a lambda that calls the same method with the same
 * arguments, which BaseObserver runs after refreshing an expired token.
 */
package com.evribex.mailbox.model.interactor;

import android.content.Context;

import com.evribex.mailbox.Interfaces.OnResponse;
import com.evribex.mailbox.data.NetworkManager;
import com.evribex.mailbox.model.model.UserDefinedRuleModel;
import com.evribex.mailbox.model.response.BaseResponse;
import com.evribex.mailbox.model.response.GetFilterResponse;
import com.evribex.mailbox.utils.NetworkUtils;

import java.util.ArrayList;
import java.util.HashMap;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FilterInteractorImp extends FilterInteractor {

    @Override
    public void getAutoScanFilter(final Context context, final int addressId, final OnResponse<GetFilterResponse> listener) {

        // Without a connection, the listener gets onNoInternetConnection only, with no request and
        // no other callback.
        if (!NetworkUtils.isNetworkConnected(context)) {
            listener.onNoInternetConnection();
        } else {

            // The retry re-enters this method, so it checks connectivity again and subscribes a
            // new observer.
            Observer baseObserver = BaseObserver.getBaseObserver(context, listener, () -> getAutoScanFilter(context, addressId, listener));

            // subscribeOn runs the call on a newly created thread, and observeOn delivers the
            // observer's callbacks on the Android main thread.
            NetworkManager.getInstance(context)
                    .getAutoScanFilter(addressId)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(baseObserver);
        }
    }

    @Override
    public void editAutoScanFilter(final Context context, final int addressId, final int filterId, final boolean isOn, final OnResponse<BaseResponse> listener) {

        if (!NetworkUtils.isNetworkConnected(context)) {
            listener.onNoInternetConnection();
        } else {

            Observer baseObserver = BaseObserver.getBaseObserver(context, listener, () -> editAutoScanFilter(context, addressId, filterId, isOn, listener));

            // The boolean is sent as a one-entry map through the editFilter overload that takes a
            // map rather than a rule model: isOn true gives {status: 1} and false gives {status:
            // 0}. The double-brace form builds an anonymous HashMap subclass.
            HashMap<String, Integer> params = new HashMap<String, Integer>() {{
                put("status", isOn ? 1 : 0);
            }};

            NetworkManager.getInstance(context)
                    .editFilter(addressId, filterId, params)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(baseObserver);
        }
    }

    @Override
    public void getFilters(final Context context, final int addressId, final int actionId, final OnResponse<GetFilterResponse> listener) {

        if (!NetworkUtils.isNetworkConnected(context)) {
            listener.onNoInternetConnection();
        } else {

            // actionId goes to NetworkManager.getFilters unchanged, after addressId.
            Observer baseObserver = BaseObserver.getBaseObserver(context, listener, () -> getFilters(context, addressId, actionId, listener));

            NetworkManager.getInstance(context)
                    .getFilters(addressId, actionId)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(baseObserver);
        }
    }

    @Override
    public void deleteFilters(final Context context, final int addressId, final ArrayList<Integer> filterIds, final OnResponse<BaseResponse> listener) {

        if (!NetworkUtils.isNetworkConnected(context)) {
            listener.onNoInternetConnection();
        } else {

            // The lambda captures the filterIds list by reference, so a retry sends whatever the
            // list contains at retry time. Callers must not change the list while the request is
            // pending.
            Observer baseObserver = BaseObserver.getBaseObserver(context, listener, () -> deleteFilters(context, addressId, filterIds, listener));

            NetworkManager.getInstance(context)
                    .deleteFilters(addressId, filterIds)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(baseObserver);
        }
    }

    @Override
    public void addFilter(final Context context, final int addressId, final UserDefinedRuleModel ruleModel, final OnResponse<BaseResponse> listener) {

        if (!NetworkUtils.isNetworkConnected(context)) {
            listener.onNoInternetConnection();
        } else {

            // The same holds for ruleModel: a retry sends the same object, including any changes
            // made to it after this call.
            Observer baseObserver = BaseObserver.getBaseObserver(context, listener, () -> addFilter(context, addressId, ruleModel, listener));

            NetworkManager.getInstance(context)
                    .addFilter(addressId, ruleModel)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(baseObserver);
        }
    }

    @Override
    public void editFilter(final Context context, final int addressId, final int ruleId, final UserDefinedRuleModel ruleModel, final OnResponse<BaseResponse> listener) {

        if (!NetworkUtils.isNetworkConnected(context)) {
            listener.onNoInternetConnection();
        } else {

            Observer baseObserver = BaseObserver.getBaseObserver(context, listener, () -> editFilter(context, addressId, ruleId, ruleModel, listener));

            // Editing a rule sends the whole rule model for ruleId, unlike editAutoScanFilter,
            // which sends only the status map.
            NetworkManager.getInstance(context)
                    .editFilter(addressId, ruleId, ruleModel)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(baseObserver);
        }
    }

    @Override
    public void editFilterPriority(final Context context, final int addressId, final int ruleId, final int newPriority, final OnResponse<BaseResponse> listener) {

        if (!NetworkUtils.isNetworkConnected(context)) {
            listener.onNoInternetConnection();
        } else {

            Observer baseObserver = BaseObserver.getBaseObserver(context, listener, () -> editFilterPriority(context, addressId, ruleId, newPriority, listener));

            // Sends only the rule id and its new priority for that address.
            NetworkManager.getInstance(context)
                    .editFilterPriority(addressId, ruleId, newPriority)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(baseObserver);
        }
    }
}
