package com.evribex.mailbox.ui.signup_address_screen.view_model

import android.content.Context
import com.mapbox.api.geocoding.v5.GeocodingCriteria
import com.mapbox.core.constants.Constants
import com.mapbox.api.geocoding.v5.MapboxGeocoding
import com.mapbox.api.geocoding.v5.models.CarmenFeature
import com.mapbox.api.geocoding.v5.models.GeocodingResponse
import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.geojson.Point
import com.mapbox.mapboxsdk.annotations.Marker
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.geometry.LatLngBounds
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.turf.TurfConstants
import com.mapbox.turf.TurfMeasurement
import com.evribex.mailbox.R
import com.evribex.mailbox.bases.BaseViewModel
import com.evribex.mailbox.bases.common.SingleLiveEvent
import com.evribex.mailbox.data.api.mapbox.MapboxDataset
import com.evribex.mailbox.model.model.FeatureDistance
import com.evribex.mailbox.model.model.StateModel
import com.evribex.mailbox.model.model.wrapper.SignUpAddressesWrapper
import com.evribex.mailbox.model.response.StorePlansResponse
import com.evribex.mailbox.utils.NetworkUtils
import java.util.Locale
import kotlin.math.roundToInt
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SignUpAddressesViewModel : BaseViewModel() {

    var currentView = 0
    val STATES_VIEW = 101
    val CITIES_VIEW = 102

    /**
     * The wrapped object of Class that wrap states and countries lists
     * */
    val signUpAddressesWrapper by lazy { SignUpAddressesWrapper() }

    /**
     * Live data object holding the Mapbox geocoding search results
     * */
    val locationResultsListLiveData by lazy { SingleLiveEvent<MutableList<CarmenFeature>>() }

    /**
     * bundle wrapper of StateModel list contains the states and countries Models.
     */
    val setStatesLiveData by lazy { SingleLiveEvent<SignUpAddressesWrapper>() }

    /**
     * The Mapbox map object
     * */
    var mapboxMap: MapboxMap? = null

    /**
     * The currently user selected feature from the searching results
     * */
    var feature: Feature? = null

    /**
     * The list of stores
     * */
    var stores = arrayListOf<Feature>()

    /**
     * The selected state object from both states and countries lists
     * */
    var selectedState: StateModel? = null

    /**
     * Represents the response of Mapbox datasets request with the stores information.
     * */
    private var featureCollection: FeatureCollection? = null

    /**
     * The wrapped object of Class that wrap the filtered features and their boundary box
     * */
    val setFeatureLiveData by lazy { SingleLiveEvent<SignUpAddressesWrapper>() }

    /**
     * Receives the shared wrapper after searchStores, carrying stores, their distances and their
     * box.
     */
    val setStoreLiveData by lazy { SingleLiveEvent<SignUpAddressesWrapper>() }

    /**
     * The boundary box of Mapbox geojson coordinates that used to focus zoom to these coordinates
     * boundaries
     * */
    var latLngBounds: LatLngBounds? = null

    /**
     * The snippet object that used by Mapbox Map to display feature short information
     * */
    var snippet: String? = null

    /**
     * The map marker
     * */
    var marker: Marker? = null

    /**
     * The store plan selected by the user
     * */
    var selectedStorePlan: StorePlansResponse.StorePlanModel? = null

    /**
     * boolean flag indicate if the hub was changed by the user
     * */
    var changeHub = false

    private val states = arrayListOf<StateModel>()
    private val primaryHubStates = arrayListOf<StateModel>()

    private val countries = arrayListOf<StateModel>()

    val setMainHubsLiveData by lazy { SingleLiveEvent<List<StateModel>>() }

    val noInternetToast by lazy { SingleLiveEvent<Boolean>() }

    // Store the counting objects that contains the states with count of post offices inside
    private val statesMap: HashMap<String, StateModel> = hashMapOf()
    /**
     * Keyed by country name, while statesMap is keyed by state_name; getStateStores uses this map
     * to decide which property to filter on.
     */
    private val countriesMap: HashMap<String, StateModel> = hashMapOf()

    /**
     * This method queries the Mapbox search API with the current typed query, returning up to 5 results
     * of localities, places, regions and postcodes.
     * */
    fun getLocations(context: Context, searchQuery: String, accessToken: String) {

        // Without a connection no request is made and only the toast event fires.
        if (NetworkUtils.isNetworkConnected(context)) {

            // Build Mapbox Geocoding API request for localities, places, regions and postcodes
            MapboxGeocoding.builder()
                .accessToken(accessToken)
                .baseUrl(System.getProperty("mailbox.mapbox_url") ?: Constants.BASE_API_URL)
                .query(searchQuery)
                .geocodingTypes(GeocodingCriteria.TYPE_LOCALITY, GeocodingCriteria.TYPE_PLACE, GeocodingCriteria.TYPE_REGION, GeocodingCriteria.TYPE_POSTCODE)
                .mode(GeocodingCriteria.MODE_PLACES)
                .limit(5)
                .languages("en-US")
                .build()
                .enqueueCall(object : Callback<GeocodingResponse> {

                    // Post the found features after every successful query
                    override fun onResponse(call: Call<GeocodingResponse>, response: Response<GeocodingResponse>) {
                        response.body()?.let {
                            // Posted, as Retrofit delivers these callbacks on the main thread
                            // only where it detects Android; a null body posts nothing.
                            locationResultsListLiveData.postValue(it.features())
                        }
                    }

                    // Failures are ignored
                    override fun onFailure(call: Call<GeocodingResponse>, t: Throwable) {}
                })
        } else noInternetToast.value = true
    }

    /**
     * This method gets the stores main information from the Mapbox dataset including the
     * company-managed stores list
     * also this method get the information for the States and Countries available
     * */
    fun getStoresCount(context: Context, mapboxDataset: MapboxDataset) {
        // Check if the current Internet connection if available
        if (NetworkUtils.isNetworkConnected(context)) {
            // Query the Mapbox datasets API for the stores' locations information
            // returned json data contains features properties indicate to (state and country)
            mapboxDataset.enqueueCall(object : Callback<FeatureCollection> {
                override fun onResponse(
                    call: Call<FeatureCollection>,
                    response: Response<FeatureCollection>
                ) {

                    // Gather the (state and country) properties of the features and count the
                    // stores grouped by states names
                    response.body()?.let { gState: FeatureCollection ->

                        // Store FeatureCollection object for the later stores searches
                        featureCollection = gState
                        statesMap.clear()
                        countriesMap.clear()


                        // Get all the features of the FeatureCollection object and loop through
                        // all of them, this code gather the information from the properties object
                        // of each Feature
                        gState.features()?.forEach {
                            // Every feature must carry state, state_name and country properties; a
                            // missing one gives a null that throws on asString.
                            val currentState = it.getProperty("state").asString
                            val stateName = it.getProperty("state_name").asString
                            val countryName = it.getProperty("country").asString
                            // Only an exact "companymanaged" value counts; a missing third_party
                            // gives false.
                            val isCompanyManaged = it.getStringProperty("third_party") == "companymanaged"


                            // Checking if the current state belongs to United States or other
                            // countries to split in to different states and countries lists
                            if (countryName.isNullOrEmpty() || countryName.lowercase(Locale.getDefault()) == "united states".lowercase(Locale.getDefault())) {
                                // Check if the current state/country already existed as item in
                                // the map object if the current state/country doesn't exist we add
                                // to the map with a count of 1, if the current state/count exists
                                // we increase the current count by 1
                                if (!statesMap.containsKey(stateName)) {
                                    statesMap[stateName] = StateModel(stateName, currentState, 1)
                                } else statesMap[stateName]!!.count += 1
                            } else {
                                // The current item must belong to a country other than the US
                                if (!countriesMap.containsKey(countryName)) {
                                    countriesMap[countryName] = StateModel(countryName, currentState, 1)
                                } else countriesMap[countryName]!!.count += 1
                            }

                            // Check if the current feature item is belonging to companyManaged stores
                            // to get the company manged stores list
                            if (isCompanyManaged &&
                                primaryHubStates.count { gStateModel: StateModel -> gStateModel.code == currentState } == 0
                            ) {
                                primaryHubStates.add(StateModel(stateName, currentState, 1))
                            }
                        }

                        // Now by this point the iteration through all the FeatureCollection items
                        // done and we have the state information map and company managed stores
                        // Now to initialize our two lists of the states list, and countries list
                        states.clear()
                        countries.clear()

                        // Loop through the states map object and get all the items as the states
                        // that saved in states list
                        for (key in statesMap.keys) {
                            states.add(statesMap[key]!!)
                        }

                        // Loop through the countries map object and get all the items as the
                        // countries that saved in countries list
                        for (key in countriesMap.keys) {
                            countries.add(countriesMap[key]!!)
                        }

                        // Sort the two lists
                        states.sort()
                        countries.sort()
                    }
                    // Now we push the two Lists to our bundle wrapper Class
                    signUpAddressesWrapper.also {
                        // The wrapper holds the same list objects, not copies, so the next refresh
                        // clears and refills what it points to.
                        it.states = states
                        it.countries = countries
                    }
                    // Pass the two states lists to the live data UI state and display
                    setStatesLiveData.postValue(signUpAddressesWrapper)
                    // Built after the loop so primaryHubStates holds every hub from this response.
                    setMainHubsLiveData.postValue(initMainHubsList())
                }
                override fun onFailure(call: Call<FeatureCollection>, t: Throwable) {}
            })
        } else noInternetToast.value = true
    }

    /**
     * search for the nearest stores within 250 miles of the provided feature
     * */
    fun searchStores(carmenFeature: CarmenFeature) {
        // Both the searched feature and every store feature must have Point geometry; a null
        // geometry throws at the !! below, and any other geometry type fails the cast.
        val point = carmenFeature.geometry() as Point?

        // store the distance from the provided point to the store location
        // in order to sort the stores by distance
        val distancesList = mutableListOf<FeatureDistance>()

        // to make sure the featureCollection is not null for some reason to avoid crashing
        val tempList = featureCollection?.features() ?: mutableListOf()
        tempList.forEach {
            val storePoint = it.geometry() as Point?
            distancesList.add(FeatureDistance(distance = TurfMeasurement.distance(point!!, storePoint!!, TurfConstants.UNIT_MILES), it))
        }

        // Sorted before filtering so storesList and storesDistance are filled in the same order
        // and stay index-aligned.
        distancesList.sort()

        val storesList = arrayListOf<Feature>()
        val storesDistance = arrayListOf<Double>()
        distancesList.forEach {
            // Keep only the stores within 250 miles
            if (it.distance < 250.0) {
                storesList.add(it.feature)
                // Rounds to two decimals, e.g. 12.3456 becomes 1234.56, rounds to 1235, and gives
                // 12.35.
                storesDistance.add((it.distance * 100.0).roundToInt() / 100.0)
            }
        }

        signUpAddressesWrapper.also {
            // The same wrapper also backs setFeatureLiveData, so latLang is overwritten by
            // whichever search ran last.
            it.stores = storesList
            it.storesDistance = storesDistance
            it.latLang = getBoundaryBox(storesList)
        }

        // update the UI state with the new stores list
        setStoreLiveData.value = signUpAddressesWrapper
    }

    /**
     * This method filters the located stores in a searched state or country
     * and posts them with their boundary box to display the stores list.
     * @param stateName the name of the state or country that used to filter the state_name or
     * country property of each feature in the FeatureCollection json object
     * */
    fun getStateStores(stateName: String) {
        // Create new Feature objects list and set it as empty
        val stateStoreFeatures = ArrayList<Feature>()

        // Get the list of all the feature objects
        val featuresList: List<Feature>? = featureCollection?.features() ?: mutableListOf()

        // A name found in countriesMap is matched against each feature's country property; any
        // other name is matched against state_name.
        var propertyFieldString = ""
        if (countriesMap.containsKey(stateName)) {
            propertyFieldString = "country"
        } else {
            propertyFieldString = "state_name"
        }
        // Loop through the featuresList to check each feature object belongs to the same state or country
        featuresList?.forEach { feature ->
            if (feature.getStringProperty(propertyFieldString).lowercase(Locale.getDefault()) == stateName.lowercase(Locale.getDefault())) {
                // If the condition matched we add these stores to the states stores list
                stateStoreFeatures.add(feature)
            }
        }

        // Sort descending by city, then descending by yellow star
        stateStoreFeatures.sortWith { featureTwo, featureOne ->
            featureOne.getStringProperty("city").compareTo(featureTwo.getStringProperty("city"))
        }
        // sortWith is stable, so this second pass leaves the list ordered by yellow_star
        // descending, with equal yellow_star values keeping the descending city order from the
        // first pass.
        stateStoreFeatures.sortWith { featureTwo, featureOne ->
            featureOne.getStringProperty("yellow_star").compareTo(featureTwo.getStringProperty("yellow_star"))
        }

        signUpAddressesWrapper.also {
            it.features = stateStoreFeatures
            it.latLang = getBoundaryBox(stateStoreFeatures)
        }

        // Update the UI state with updated list
        setFeatureLiveData.value = signUpAddressesWrapper
    }

    /**
     * Function that used to filter the company-managed stores locations
     * Fetch this locations from the list of all the Mapbox Dataset features information JSON response
     * */
    fun getCompanyManagedStores(stateName: String) {
        val companyManagedStoreFeatures = arrayListOf<Feature>()
        // Get the list of all the feature objects
        val featuresList: List<Feature>? = featureCollection?.features() ?: mutableListOf()

        // The loop only runs for a non-empty list; otherwise the sorts below work on an empty list
        // and the box becomes null.
        if (featuresList?.isEmpty() != true) {
            // Loop through the featuresList to check each feature object is belongs to same state and
            // also match the third_party condition for extracting the CompanyManagedStores
            featuresList?.forEach { feature ->
                if (feature.getStringProperty("third_party") == "companymanaged" && feature.getStringProperty("state_name")?.lowercase(Locale.getDefault()) == stateName.lowercase(Locale.getDefault())) {
                    companyManagedStoreFeatures.add(feature)
                }
            }
        }

        // Sort descending by city, then descending by yellow star
        companyManagedStoreFeatures.sortWith { featureTwo, featureOne ->
            featureOne.getStringProperty("city").compareTo(featureTwo.getStringProperty("city"))
        }
        // This pass is stable, so features with equal yellow_star keep the descending city order
        // from the pass above.
        companyManagedStoreFeatures.sortWith { featureTwo, featureOne ->
            featureOne.getStringProperty("yellow_star").compareTo(featureTwo.getStringProperty("yellow_star"))
        }
        signUpAddressesWrapper.also {
            it.features = companyManagedStoreFeatures
            it.latLang = getBoundaryBox(companyManagedStoreFeatures)
        }

        // Update the UI state with the new list
        setFeatureLiveData.value = signUpAddressesWrapper
    }

    /**
     * Function used to get boundary box of geom coordinates list
     * */
    private fun getBoundaryBox(features: ArrayList<Feature>): LatLngBounds? {
        // With no features the wrapper gets a null box.
        if (features.isNullOrEmpty()) return null
        val geomCoordinates = mutableListOf<LatLng>()
        features.forEach {
            val pointFeature = it.geometry() as Point?
            val latLng = LatLng(pointFeature!!.latitude(), pointFeature.longitude())
            geomCoordinates.add(latLng)
        }
        // The builder needs at least two points, so a single store is added twice to give a
        // zero-size box around it.
        if (geomCoordinates.size == 1) geomCoordinates.add(geomCoordinates[0])

        return LatLngBounds.Builder().includes(geomCoordinates).build()
    }

    /**
     * Builds the main hubs list, attaching to each state its drawable looked up by name
     * (falling back to the generic image), sorted by state name
     */
    private fun initMainHubsList(): List<StateModel> {
        val updatedHubStates = mutableListOf<StateModel>()
        // Iterates over a snapshot, but mainHubResourceId is set on the same StateModel objects
        // held in primaryHubStates.
        primaryHubStates.toList().forEach { stateModel: StateModel ->
            var resourceId: Int = R.drawable.generic_main_hub_image
            try {
                // For example, "New York" becomes "new_york" and the field looked up is
                // new_york_main_hub.
                val mStateName = stateModel.name.lowercase(Locale.ROOT).replace(" ", "_")
                val idField = R.drawable::class.java.getField("${mStateName}_main_hub")
                // A missing field throws and is caught, leaving the generic image in place.
                resourceId = idField.getInt(null)
            } catch (ignored: Exception) {
            }
            stateModel.mainHubResourceId = resourceId
            updatedHubStates.add(stateModel)
        }

        // Hubs are returned in name order, not in the order they were found.
        return updatedHubStates.sortedBy {
            it.name
        }
    }
}
