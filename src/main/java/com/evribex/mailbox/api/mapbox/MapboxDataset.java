/*
 * Mapbox client that fetches one dataset's features: MapboxService uses baseUrl, getGsonBuilder
 * and initializeCall to create the DatasetService call.
 */
package com.evribex.mailbox.api.mapbox;

import com.google.gson.GsonBuilder;
import com.mapbox.core.MapboxService;
import com.mapbox.geojson.FeatureCollection;
import com.mapbox.geojson.GeometryAdapterFactory;
import com.mapbox.geojson.gson.GeoJsonAdapterFactory;

import retrofit2.Call;

public class MapboxDataset extends MapboxService<FeatureCollection, DatasetService> {

    private String baseUrl;
    private String username;
    private String datasetId;
    private String accessToken;

    public MapboxDataset() {
        super(DatasetService.class);
    }

    @Override
    protected GsonBuilder getGsonBuilder() {
        // Registers the GeoJSON and geometry adapter factories so Gson can deserialize the
        // FeatureCollection and its polymorphic geometries.
        return new GsonBuilder()
                .registerTypeAdapterFactory(GeoJsonAdapterFactory.create())
                .registerTypeAdapterFactory(GeometryAdapterFactory.create());
    }


    @Override
    protected String baseUrl() {
        // Null until builder has run, so builder must be called before any request is made.
        return baseUrl;
    }

    @Override
    protected Call<FeatureCollection> initializeCall() {
        return getService().getCall(username, datasetId, accessToken);
    }

    /**
     * Despite its name, it mutates and returns this same instance, fixes the Mapbox API host, and
     * stores the values that initializeCall passes on.
     */
    public MapboxDataset builder(String mapboxAccessToken, String mapboxDatasetsUsername,
                                 String mapboxDatasetId) {
        baseUrl = "https://api.mapbox.com";
        accessToken = mapboxAccessToken;
        username = mapboxDatasetsUsername;
        datasetId = mapboxDatasetId;
        return this;
    }
}
