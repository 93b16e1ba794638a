/*
 * Lets a sign-up screen find stores either by region or by distance from a searched place.
 * getStoresCount downloads the whole store dataset, caches it in featureCollection, and tallies
 * stores per state name (United States entries) or per country name (everything else) into sorted
 * lists for the view. getStateStores and SearchStores only filter that cached collection, so
 * before getStoresCount has succeeded they pass the view empty lists and a null box. getLocations
 * is independent: it fetches up to five geocoded place matches that the view can later hand back
 * to SearchStores.
 */
package com.evribex.mailbox.presenter;

import android.content.Context;

import com.mapbox.api.geocoding.v5.GeocodingCriteria;
import com.mapbox.api.geocoding.v5.MapboxGeocoding;
import com.mapbox.api.geocoding.v5.models.CarmenFeature;
import com.mapbox.api.geocoding.v5.models.GeocodingResponse;
import com.mapbox.geojson.Feature;
import com.mapbox.geojson.FeatureCollection;
import com.mapbox.geojson.Point;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.geometry.LatLngBounds;
import com.mapbox.turf.TurfMeasurement;
import com.evribex.mailbox.R;
import com.evribex.mailbox.api.mapbox.MapboxDataset;
import com.evribex.mailbox.model.model.StateModel;
import com.evribex.mailbox.view.SignUpAddressesView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SignUpAddressesPresenterImp extends SignUpAddressesPresenter {
    private Context context;
    private SignUpAddressesView signUpAddressesView;
    /**
     * Per-state tallies: the map is the working set while counting, and the list is what the view
     * receives. Both are cleared and rebuilt on each successful dataset load.
     */
    private ArrayList<StateModel> states;
    private HashMap<String, StateModel> statesMap;
    /**
     * Same pair for stores outside the United States, keyed by country name. getStateStores also
     * checks countriesMap to decide whether a selected name is a country.
     */
    private ArrayList<StateModel> countries;
    private HashMap<String, StateModel> countriesMap;
    /**
     * Last dataset response, null until getStoresCount receives a body with features. Both store
     * filters read it.
     */
    private FeatureCollection featureCollection;
    public SignUpAddressesPresenterImp(SignUpAddressesView signUpAddressesView, Context context){
        this.signUpAddressesView = signUpAddressesView;
        this.context = context;
        states = new ArrayList<>();
        countries = new ArrayList<>();
        statesMap = new HashMap<>();
        countriesMap = new HashMap<>();
    }
    /**
     * Builds a geocoding request limited to localities, places, regions and postcodes, at most
     * five English results, and passes the matches to the view asynchronously. A null body, a
     * failed call or an exception while building the request reports nothing, so the view keeps
     * its previous results.
     */
    @Override
    public void getLocations(String searchedText) {
        try {
            MapboxGeocoding client = MapboxGeocoding.builder()
                    .accessToken(context.getString(R.string.mapbox_access_token))
                    .query(searchedText)
                    .geocodingTypes(
                            GeocodingCriteria.TYPE_LOCALITY,
                            GeocodingCriteria.TYPE_PLACE,
                            GeocodingCriteria.TYPE_REGION,
                            GeocodingCriteria.TYPE_POSTCODE
                    )
                    .mode(GeocodingCriteria.MODE_PLACES)
                    .limit(5)
                    .languages("en-US")
                    .build();



            client.enqueueCall(new Callback<GeocodingResponse>() {
                @Override
                public void onResponse(Call<GeocodingResponse> call, Response<GeocodingResponse> response) {
                    if (response.body() != null) {
                        GeocodingResponse geocodingResponse = response.body();
                        ArrayList<CarmenFeature> carmenFeatures = new ArrayList<>(geocodingResponse.features());
                        signUpAddressesView.setSearchResult(carmenFeatures);
                    }
                }

                @Override
                public void onFailure(Call<GeocodingResponse> call, Throwable throwable) {

                }
            });
        }catch (Exception ignored){

        }
    }

    /**
     * Groups the store dataset for the region picker. Each feature is read for its state,
     * state_name and country properties. A feature whose country is null, empty or equal to the
     * united_states string is counted under its state_name, and any other under its country.
     * Example: two Texas stores and one Canadian store give states [Texas:2] and countries
     * [Canada:1].
     */
    @Override
    public void getStoresCount() {
        MapboxDataset mapboxDataset = new MapboxDataset();
        mapboxDataset.builder(context.getString(R.string.mapbox_access_token),
                context.getString(R.string.mapbox_username),
                context.getString(R.string.mapbox_stores_dataset_id));

        mapboxDataset.enqueueCall(new Callback<FeatureCollection>() {
            @Override
            public void onResponse(Call<FeatureCollection> call, Response<FeatureCollection> response) {

                if (response.body() != null && response.body().features() != null) {
                    featureCollection = response.body();
                    // Clearing before the loop keeps a repeat call from adding counts on top of an
                    // earlier load.
                    statesMap.clear();
                    countriesMap.clear();
                    for (Feature feature : response.body().features()) {
                        String stateCode = feature.getProperty("state").getAsString();
                        String stateName = feature.getProperty("state_name").getAsString();
                        String countryName = feature.getProperty("country").getAsString();

                        // The comparison ignores case, so "UNITED STATES" and "united states" both
                        // match the localized resource string.
                        if(countryName != null && !countryName.isEmpty() && !countryName.toLowerCase().equals(context.getString(R.string.united_states).toLowerCase())){
                            if (countriesMap.containsKey(countryName)) {
                                StateModel stateModel = countriesMap.get(countryName);
                                stateModel.setCount(stateModel.getCount() + 1);
                            } else {
                                // The first store seen for a country supplies the state code kept
                                // in the model; later stores only raise the count.
                                StateModel stateModel = new StateModel(countryName, stateCode, 1);
                                countriesMap.put(countryName, stateModel);
                            }
                        }else {
                            if (statesMap.containsKey(stateName)) {
                                StateModel stateModel = statesMap.get(stateName);
                                stateModel.setCount(stateModel.getCount() + 1);
                            } else {
                                // As with countries, the first store in a state fixes the stored
                                // code and later ones increment the count.
                                StateModel stateModel = new StateModel(stateName, stateCode, 1);
                                statesMap.put(stateName, stateModel);
                            }
                        }
                    }
                    // The lists are rebuilt from the maps so each region appears once, then
                    // ordered by StateModel's own comparison.
                    states.clear();
                    countries.clear();

                    for (String key : statesMap.keySet()) {
                        states.add(statesMap.get(key));
                    }
                    for (String key : countriesMap.keySet()) {
                        countries.add(countriesMap.get(key));
                    }

                    Collections.sort(states);
                    Collections.sort(countries);
                }
                // This runs even when the body or its features are null, so the view then gets the
                // lists from the previous load, which are empty on the first load.
                signUpAddressesView.setStates(states, countries);
            }

            @Override
            public void onFailure(Call<FeatureCollection> call, Throwable throwable) {

            }
        });
    }

    /**
     * Selects stores for a name picked from either list. If the name is a key in countriesMap,
     * each feature's country is compared with it; otherwise its state_name is, ignoring case.
     * Matches are ordered by city, and the view also gets the box around them, or null when none
     * match.
     */
    @Override
    public void getStateStores(String stateName) {

        ArrayList<Feature> stores = new ArrayList<>();

        List<Feature> features = new ArrayList<>();

        if(featureCollection != null)
            features = featureCollection.features();
        String filterBy = "state_name";
        if(countriesMap.containsKey(stateName))
            filterBy = "country";

        for (Feature feature : features) {
            if (feature.getStringProperty(filterBy).toLowerCase().equals(stateName.toLowerCase())) {
                stores.add(feature);
            }
        }

        // Cities compare with String.compareTo, so the order is case-sensitive and uppercase
        // letters sort before lowercase ones.
        Collections.sort(stores, (feature1, feature2) -> feature1.getStringProperty("city").compareTo(feature2.getStringProperty("city")));
        signUpAddressesView.setStores(stores, getBoundaryBox(stores));
    }

    /**
     * Keeps stores less than 250 miles from the chosen place, nearest first. The view gets the
     * stores, a parallel list of distances rounded to two decimals, and their bounding box. Both
     * the selected location and every store must have Point geometry, because each is cast to
     * Point.
     */
    @Override
    public void SearchStores(CarmenFeature selectedLocation) {
        Point selectedLocationPoint = (Point) selectedLocation.geometry();

        ArrayList<FeatureDistance> storesBasedOnMaxDistance = new ArrayList<>();

        List<Feature> features = new ArrayList<>();
        if(featureCollection != null)
            features = featureCollection.features();

        for(Feature feature : features){
            Point storePoint = (Point) feature.geometry();
            // Turf returns the great-circle distance between the two points in the unit named,
            // here miles.
            double distance = TurfMeasurement.distance(selectedLocationPoint,storePoint, "miles");
            if(distance < 250) {
                FeatureDistance featureDistance = new FeatureDistance(distance, feature);
                storesBasedOnMaxDistance.add(featureDistance);
            }
        }
        // FeatureDistance orders by distance, so this puts the nearest store first; the stores and
        // distances lists built below stay index-aligned.
        Collections.sort(storesBasedOnMaxDistance);
        ArrayList<Feature> stores = new ArrayList<>();
        ArrayList<Double> distances = new ArrayList<>();

        for (FeatureDistance featureDistance : storesBasedOnMaxDistance) {
            stores.add(featureDistance.feature);
            // Rounding example: 12.3456 becomes 1234.56, rounds to 1235, then divides back to
            // 12.35.
            distances.add(Math.round(featureDistance.distance * 100.0) / 100.0);
        }

        signUpAddressesView.setStores(stores, distances, getBoundaryBox(stores));

    }

    /**
     * Pairs a store with its distance from the searched place so both sort together.
     */
    private class FeatureDistance implements Comparable<FeatureDistance> {

        public Double distance;
        public Feature feature;

        public FeatureDistance(double distance, Feature feature) {
            this.distance = distance;
            this.feature = feature;
        }

        @Override
        public int compareTo(FeatureDistance o) {
            return distance.compareTo(o.distance);
        }
    }

    /**
     * Returns null for an empty list, which both callers pass on to the view unchanged.
     */
    private LatLngBounds getBoundaryBox(ArrayList<Feature> stores) {
        if (stores.isEmpty())
            return null;

        List<LatLng> latlngs = new ArrayList<>();
        for (Feature store : stores) {
            Point storePoint = (Point) store.geometry();
            LatLng center = new LatLng(storePoint.latitude(), storePoint.longitude());
            latlngs.add(center);
        }

        // A single store is added twice because the bounds builder needs at least two points; the
        // result is a zero-size box on that store.
        if (latlngs.size() == 1)
            latlngs.add(latlngs.get(0));

        LatLngBounds bounds = new LatLngBounds.Builder()
                .includes(latlngs)
                .build();
        return bounds;
    }




}
