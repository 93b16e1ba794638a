/*
 * Sends shipment destination requests through NetworkManager, splitting a ShipmentDestinationModel
 * into the separate address fields each endpoint takes. Each method reports no connection at once.
 * Otherwise it subscribes on a new thread, delivers on the main thread, and leaves response and
 * error handling to BaseObserver, along with a lambda that repeats the same call. Edit and add
 * also read the stored UserModel to send the user's code number; validate sends the address alone.
 */
package com.evribex.mailbox.model.interactor;

import android.content.Context;

import com.evribex.mailbox.Interfaces.OnResponse;
import com.evribex.mailbox.data.NetworkManager;
import com.evribex.mailbox.data.preferences.SharedPreferencesManager;
import com.evribex.mailbox.model.model.ShipmentDestinationModel;
import com.evribex.mailbox.model.model.UserModel;
import com.evribex.mailbox.model.response.EditShipmentDestinationResponse;
import com.evribex.mailbox.model.response.ValidateShipmentDestinationResponse;
import com.evribex.mailbox.utils.NetworkUtils;

import retrofit2.Response;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NewShipmentDestinationInteractorImp extends NewShipmentDestinationInteractor {

    /**
     * folder_id is passed after the user code number and before the address fields, in the order
     * NetworkManager's method takes them.
     */
    @Override
    public void editShipmentDestination(Context context, ShipmentDestinationModel shipmentDestinationModel, int folder_id, OnResponse<EditShipmentDestinationResponse> listener) {
        if (!NetworkUtils.isNetworkConnected(context)) {
            listener.onNoInternetConnection();
            return;
        }

        // A UserModel must be stored under "USER_OBJECT". If the lookup returns null,
        // getUserCodeNum throws before any request is sent.
        UserModel user = (UserModel) SharedPreferencesManager.instance.getPreferenceObject("USER_OBJECT", UserModel.class);
        // The retry lambda rebuilds the whole request. It reads the stored user again and reuses
        // the same model object, including any changes made to it since the first call.
        Observer<Response<EditShipmentDestinationResponse>> baseObserver = BaseObserver.getBaseObserver(
                context,
                listener,
                () -> editShipmentDestination(context, shipmentDestinationModel, folder_id, listener));
        NetworkManager
                .getInstance(context)
                .editShipmentDestination(user.getUserCodeNum(),
                        folder_id,
                        shipmentDestinationModel.getFname(),
                        shipmentDestinationModel.getCity(),
                        shipmentDestinationModel.getZip_code(),
                        shipmentDestinationModel.getAddress1(),
                        shipmentDestinationModel.getAddress2(),
                        shipmentDestinationModel.getCompany(),
                        shipmentDestinationModel.getTelephone(),
                        shipmentDestinationModel.getCountry_code(),
                        shipmentDestinationModel.getState())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);

    }

    /**
     * Works like editing but without folder_id, so the request carries only the user code number
     * and the address fields.
     */
    @Override
    public void addShipmentDestination(Context context, ShipmentDestinationModel shipmentDestinationModel, OnResponse<EditShipmentDestinationResponse> listener) {
        if (!NetworkUtils.isNetworkConnected(context)) {
            listener.onNoInternetConnection();
            return;
        }

        // The same stored-user requirement applies as for editing.
        UserModel user = (UserModel) SharedPreferencesManager.instance.getPreferenceObject("USER_OBJECT", UserModel.class);
        Observer<Response<EditShipmentDestinationResponse>> baseObserver = BaseObserver.getBaseObserver(
                context,
                listener,
                () -> addShipmentDestination(context, shipmentDestinationModel, listener));
        NetworkManager
                .getInstance(context)
                .addShipmentDestination(
                        user.getUserCodeNum(),
                        shipmentDestinationModel.getFname(),
                        shipmentDestinationModel.getCity(),
                        shipmentDestinationModel.getZip_code(),
                        shipmentDestinationModel.getAddress1(),
                        shipmentDestinationModel.getAddress2(),
                        shipmentDestinationModel.getCompany(),
                        shipmentDestinationModel.getTelephone(),
                        shipmentDestinationModel.getCountry_code(),
                        shipmentDestinationModel.getState())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }

    /**
     * Needs no stored user. Only the nine address fields are sent, in the same order as for add
     * and edit.
     */
    @Override
    public void validateShipmentDestination(Context context, ShipmentDestinationModel shipmentDestinationModel, OnResponse<ValidateShipmentDestinationResponse> listener) {
        if (!NetworkUtils.isNetworkConnected(context)) {
            listener.onNoInternetConnection();
            return;
        }

        Observer<Response<ValidateShipmentDestinationResponse>> baseObserver = BaseObserver.getBaseObserver(
                context,
                listener,
                () -> validateShipmentDestination(context, shipmentDestinationModel, listener));
        NetworkManager
                .getInstance(context)
                .validateShipmentDestinationString(
                        shipmentDestinationModel.getFname(),
                        shipmentDestinationModel.getCity(),
                        shipmentDestinationModel.getZip_code(),
                        shipmentDestinationModel.getAddress1(),
                        shipmentDestinationModel.getAddress2(),
                        shipmentDestinationModel.getCompany(),
                        shipmentDestinationModel.getTelephone(),
                        shipmentDestinationModel.getCountry_code(),
                        shipmentDestinationModel.getState())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }
}
