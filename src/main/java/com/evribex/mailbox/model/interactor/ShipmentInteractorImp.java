/*
 * Carries out the shipping operations by turning each request into an RxJava call on
 * NetworkManager. Every method follows one path. If NetworkUtils reports no connection, it calls
 * onNoInternetConnection and returns without touching the network. Otherwise it builds an observer
 * from BaseObserver, passing the callback and a lambda that re-invokes the same method with the
 * same arguments. It then subscribes that observer to the NetworkManager observable, running the
 * request on a new background thread and delivering results on the Android main thread. The class
 * has no fields, so calls share no state beyond the stored user preference read by the destination
 * methods.
 */
package com.evribex.mailbox.model.interactor;

import android.content.Context;

import com.evribex.mailbox.Interfaces.OnResponse;
import com.evribex.mailbox.data.NetworkManager;
import com.evribex.mailbox.data.preferences.SharedPreferencesManager;
import com.evribex.mailbox.model.model.CustomsModel;
import com.evribex.mailbox.model.model.UserModel;
import com.evribex.mailbox.model.response.ActionsResponse;
import com.evribex.mailbox.model.response.BaseResponse;
import com.evribex.mailbox.model.response.CountriesResponse;
import com.evribex.mailbox.model.response.HsCodeResponse;
import com.evribex.mailbox.model.response.MethodsResponse;
import com.evribex.mailbox.model.response.ShipmentDestinationsResponse;
import com.evribex.mailbox.model.response.StatesResponse;
import com.evribex.mailbox.model.response.TerritoriesResponse;
import com.evribex.mailbox.utils.NetworkUtils;

import java.util.ArrayList;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ShipmentInteractorImp extends ShipmentInteractor {

    @Override
    public void getCountries(Context context, OnResponse<CountriesResponse> onResponse) {

        // The offline check runs first, so the callback gets onNoInternetConnection synchronously
        // on the caller's thread and no observer or request is created.
        if (!NetworkUtils.isNetworkConnected(context)) {
            onResponse.onNoInternetConnection();
            return;
        }
        // The lambda calls getCountries again rather than resubscribing to the old observable, so
        // a repeat passes back through the connectivity check and gets a fresh BaseObserver.
        Observer baseObserver = BaseObserver.getBaseObserver(context, onResponse, () -> {
            getCountries(context, onResponse);
        });

        // subscribeOn puts the request on a newly created thread, and observeOn hands results back
        // to the Android main thread, where view updates must happen; without observeOn the
        // callback would run on the worker thread.
        NetworkManager.getInstance(context)
                .getCountries()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }

    @Override
    public void getStates(Context context, String countryCode, OnResponse<StatesResponse> onResponse) {
        // Delegates with a null territoryId, so both overloads share one request path.
        getStates(context, countryCode, null, onResponse);
    }

    @Override
    public void getStates(Context context, String countryCode, Integer territoryId, OnResponse<StatesResponse> onResponse) {
        if (!NetworkUtils.isNetworkConnected(context)) {
            onResponse.onNoInternetConnection();
            return;
        }
        Observer baseObserver = BaseObserver.getBaseObserver(context, onResponse, () -> {
            getStates(context, countryCode, territoryId, onResponse);
        });

        // territoryId is forwarded exactly as given, null included, to NetworkManager.getStates.
        NetworkManager.getInstance(context)
                .getStates(countryCode, territoryId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }

    @Override
    public void getShipmentDestinations(Context context, OnResponse<ShipmentDestinationsResponse> onResponse) {
        if (!NetworkUtils.isNetworkConnected(context)) {
            onResponse.onNoInternetConnection();
            return;
        }

        // The user object is read from preferences under the USER_OBJECT key on every call,
        // retries included, so each request uses the code number of whichever user is stored at
        // that moment.
        UserModel modelUser = (UserModel) SharedPreferencesManager.instance.getPreferenceObject("USER_OBJECT", UserModel.class);

        Observer baseObserver = BaseObserver.getBaseObserver(context, onResponse, () -> {
            getShipmentDestinations(context, onResponse);
        });

        NetworkManager.getInstance(context)
                .getShipmentDestinations(modelUser.getUserCodeNum())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }

    /**
     * Arguments are forwarded to NetworkManager.getMethods in the order received, with the two
     * Integer values passed through as given, null included.
     */
    @Override
    public void getMethods(Context context, ArrayList<Integer> itemsIds, int cpCarrierAccountId, int serviceId, int methodId, Integer stateId, Integer countryId, OnResponse<MethodsResponse> onResponse) {
        if (!NetworkUtils.isNetworkConnected(context)) {
            onResponse.onNoInternetConnection();
            return;
        }
        Observer baseObserver = BaseObserver.getBaseObserver(context, onResponse, () -> {
            getMethods(context, itemsIds, cpCarrierAccountId, serviceId, methodId, stateId, countryId, onResponse);
        });

        NetworkManager.getInstance(context)
                .getMethods(itemsIds, cpCarrierAccountId, serviceId, methodId, stateId, countryId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }

    @Override
    public void ship(Context context, ArrayList<Integer> shipmentItemIds, int productId, int serviceId, Integer methodId, int addressId, String timeZone, int paymentMethodId, ArrayList<CustomsModel> customs, OnResponse<ActionsResponse> onResponse) {
        if (!NetworkUtils.isNetworkConnected(context)) {
            onResponse.onNoInternetConnection();
            return;
        }
        // The retry lambda captures the same customs list reference, so a repeat sends whatever
        // that list holds when the repeat runs.
        Observer baseObserver = BaseObserver.getBaseObserver(context, onResponse, () -> {
            ship(context, shipmentItemIds, productId, serviceId, methodId, addressId, timeZone, paymentMethodId, customs, onResponse);
        });

        NetworkManager.getInstance(context)
                .ship(shipmentItemIds, productId, serviceId, methodId, addressId, timeZone, paymentMethodId, customs)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }

    @Override
    public void shipWithSignature(Context context, ArrayList<Integer> shipmentItemIds, int productId, int serviceId, Integer methodId, int addressId, String timeZone, int paymentMethodId,  ArrayList<CustomsModel> customs, String signature, OnResponse<ActionsResponse> onResponse) {
        if (!NetworkUtils.isNetworkConnected(context)) {
            onResponse.onNoInternetConnection();
            return;
        }
        Observer baseObserver = BaseObserver.getBaseObserver(context, onResponse, () -> {
            shipWithSignature(context, shipmentItemIds, productId, serviceId, methodId, addressId,timeZone, paymentMethodId, customs, signature, onResponse);
        });

        // Calls the NetworkManager.ship overload that takes a trailing signature; the other
        // arguments go in the same order as in ship.
        NetworkManager.getInstance(context)
                .ship(shipmentItemIds, productId, serviceId, methodId, addressId, timeZone, paymentMethodId, customs, signature)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }

    @Override
    public void deleteShipmentDestinations(Context context, String id, OnResponse<BaseResponse> onResponse) {
        if (!NetworkUtils.isNetworkConnected(context)) {
            onResponse.onNoInternetConnection();
            return;
        }
        // Same stored-user read as in getShipmentDestinations. The code number is converted with
        // String.valueOf because deleteShipmentDestination receives it as a String, alongside the
        // destination id.
        UserModel modelUser = (UserModel) SharedPreferencesManager.instance.getPreferenceObject("USER_OBJECT", UserModel.class);

        Observer baseObserver = BaseObserver.getBaseObserver(context, onResponse, () -> {
            deleteShipmentDestinations(context, id, onResponse);
        });

        NetworkManager.getInstance(context)
                .deleteShipmentDestination(String.valueOf(modelUser.getUserCodeNum()), id)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }

    @Override
    public void getHsCode(Context context, String searchWord, String countryCode, String type, OnResponse<HsCodeResponse> onResponse) {
        if (!NetworkUtils.isNetworkConnected(context)) {
            onResponse.onNoInternetConnection();
            return;
        }
        Observer baseObserver = BaseObserver.getBaseObserver(context, onResponse, () -> {
            getHsCode(context, searchWord, countryCode, type, onResponse);
        });

        // searchWord, countryCode and type are passed through unchanged; nothing here trims or
        // checks them before the request.
        NetworkManager.getInstance(context)
                .getHsCode(searchWord, countryCode, type)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }

    @Override
    public void getTerritories(Context context, OnResponse<TerritoriesResponse> onResponse) {

        if (!NetworkUtils.isNetworkConnected(context)) {
            onResponse.onNoInternetConnection();
            return;
        }
        Observer baseObserver = BaseObserver.getBaseObserver(context, onResponse, () -> {
            getTerritories(context, onResponse);
        });

        // Same pattern as getCountries; the request needs nothing beyond the context.
        NetworkManager.getInstance(context)
                .getTerritories()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }
}
