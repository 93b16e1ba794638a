/*
 * Callbacks for picking a store during sign-up, built on Mapbox types: geocoding search results
 * and store features within map bounds. One setStores overload adds a list of distances. It also
 * takes state and province lists, shows messages, and continues with a chosen feature.
 */
package com.evribex.mailbox.view;

import com.mapbox.api.geocoding.v5.models.CarmenFeature;
import com.mapbox.geojson.Feature;
import com.mapbox.mapboxsdk.geometry.LatLngBounds;
import com.evribex.mailbox.model.model.StateModel;

import java.util.ArrayList;

public interface SignUpAddressesView {
    void setSearchResult(ArrayList<CarmenFeature> carmenFeatures);

    void setStores(ArrayList<Feature> features, LatLngBounds latLngBounds);

    void setStores(ArrayList<Feature> results, ArrayList<Double> distances, LatLngBounds latLngBounds);

    void setStates(ArrayList<StateModel> states, ArrayList<StateModel> provinceModels);

    void showToastMessage(int resource);

    void startSignUpInfoActivity(Feature feature);
}
