/*
 * Carries out the shipment-level operations over NetworkManager's RxJava observables. Each method
 * first checks connectivity and, when offline, reports onNoInternetConnection without making a
 * request. Otherwise it builds a BaseObserver around the callback and a lambda that calls the same
 * method again with the same arguments. It then subscribes on a new thread and observes on the
 * Android main thread, so the callback runs there. The class holds no state.
 */
package com.evribex.mailbox.model.interactor;

import android.content.Context;

import com.evribex.mailbox.Interfaces.OnResponse;
import com.evribex.mailbox.data.NetworkManager;
import com.evribex.mailbox.model.response.BaseResponse;
import com.evribex.mailbox.model.response.ShipmentItemResponse;
import com.evribex.mailbox.model.response.ShipmentItemsResponse;
import com.evribex.mailbox.utils.NetworkUtils;

import java.util.ArrayList;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ShipmentItemsInteractorImp extends ShipmentItemsInteractor {

    @Override
    public void getPendingShipment(Context context, Integer userId, OnResponse<ShipmentItemsResponse> onResponse) {
        if (!NetworkUtils.isNetworkConnected(context)) {
            onResponse.onNoInternetConnection();
            return;
        }
        Observer baseObserver = BaseObserver.getBaseObserver(context, onResponse, () -> {
            // A repeat re-enters getPendingShipment, so it repeats the offline check and creates a
            // new observer and subscription.
            getPendingShipment(context, userId, onResponse);
        });

        // userId is forwarded unchanged, null included, to getPendingShipments.
        NetworkManager.getInstance(context)
                .getPendingShipments(userId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }

    @Override
    public void getCompletedShipment(Context context, Integer userId, OnResponse<ShipmentItemsResponse> onResponse) {
        if (!NetworkUtils.isNetworkConnected(context)) {
            onResponse.onNoInternetConnection();
            return;
        }
        Observer baseObserver = BaseObserver.getBaseObserver(context, onResponse, () -> {
            getCompletedShipment(context, userId, onResponse);
        });

        // Same as the pending request, except the request goes to getCompletedShipments.
        NetworkManager.getInstance(context)
                .getCompletedShipments(userId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }

    @Override
    public void getShipment(Context context, int shipmentId, OnResponse<ShipmentItemResponse> onResponse) {
        if (!NetworkUtils.isNetworkConnected(context)) {
            onResponse.onNoInternetConnection();
            return;
        }
        Observer baseObserver = BaseObserver.getBaseObserver(context, onResponse, () -> {
            getShipment(context, shipmentId, onResponse);
        });

        // A single shipment is fetched by its int id, and the result arrives as a
        // ShipmentItemResponse rather than a list.
        NetworkManager.getInstance(context)
                .getShipment(shipmentId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }

    @Override
    public void cancelShipment(Context context, int shipmentId, OnResponse<BaseResponse> onResponse) {
        if (!NetworkUtils.isNetworkConnected(context)) {
            onResponse.onNoInternetConnection();
            return;
        }
        Observer baseObserver = BaseObserver.getBaseObserver(context, onResponse, () -> {
            cancelShipment(context, shipmentId, onResponse);
        });

        // cancelShipments is called with the single shipmentId, and the callback only receives a
        // BaseResponse.
        NetworkManager.getInstance(context)
                .cancelShipments(shipmentId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }

    /**
     * Arguments go to NetworkManager.editShipment in the order received; addressId is the only
     * boxed value among them and is passed as given, null included.
     */
    @Override
    public void editShipment(Context context, int shipmentItemId, ArrayList<Integer> shipmentIds, int methodId, int serviceId, Integer addressId, int methodPaymentId, String reference, int shippingId, OnResponse<BaseResponse> onResponse) {
        if (!NetworkUtils.isNetworkConnected(context)) {
            onResponse.onNoInternetConnection();
            return;
        }
        Observer baseObserver = BaseObserver.getBaseObserver(context, onResponse, () -> {
            editShipment(context, shipmentItemId, shipmentIds, methodId, serviceId, addressId, methodPaymentId, reference, shippingId, onResponse);
        });

        NetworkManager.getInstance(context)
                .editShipment(shipmentItemId, shipmentIds, methodId, serviceId, addressId, methodPaymentId, reference, shippingId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }
}
