/*
 * Retrofit interface that requests a Mapbox dataset's features as a GeoJSON FeatureCollection; the
 * leading slash makes the path resolve from the host root.
 */
package com.evribex.mailbox.api.mapbox;

import com.mapbox.geojson.FeatureCollection;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface DatasetService {

    @GET("/datasets/v1/{username}/{dataset_id}/features")
    Call<FeatureCollection> getCall(@Path("username") String username,
                                    @Path("dataset_id") String dataset_id,
                                    @Query("access_token") String accessToken);
}
