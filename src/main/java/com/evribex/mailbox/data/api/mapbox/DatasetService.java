/*
 * Declares a Retrofit call that fetches every feature of one Mapbox dataset as a GeoJSON
 * FeatureCollection, with username and dataset id in the path and the access token as a query
 * parameter.
 */
package com.evribex.mailbox.data.api.mapbox;

import com.mapbox.geojson.FeatureCollection;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface DatasetService {
    @GET("/datasets/v1/{username}/{dataset_id}/features")
    Call<FeatureCollection> getCall(@Path("username") String username, @Path("dataset_id") String datasetId, @Query("access_token") String mapboxApi);

}
