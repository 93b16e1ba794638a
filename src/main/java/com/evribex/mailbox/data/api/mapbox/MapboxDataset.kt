/*
 * Builds a Mapbox service request that fetches one dataset and parses the reply as a GeoJSON
 * FeatureCollection. builder() must run before the base class asks for the base URL or the call,
 * because baseUrl() and initializeCall() force-unwrap the fields it sets and would throw a
 * NullPointerException on a fresh instance. The Gson builder registers GeoJSON and geometry
 * adapters so the response body can become feature and geometry objects.
 */
package com.evribex.mailbox.data.api.mapbox

import com.google.gson.GsonBuilder
import com.mapbox.core.MapboxService
import com.mapbox.geojson.FeatureCollection
import com.mapbox.geojson.GeometryAdapterFactory
import com.mapbox.geojson.gson.GeoJsonAdapterFactory
import retrofit2.Call

class MapboxDataset : MapboxService<FeatureCollection, DatasetService>(DatasetService::class.java) {
    private var baseUrl: String? = null
    private var accessToken: String? = null
    private var username: String? = null
    private var datasetId: String? = null

    override fun getGsonBuilder(): GsonBuilder {
        return GsonBuilder()
            .registerTypeAdapterFactory(GeoJsonAdapterFactory.create())
            .registerTypeAdapterFactory(GeometryAdapterFactory.create())
    }

    override fun baseUrl(): String {
        return baseUrl!!
    }

    override fun initializeCall(): Call<FeatureCollection> {
        return service!!.getCall(username, datasetId, accessToken)
    }

    fun builder(accessToken: String, username: String, datasetId: String): MapboxDataset {
        // The host is read from a JVM system property on each builder() call and falls back to the
        // public Mapbox API host when that property is unset.
        baseUrl = System.getProperty("mailbox.mapbox_url") ?: "https://api.mapbox.com"
        this.accessToken = accessToken
        this.username = username
        this.datasetId = datasetId
        return this
    }
}
