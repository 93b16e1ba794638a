/*
 * Declares the shipping operations the app can request: country, state, territory and
 * saved-destination lookups, shipping-method quotes, HS code search, and submitting or deleting
 * shipments. Every method returns void and delivers its outcome to an OnResponse callback typed to
 * the matching response class, so callers supply a listener instead of reading a return value.
 * Each call also takes a Context.
 */
package com.evribex.mailbox.model.interactor;

import android.content.Context;

import com.evribex.mailbox.Interfaces.OnResponse;
import com.evribex.mailbox.model.model.CustomsModel;
import com.evribex.mailbox.model.response.ActionsResponse;
import com.evribex.mailbox.model.response.BaseResponse;
import com.evribex.mailbox.model.response.CountriesResponse;
import com.evribex.mailbox.model.response.HsCodeResponse;
import com.evribex.mailbox.model.response.MethodsResponse;
import com.evribex.mailbox.model.response.ShipmentDestinationsResponse;
import com.evribex.mailbox.model.response.StatesResponse;
import com.evribex.mailbox.model.response.TerritoriesResponse;

import java.util.ArrayList;

public abstract class ShipmentInteractor {

    public abstract void getCountries(Context context, OnResponse<CountriesResponse> onResponse);

    public abstract void getStates(Context context, String countryCode, OnResponse<StatesResponse> onResponse);

    /**
     * territoryId is a boxed Integer, so a request may carry null for it; the shorter overload
     * covers calls that have no territory.
     */
    public abstract void getStates(Context context, String countryCode, Integer territoryId, OnResponse<StatesResponse> onResponse);

    public abstract void getShipmentDestinations(Context context, OnResponse<ShipmentDestinationsResponse> onResponse);

    /**
     * cpCardId and territoryId are boxed Integers, so they can be null, unlike the plain int ids
     * beside them.
     */
    public abstract void getMethods(Context context, ArrayList<Integer> shipmentItemIds, int productId, int addressId, int userCredentialId, Integer cpCardId, Integer territoryId, OnResponse<MethodsResponse> onResponse);

    /**
     * customs carries the per-item customs entries sent along with the shipment.
     */
    public abstract void ship(Context context, ArrayList<Integer> shipmentItemIds, int productId, int serviceId, Integer methodId, int addressId, String timeZone, int paymentMethodId, ArrayList<CustomsModel> customs, OnResponse<ActionsResponse> onResponse);

    /**
     * Takes the same inputs as ship, in the same order, plus a signature string before the
     * callback.
     */
    public abstract void shipWithSignature(Context context, ArrayList<Integer> shipmentItemIds, int productId, int serviceId, Integer methodId, int addressId, String timeZone, int paymentMethodId, ArrayList<CustomsModel> customs, String signature, OnResponse<ActionsResponse> onResponse);

    public abstract void deleteShipmentDestinations(Context context, String id, OnResponse<BaseResponse> onResponse);

    /**
     * Takes the search text together with a country code and a type string, all as plain strings.
     */
    public abstract void getHsCode(Context context, String searchWord, String countryCode, String type, OnResponse<HsCodeResponse> onResponse);

    public abstract void getTerritories(Context context, OnResponse<TerritoriesResponse> onResponse);
}
