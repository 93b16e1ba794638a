/*
 * Lets the user choose a store address during sign-up, or a new hub when the intent extra
 * "change_hub" is true. The view model's LiveData drives the screen: a states list first, then a
 * list or map of stores for a chosen state, hub or searched place. Typed text and the device's GPS
 * position both go through a debounced Mapbox place search, and picking a result loads nearby
 * stores. Picking a store opens SubscriptionPlansActivity; in change-hub mode it waits for the
 * chosen plan and returns it, with the store, to its caller. The map's state lives in the view
 * model, so markers can be drawn whether stores or the map arrive first.
 */
package com.evribex.mailbox.ui.signup_address_screen.view

import android.content.Intent
import android.location.Address
import android.location.Geocoder
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.ArrayAdapter
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.material.tabs.TabLayout
import com.jakewharton.rxbinding.widget.RxTextView
import com.mapbox.api.geocoding.v5.models.CarmenFeature
import com.mapbox.geojson.Feature
import com.mapbox.geojson.Point
import com.mapbox.mapboxsdk.Mapbox
import com.mapbox.mapboxsdk.annotations.MarkerOptions
import com.mapbox.mapboxsdk.camera.CameraPosition
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.geometry.LatLngBounds
import com.mapbox.mapboxsdk.maps.Style
import com.evribex.mailbox.R
import com.evribex.mailbox.bases.BaseActivity
import com.evribex.mailbox.bases.BaseViewModel
import com.evribex.mailbox.data.api.mapbox.MapboxDataset
import com.evribex.mailbox.databinding.ActivitySignUpAddressesBinding
import com.evribex.mailbox.model.response.StorePlansResponse
import com.evribex.mailbox.ui.intro_screen.view.IntroActivity
import com.evribex.mailbox.ui.signup_address_screen.adapter.MainHubsLocationsAdapter
import com.evribex.mailbox.ui.signup_address_screen.adapter.SignUpAddressesAdapter
import com.evribex.mailbox.ui.signup_address_screen.adapter.SignUpStatesAdapter
import com.evribex.mailbox.ui.signup_address_screen.view_model.SignUpAddressesViewModel
import com.evribex.mailbox.ui.subscription_plans_screen.view.SubscriptionPlansActivity
import com.evribex.mailbox.utils.LocationUtils
import com.evribex.mailbox.utils.UiUtils
import java.io.IOException
import java.util.Locale
import java.util.concurrent.TimeUnit
import rx.Subscription

class SignUpAddressesActivity : BaseActivity() {

    override fun getBaseViewModel(): BaseViewModel = viewModel

    override fun getActivityBinding(): View = binding.root

    private lateinit var binding: ActivitySignUpAddressesBinding
    /**
     * Activity-scoped view model that outlives configuration changes; it also holds the map, the
     * marker list, the last clicked marker and the current view mode used below.
     */
    private val viewModel: SignUpAddressesViewModel by viewModels()

    private lateinit var searchResultAdapter: ArrayAdapter<String>

    private lateinit var signUpStatesAdapter: SignUpStatesAdapter
    private lateinit var signUpAddressesAdapter: SignUpAddressesAdapter
    private lateinit var mainHubsLocationsAdapter: MainHubsLocationsAdapter
    /**
     * Kept so onDestroy can stop the debounced text-change stream.
     */
    private var searchSubscription: Subscription? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The Mapbox SDK must be initialised with the token before the layout that contains the
        // MapView is inflated.
        Mapbox.getInstance(
            this, getString(R.string.mapbox_access_token)
        )

        binding = ActivitySignUpAddressesBinding.inflate(layoutInflater)
        setUpClickListener()
        setContentView(binding.root)

        initToolbar()

        // Read once here; it controls which views selectView shows, what back does and whether
        // picking a store returns a result.
        intent?.let {
            viewModel.changeHub = it.getBooleanExtra("change_hub", false)
        }

        // Observers may be registered before the adapters exist because LiveData only delivers
        // values once the activity is at least started, which happens after onCreate returns.
        setupObservers()

        initAdapters()
        setupRecyclerViews()

        initSearchBar()

        initStoresTabLayout()

        initMapBox(savedInstanceState)

        //hit api
        binding.statesSwipeContainer.isRefreshing = true
        val builder = MapboxDataset().builder(
            getString(R.string.mapbox_access_token),
            getString(R.string.mapbox_username),
            getString(R.string.mapbox_stores_dataset_id)
        )

        // The dataset builder is made from the Mapbox token, username and dataset id resources and
        // passed to the view model, which loads the stores behind the states list.
        viewModel.getStoresCount(this, builder)
    }

    private fun setUpClickListener() {
        // Location is only read when fine-location permission is held and location services are
        // on; otherwise a GPS dialog is shown or the permission is requested with request code 0.
        binding.locationButton.setOnClickListener {
            if (LocationUtils.checkAccessFineLocationGranted(this)) {
                if (LocationUtils.isLocationEnabled(this)) {
                    setUpLocationListener()
                } else {
                    LocationUtils.showGPSNotEnabledDialog(this)
                }
            } else {
                LocationUtils.requestAccessFineLocationPermission(this, 0)
            }
        }
    }

    private fun initToolbar() {
        setSupportActionBar(binding.toolbar)
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            supportActionBar!!.setDisplayShowTitleEnabled(false)
            supportActionBar!!.setHomeAsUpIndicator(R.drawable.back_arrow)
        }
    }

    private fun setupObservers() {

        viewModel.locationResultsListLiveData.observe(this) {
            handleSearchResultsData(it)
        }

        viewModel.setMainHubsLiveData.observe(this) {
            binding.mainHubsRecyclerView.visibility = View.VISIBLE
            mainHubsLocationsAdapter.setMainHubsLocationList(it)
        }

        // States arriving ends the initial load: stop the spinner, fill the list and return to the
        // states view.
        viewModel.setStatesLiveData.observe(this) {
            binding.statesSwipeContainer.isRefreshing = false
            signUpStatesAdapter.clearAndSetStates(it.states, it.countries)

            binding.noResultFound.visibility = View.GONE
            binding.chooseFromOneOfOurTextView.visibility = View.VISIBLE

            //clicking the highlighted text scrolls down to the US list
            UiUtils.makeSubstringClickable(
                binding.chooseFromOneOfOurTextView, getString(R.string.address_near_you), 0
            ) {
                // Posting defers the scroll until layout has run, so usTextView.top holds its
                // measured position.
                binding.nestedScrollview1.post {
                    binding.nestedScrollview1.smoothScrollTo(0, binding.usTextView.top)
                }
            }

            // Switching to STATES_VIEW also clears selectedState and the search text.
            selectView(viewModel.STATES_VIEW)
        }

        // Search results and state or hub selections arrive on two streams, plain features or
        // stores with distances, and both end in handleStoreData.
        viewModel.setFeatureLiveData.observe(this) {
            signUpAddressesAdapter.setStores(it.features)
            handleStoreData(it.features, it.latLang)
        }

        viewModel.setStoreLiveData.observe(this) {
            signUpAddressesAdapter.setStores(it.stores, it.storesDistance)
            handleStoreData(it.stores, it.latLang)
        }

        // The flag is reset to false after showing the toast, so a re-delivered value (for example
        // to a new observer after rotation) does not show it again.
        viewModel.noInternetToast.observe(this) {
            if (!it) {
                return@observe
            }
            UiUtils.showToast(this, getString(R.string.error_no_internet_connection))
            binding.statesSwipeContainer.isRefreshing = false
            viewModel.noInternetToast.value = false
        }

    }

    /**
     * Builds a list of place names, index for index with searchResult, and installs a fresh
     * dropdown adapter on each new result set.
     */
    private fun handleSearchResultsData(
        searchResult: List<CarmenFeature>
    ) {

        val results: Array<String?> = arrayOfNulls(searchResult.size)
        for ((index, result) in searchResult.withIndex()) {
            results[index] = result.placeName()
        }

        searchResultAdapter = ArrayAdapter(
            this, android.R.layout.simple_list_item_1, results
        )

        binding.addressSearch.setAdapter(searchResultAdapter)

        searchResultAdapter.notifyDataSetChanged()

        // The clicked string is mapped back to its feature by indexOf, so duplicate names resolve
        // to the first match: with names [A, B, A], picking the third row selects searchResult[0].
        binding.addressSearch.setOnItemClickListener { parent, _, position, _ ->
            val selectedData = parent.getItemAtPosition(position) as String
            val selectedFeature = searchResult[results.indexOf(selectedData)]

            UiUtils.hideKeyboard(this, binding.root)
            binding.addressSearch.clearFocus()

            // Hides the keyboard and drops focus before the store lookup so the dropdown does not
            // reopen over the results.
            viewModel.searchStores(selectedFeature)
        }
    }

    /**
     * Shows stores on the list tab and on the map; noResultFound is set last because selectView
     * hides it.
     */
    private fun handleStoreData(
        stores: ArrayList<Feature>,
        latLang: LatLngBounds?
    ) {
        selectView(viewModel.CITIES_VIEW)

        binding.storesTabLayout.apply {
            // Forces tab 0 so the list is shown, which also hides the map through the tab
            // listener.
            selectTab(
                this@SignUpAddressesActivity.findViewById<TabLayout>(R.id.storesTabLayout)
                    .getTabAt(0)
            )
        }

        setStoresMapMarkers(stores, latLang)

        binding.noResultFound.visibility =
            if (signUpAddressesAdapter.itemCount == 0) View.VISIBLE else View.GONE
    }

    private fun initAdapters() {
        // Only the states and addresses adapters are checked; once both exist, the hubs adapter is
        // not rebuilt either.
        if (::signUpStatesAdapter.isInitialized && ::signUpAddressesAdapter.isInitialized) {
            return
        }
        // Selecting a state switches to the stores view before the request so the list area is
        // visible while it loads.
        signUpStatesAdapter = SignUpStatesAdapter(onItemSelected = {
            viewModel.selectedState = it
            selectView(viewModel.CITIES_VIEW)
            viewModel.getStateStores(it.name)
        })

        // The chosen store is stored in the view model because the change-hub result callback
        // rebuilds its reply from it.
        signUpAddressesAdapter = SignUpAddressesAdapter(onItemSelected = {
            viewModel.feature = it
            startSubscriptionPlansActivity(it)
        })

        mainHubsLocationsAdapter = MainHubsLocationsAdapter(onItemSelected = {
            viewModel.selectedState = it
            selectView(viewModel.CITIES_VIEW)
            viewModel.getCompanyManagedStores(it.name)
        })
    }

    /**
     * The store's "url" property is parsed for its address and store query parameters; for
     * "...?address=12&store=7" the extras are "12" and "7", and a missing parameter gives a null
     * extra.
     */
    private fun startSubscriptionPlansActivity(
        item: Feature
    ) {
        val url = item.getStringProperty("url")
        val uri = Uri.parse(url)

        val intent = Intent(this, SubscriptionPlansActivity::class.java)
        intent.putExtra("BRAND_ADDRESS_FEATURE", item.toJson())
        intent.putExtra("BRAND_ADDRESS_ID", uri.getQueryParameter("address")?.trim())
        intent.putExtra("BRAND_STORE_ID", uri.getQueryParameter("store")?.trim())

        // In change-hub mode the current plan is passed along and the plans screen is launched for
        // a result, which is handled by changeHubPlansSubscriptionResultIntent.
        if (viewModel.changeHub) {
            intent.putExtra("sign_up_plan_id", viewModel.selectedStorePlan)
            intent.putExtra("change_hub", true)
            changeHubPlansSubscriptionResultIntent.launch(intent)
        } else {
            startActivity(intent)
        }
    }

    private fun setupRecyclerViews() {

        // The swipe container only shows the loading spinner; pulling to refresh is turned off.
        binding.statesSwipeContainer.isEnabled = false

        binding.statesRecyclerView.apply {
            layoutManager = LinearLayoutManager(this@SignUpAddressesActivity)
            setHasFixedSize(true)
            adapter = signUpStatesAdapter
        }

        binding.mainHubsRecyclerView.apply {
            // Main hubs are laid out three per row.
            layoutManager = GridLayoutManager(this@SignUpAddressesActivity, 3)
            setHasFixedSize(true)
            adapter = mainHubsLocationsAdapter
        }

        binding.citiesRecyclerView.apply {
            layoutManager = LinearLayoutManager(this@SignUpAddressesActivity)
            setHasFixedSize(true)
            adapter = signUpAddressesAdapter
        }
    }

    private fun initSearchBar() {

        // Debounce emits on a background scheduler 500 ms after typing stops, which is why search
        // hands off to the UI thread.
        searchSubscription = RxTextView.textChanges(binding.addressSearch) // search once typing pauses
            .debounce(500, TimeUnit.MILLISECONDS).subscribe {
                search(it.toString().trim())
            }

        // The field takes focus so typing can start at once, but the keyboard stays hidden until
        // the user taps.
        binding.addressSearch.requestFocus()
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)

        // The keyboard's search action searches at once, skipping the debounce, and returning true
        // consumes the action.
        binding.addressSearch.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                UiUtils.hideKeyboard(this, v)
                binding.addressSearch.clearFocus()
                search(v.text.toString().trim())
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }

        // An empty adapter is installed so the field has one before the first results arrive.
        val results: Array<String?> = arrayOf()

        searchResultAdapter = ArrayAdapter(
            this, android.R.layout.simple_list_item_1, results
        )

        binding.addressSearch.setAdapter(searchResultAdapter)
    }

    private fun search(str: String) {
        // Blank input, including the initial emission of an empty field, makes no request.
        if (str.isEmpty()) {
            return
        }

        runOnUiThread {
            viewModel.getLocations(
                this, str, getString(R.string.mapbox_access_token)
            )
        }
    }

    /**
     * Tab 0 shows the store list and any other tab shows the map; the two are never visible
     * together.
     */
    private fun initStoresTabLayout() {
        binding.storesTabLayout.addOnTabSelectedListener(
            object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    binding.citiesRecyclerView.visibility =
                        if (tab.position == 0) View.VISIBLE else View.GONE
                    binding.mapView.visibility = if (tab.position == 0) View.GONE else View.VISIBLE
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {}

                override fun onTabReselected(tab: TabLayout.Tab) {}
            })
    }

    /**
     * The MapView gets the saved state first; the map handle is stored in the view model once it
     * is ready.
     */
    private fun initMapBox(savedInstanceState: Bundle?) {
        binding.mapView.onCreate(savedInstanceState)
        binding.mapView.getMapAsync { mapboxMap ->
            viewModel.mapboxMap = mapboxMap

            viewModel.mapboxMap?.setStyle(
                Style.Builder().fromUri(getString(R.string.mapbox_style_uri))
            ) {
                // Draws the markers once the style has loaded, covering stores that arrived while
                // the map was still null.
                setStoresMapMarkers(viewModel.stores, viewModel.latLngBounds)
            }

            // Each marker's snippet holds its store index. On click the index is copied into the
            // activity's snippet field and the marker's own snippet is blanked, so a second click
            // on the same marker keeps the saved index. The previous marker's info window is
            // closed first.
            viewModel.mapboxMap?.setOnMarkerClickListener { marker ->
                if (viewModel.marker == null) {
                    viewModel.marker = marker
                } else {
                    viewModel.snippet = marker.snippet
                    viewModel.marker?.hideInfoWindow()
                    viewModel.marker = marker
                }

                viewModel.snippet = marker.snippet
                if (viewModel.marker?.snippet != "") {
                    snippet = viewModel.marker?.snippet
                }
                viewModel.marker?.snippet = ""
                viewModel.mapboxMap?.let { map ->
                    viewModel.marker?.showInfoWindow(
                        map, findViewById(R.id.map_view)
                    )
                }
                // Returning true marks the click as handled, so only the info window opened above
                // is shown.
                true
            }

            // The saved index selects the store, for example snippet "2" opens
            // viewModel.stores[2].
            viewModel.mapboxMap?.setOnInfoWindowClickListener {
                snippet?.let { storeSnippet ->
                    val position = storeSnippet.toInt()
                    val feature = viewModel.stores[position]
                    startSignUpInfoActivity(feature)
                }
                true
            }

            // Any camera movement closes the open info window.
            viewModel.mapboxMap?.addOnCameraMoveStartedListener { _ ->
                viewModel.marker?.hideInfoWindow()
            }
        }

    }

    /**
     * Always saves the stores and bounds in the view model, then returns if the map is not ready
     * yet; initMapBox redraws from these saved values later.
     */
    private fun setStoresMapMarkers(
        stores: ArrayList<Feature>,
        latLngBounds: LatLngBounds?
    ) {
        viewModel.stores = stores
        viewModel.latLngBounds = latLngBounds

        if (viewModel.mapboxMap == null) {
            return
        }

        // Clearing removes the previous markers so each call shows only the current stores.
        viewModel.mapboxMap?.clear()

        // add icons
        for (i in stores.indices) {
            val feature = stores[i]
            // The cast expects Point geometry, and the !! below throws if a feature has none.
            val geometry = feature.geometry() as Point?
            val streetName: String = feature.getStringProperty("street_name")
            // The title is the city alone when street_name is empty, otherwise "city - street",
            // for example "Austin - Main St".
            var title =
                if (streetName.isEmpty()) feature.getStringProperty("city").toString()
                else feature.getStringProperty("city")
                    .toString() + " - " + feature.getStringProperty("street_name")

            viewModel.mapboxMap?.addMarker(
                MarkerOptions().position(
                    LatLng(
                        geometry!!.latitude(), geometry.longitude()
                    )
                ).snippet(i.toString()).title(title)
            )
        }

        if (latLngBounds != null) {
            // With one store, the camera target is limited to the bounds. Otherwise the limit is
            // removed and the camera fits the bounds with 100 px padding on each side, falling
            // back to the default position.
            if (stores.size == 1) {
                viewModel.mapboxMap?.setLatLngBoundsForCameraTarget(latLngBounds)
            } else {
                viewModel.mapboxMap?.setLatLngBoundsForCameraTarget(null)
                val position = viewModel.mapboxMap?.getCameraForLatLngBounds(
                    latLngBounds, intArrayOf(100, 100, 100, 100)
                )

                viewModel.mapboxMap?.cameraPosition =
                    if (position == null) CameraPosition.DEFAULT else position
            }
        }
    }

    /**
     * Sets the view mode and the visibility of every section to match it. STATES_VIEW clears
     * selectedState and the search text; any other value is treated as the stores view and scrolls
     * the list back to the top.
     */
    private fun selectView(view: Int) {
        viewModel.currentView = view
        if (viewModel.currentView == viewModel.STATES_VIEW) {
            viewModel.selectedState = null
            binding.addressSearch.setText("")
            binding.toolbar.setTitle(R.string.sign_up_select_state)
        } else {
            binding.toolbar.setTitle(R.string.sign_up_select_city)
            (binding.citiesRecyclerView.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
                0, 0
            )
        }
        binding.cardView.visibility = View.VISIBLE
        binding.usTextView.visibility = if (view == viewModel.STATES_VIEW)
            View.VISIBLE
        else
            View.GONE

        binding.statesSwipeContainer.visibility =
            if (view == viewModel.STATES_VIEW) View.VISIBLE else View.GONE

        // Change-hub mode never shows the state picker or the US heading, in either view, and
        // shows the main-hubs quality card instead.
        if (viewModel.changeHub) {
            binding.cardView.visibility = View.GONE
            binding.statesRecyclerView.visibility = View.GONE
            binding.usTextView.visibility = View.GONE
            mainHubsQualitiesVisibility()
        } else {
            binding.statesRecyclerView.visibility =
                if (view == viewModel.STATES_VIEW) View.VISIBLE else View.GONE
        }

        binding.storesLayout.visibility =
            if (view == viewModel.STATES_VIEW) View.GONE else View.VISIBLE
        binding.noResultFound.visibility = View.GONE

        // Focus returns to the search field, keeping the keyboard hidden, after every mode switch.
        binding.addressSearch.requestFocus()
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
    }

    private fun mainHubsQualitiesVisibility() {
        binding.mainHubsServiceQualityCardView.visibility = View.VISIBLE
    }

    /**
     * Opened from a map info window; it sends the same extras as the list path but always starts
     * the plans screen directly, without waiting for a result.
     */
    private fun startSignUpInfoActivity(
        item: Feature
    ) {
        val intent = Intent(this, SubscriptionPlansActivity::class.java)
        val url = item.getStringProperty("url")
        val uri = Uri.parse(url)

        intent.putExtra("BRAND_ADDRESS_FEATURE", item.toJson())
        intent.putExtra("BRAND_ADDRESS_ID", uri.getQueryParameter("address")?.trim())
        intent.putExtra("BRAND_STORE_ID", uri.getQueryParameter("store")?.trim())
        startActivity(intent)
    }

    /**
     * Last coordinates reported by the location callback, read by the geocoder.
     */
    var latitude: Double = 0.0
    var longitude: Double = 0.0
    /**
     * Store index from the last clicked marker that still had a snippet; null until a marker is
     * clicked.
     */
    var snippet: String? = null

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id: Int = item.itemId
        // The toolbar's up arrow follows the same rules as the back button.
        if (id == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        // Back steps from stores to states first. From states, change-hub mode just closes the
        // screen, and sign-up goes back to the intro screen and finishes this one.
        if (viewModel.currentView == viewModel.CITIES_VIEW) {
            selectView(viewModel.STATES_VIEW)
        } else if (viewModel.changeHub) {
            super.onBackPressed()
        } else {
            startActivity(Intent(this, IntroActivity::class.java))
            finish()
        }
    }

    /**
     * The MapView has to receive every activity lifecycle callback, so each of these overrides
     * passes it on.
     */
    override fun onStart() {
        super.onStart()
        binding.mapView.onStart()
    }

    override fun onResume() {
        super.onResume()
        binding.mapView.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        binding.mapView.onSaveInstanceState(outState)
    }

    override fun onPause() {
        super.onPause()
        binding.mapView.onPause()
    }

    override fun onStop() {
        super.onStop()
        binding.mapView.onStop()
    }

    override fun onDestroy() {
        // The text stream is stopped before the activity is torn down so no late search runs
        // against a destroyed activity.
        searchSubscription?.unsubscribe()
        super.onDestroy()
        binding.mapView.onDestroy()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        binding.mapView.onLowMemory()
    }

    //Location Update
    private fun setUpLocationListener() {
        // Requests high-accuracy updates delivered on the calling thread's looper, the main thread
        // here, since the request comes from a click. Each batch keeps its last fix and
        // reverse-geocodes it to one address.
        val fusedLocationProviderClient =
            LocationServices.getFusedLocationProviderClient(this)
        val locationRequest = LocationRequest().setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
        // high accuracy location updates, shown as an address in the search field
        fusedLocationProviderClient.requestLocationUpdates(
            locationRequest, object : LocationCallback() {
                override fun onLocationResult(locationResult: LocationResult) {
                    super.onLocationResult(locationResult)
                    for (location in locationResult.locations) {
                        latitude = location.latitude
                        longitude = location.longitude
                    }
                    val geocoder = Geocoder(this@SignUpAddressesActivity, Locale.getDefault())
                    // Initialize address list
                    var addresses = listOf<Address>()

                    try {
                        addresses = geocoder.getFromLocation(latitude, longitude, 1)!!
                        if (addresses.isNotEmpty()) {
                            // The address is built from whichever parts exist, for example "78701,
                            // Travis County, Texas, United States"; setting it as the text
                            // triggers the debounced search.
                            var address = ""
                            if (addresses[0].postalCode != null) {
                                address += addresses[0].postalCode + ", "
                            }
                            if (addresses[0].subAdminArea != null) {
                                address += addresses[0].subAdminArea + ", "
                            }
                            if (addresses[0].adminArea != null) {
                                address += addresses[0].adminArea + ", "
                            }
                            if (addresses[0].countryName != null) {
                                address += addresses[0].countryName
                            }
                            binding.addressSearch.setText(address)
                            binding.addressSearch.moveCursorToVisibleOffset()
                        }
                    } catch (e: IOException) {
                        UiUtils.showToast(
                            this@SignUpAddressesActivity,
                            getString(R.string.error_no_internet_connection)
                        )
                    }
                }
            },
            Looper.myLooper()
        )
    }

    /**
     * Registered as a field initializer because result launchers must be registered before the
     * activity starts.
     */
    private val changeHubPlansSubscriptionResultIntent =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            // Only an OK result is handled; a cancelled plans screen leaves this screen open.
            if (it.resultCode == RESULT_OK) {
                // Android 13 (API 33) added the typed getSerializableExtra; older versions use the
                // untyped call with a safe cast, which gives null on a type mismatch.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    viewModel.selectedStorePlan = it.data?.getSerializableExtra(
                        "sign_up_plan_id", StorePlansResponse.StorePlanModel::class.java
                    )
                } else {
                    @Suppress("DEPRECATION") viewModel.selectedStorePlan =
                        it.data?.getSerializableExtra("sign_up_plan_id") as? StorePlansResponse.StorePlanModel
                }
                val url = viewModel.feature?.getStringProperty("url")
                val uri = Uri.parse(url)
                // The reply rebuilds the store extras from the feature saved when the store was
                // tapped, adds the returned plan and the change_hub flag, and closes this screen.
                val signUpResponse = Intent()
                signUpResponse.putExtra("BRAND_ADDRESS_FEATURE", viewModel.feature?.toJson())
                signUpResponse.putExtra("BRAND_ADDRESS_ID", uri.getQueryParameter("address")?.trim())
                signUpResponse.putExtra("BRAND_STORE_ID", uri.getQueryParameter("store")?.trim())
                signUpResponse.putExtra("sign_up_plan_id", viewModel.selectedStorePlan)
                signUpResponse.putExtra("change_hub", true)
                setResult(RESULT_OK, signUpResponse)
                finish()
            }
        }
}
