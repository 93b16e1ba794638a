/*
 * Plain mutable class, not a data class, so equality is by identity; every list starts empty and
 * only latLang starts null.
 */
package com.evribex.mailbox.model.model.wrapper

import com.mapbox.geojson.Feature
import com.mapbox.mapboxsdk.geometry.LatLngBounds
import com.evribex.mailbox.model.model.StateModel

import java.util.ArrayList

class SignUpAddressesWrapper {
    var states = ArrayList<StateModel>()
    var countries = ArrayList<StateModel>()
    var latLang: LatLngBounds? = null
    var features = ArrayList<Feature>()
    var stores = ArrayList<Feature>()
    var storesDistance = ArrayList<Double>()
}
