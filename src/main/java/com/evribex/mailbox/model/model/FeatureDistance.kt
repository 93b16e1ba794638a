package com.evribex.mailbox.model.model

import com.mapbox.geojson.Feature

/**
 * It is used for sorting features by distance
 */
class FeatureDistance(var distance: Double, var feature: Feature) : Comparable<FeatureDistance> {
    /**
     * Orders ascending by distance only; ties compare equal whatever the feature, and NaN sorts
     * last.
     */
    override fun compareTo(other: FeatureDistance): Int {
        return distance.compareTo(other.distance)
    }
}
