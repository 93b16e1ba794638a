/*
 * Declares the abstract operations of a sign-up address presenter, including a store search from a
 * Mapbox geocoding feature.
 */
package com.evribex.mailbox.presenter;

import com.mapbox.api.geocoding.v5.models.CarmenFeature;

public abstract class SignUpAddressesPresenter extends BasePresenter {
    public abstract void getLocations(String country);
    public abstract void getStateStores(String state);
    public abstract void getStoresCount();
    public abstract void SearchStores(CarmenFeature selectedPoint);
}
