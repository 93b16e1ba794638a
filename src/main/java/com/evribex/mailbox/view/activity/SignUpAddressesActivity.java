/*
 * Lets a user pick a store address during sign-up, either by choosing a state and then one of its
 * stores, or by typing a place name into an autocomplete box. The activity is the view for a
 * presenter. It turns user choices into presenter calls (getStoresCount, getStateStores,
 * getLocations, SearchStores), and the presenter answers through setStates, setStores,
 * setSearchResult and showToastMessage. Two screens share one layout and are switched by
 * selectView, with currentView recording which is showing. The stores screen has a list tab and a
 * Mapbox map tab. Picking a store from the list or from a map marker opens SignUpInfoActivity with
 * that store's data and closes this screen.
 */
package com.evribex.mailbox.view.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.mapbox.api.geocoding.v5.models.CarmenFeature;
import com.mapbox.geojson.Feature;
import com.mapbox.geojson.Point;
import com.mapbox.mapboxsdk.Mapbox;
import com.mapbox.mapboxsdk.annotations.MarkerOptions;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.geometry.LatLngBounds;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.Style;
import com.evribex.mailbox.Interfaces.OnItemSelectedListener;
import com.evribex.mailbox.R;
import com.evribex.mailbox.model.model.StateModel;
import com.evribex.mailbox.presenter.SignUpAddressesPresenter;
import com.evribex.mailbox.presenter.SignUpAddressesPresenterImp;
import com.evribex.mailbox.view.SignUpAddressesView;
import com.evribex.mailbox.view.adapter.SignUpAddressesAdapter;
import com.evribex.mailbox.view.adapter.SignUpStatesAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import rx.Subscription;

public class SignUpAddressesActivity extends AppCompatActivity implements SignUpAddressesView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.addressSearch)
    AutoCompleteTextView addressSearch;
    @BindView(R.id.usTextView)
    TextView usTextView;
    @BindView(R.id.usDivider)
    View usDivider;
    @BindView(R.id.noResultFound)
    TextView noResultFound;
    @BindView(R.id.statesSwipeContainer)
    SwipeRefreshLayout statesSwipeContainer;
    @BindView(R.id.storesLayout)
    ConstraintLayout storesLayout;
    @BindView(R.id.statesRecyclerView)
    RecyclerView statesRecyclerView;
    @BindView(R.id.citiesRecyclerView)
    RecyclerView citiesRecyclerView;
    @BindView(R.id.storesTabLayout)
    TabLayout storesTabLayout;

    SignUpStatesAdapter signUpStatesAdapter;
    SignUpAddressesAdapter signUpAddressesAdapter;
    /**
     * Created in initListener and handed to the adapters in initRecyclerView, so they must be
     * assigned before the adapters are constructed.
     */
    OnItemSelectedListener<StateModel> onStateSelectedListener;
    OnItemSelectedListener<Feature> onBrandAddressSelectedListener;

    MapView mapView;
    private MapboxMap mapboxMap;

    /**
     * Last store list and bounds given to setStoresMapMarkers. They are kept so markers can be
     * drawn once the map style finishes loading, and so a marker's index snippet can be resolved
     * back to its store.
     */
    private ArrayList<Feature> stores;
    private LatLngBounds bbox;

    ArrayAdapter<String> searchResultAdapter;
    SignUpAddressesPresenter presenter;

    ArrayList<CarmenFeature> searchResult;
    private Subscription searchSubscription;
    /**
     * Arbitrary distinct codes for the two screens; currentView holds one of them and drives
     * onBackPressed.
     */
    final int STATES_VIEW = 101;
    final int CITIES_VIEW = 102;
    /**
     * Set when a state is tapped and reset to null whenever the states screen is shown again.
     */
    StateModel selectedState = null;
    int currentView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Mapbox must be initialised with the access token before setContentView inflates the
        // layout's MapView.
        Mapbox.getInstance(this, getString(R.string.mapbox_access_token));

        setContentView(R.layout.activity_sign_up_addresses);
        ButterKnife.bind(this);

        initToolbar();
        // Must precede initRecyclerView, because the adapters receive the listener references by
        // value. Building the adapters first would hand them null.
        initListener();
        initRecyclerView();
        initSearchBar();
        initStoresTabLayout();
        initMapBox(savedInstanceState);
        selectView(STATES_VIEW);

        // The presenter is created last; the listeners only read this field when the user taps, so
        // the earlier setup does not need it.
        presenter = new SignUpAddressesPresenterImp(this, this);
        // The swipe container is disabled for pulling and serves only as a loading spinner, which
        // setStates turns off.
        statesSwipeContainer.setRefreshing(true);
        presenter.getStoresCount();
    }

    private void initToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_arrow);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow follows the same back logic as the system back button.
        if (item.getItemId() == android.R.id.home){
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // From the stores screen, back returns to the states list. From the states list, it leaves
        // for IntroActivity and removes this screen from the stack.
        if(currentView == CITIES_VIEW)
            selectView(STATES_VIEW);
        else{
            startActivity(new Intent(this, IntroActivity.class));
            finish();
        }
    }

    private void initRecyclerView() {
        statesSwipeContainer.setEnabled(false);
        signUpStatesAdapter = new SignUpStatesAdapter(onStateSelectedListener);
        LinearLayoutManager statesManager = new LinearLayoutManager(this);
        statesRecyclerView.setHasFixedSize(true);
        statesRecyclerView.setLayoutManager(statesManager);
        statesRecyclerView.setAdapter(signUpStatesAdapter);

        signUpAddressesAdapter = new SignUpAddressesAdapter(onBrandAddressSelectedListener);
        LinearLayoutManager citiesManager = new LinearLayoutManager(this);
        citiesRecyclerView.setHasFixedSize(true);
        citiesRecyclerView.setLayoutManager(citiesManager);
        citiesRecyclerView.setAdapter(signUpAddressesAdapter);
    }

    private void initSearchBar() {

        // Typing is debounced by 500 ms, so only a pause in typing triggers a lookup. RxJava's
        // debounce delivers on a background scheduler, which is why search posts to the UI thread.
        // The subscription is released in onDestroy.
        searchSubscription = RxTextView.textChanges(addressSearch).debounce(500, TimeUnit.MILLISECONDS).subscribe(text -> search(text.toString()));

        // Pressing the keyboard's search key runs the lookup at once instead of waiting for the
        // debounce.
        addressSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                hideKeyboard();
                addressSearch.clearFocus();
                search(v.getText().toString());
                return true;
            }
            return false;
        });
        // Starts with an empty suggestion list; setSearchResult replaces the adapter when results
        // arrive.
        String[] resultNamesList = {};
        searchResultAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, resultNamesList);
        addressSearch.setAdapter(searchResultAdapter);
    }

    private void initStoresTabLayout() {
        storesTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getPosition() == 0) {
                    citiesRecyclerView.setVisibility(View.VISIBLE);
                    // Tab 0 shows the store list and any other tab shows the map.
                    mapView.setVisibility(View.GONE);
                }else{
                    citiesRecyclerView.setVisibility(View.GONE);
                    mapView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void initMapBox(Bundle savedInstanceState) {
        mapView = findViewById(R.id.mapView);
        mapView.onCreate(savedInstanceState);
        // The map loads asynchronously. Until this callback runs, mapboxMap is null and
        // setStoresMapMarkers only caches its input.
        mapView.getMapAsync((MapboxMap mapboxMap) -> {
            this.mapboxMap = mapboxMap;
            mapboxMap.setStyle(new Style.Builder().fromUri(getString(R.string.mapbox_style_uri)), style -> {
                // Draws markers for stores that arrived before the style was ready.
                if (stores != null) setStoresMapMarkers(stores, bbox);
            });
            mapboxMap.setOnMarkerClickListener(marker -> {
                // The snippet holds the store's index in the stores list
                int markerIndex = Integer.valueOf(marker.getSnippet());
                // stores is the list the markers were built from, because setStoresMapMarkers
                // saves it and rebuilds every marker at the same time.
                startSignUpInfoActivity(stores.get(markerIndex));
                return true;
            });
        });
    }

    private void initListener() {
        onStateSelectedListener = state -> {
            selectedState = state;
            selectView(CITIES_VIEW);
            presenter.getStateStores(state.getName());
        };

        onBrandAddressSelectedListener = feature -> {
            startSignUpInfoActivity(feature);
        };
    }

    private void search(String locationName) {
        // Runs the presenter call on the UI thread, whichever thread the debounced text change
        // arrived on.
        runOnUiThread(() -> presenter.getLocations(locationName));
    }

    private void selectView(int viewCode) {
        currentView = viewCode;
        if(viewCode == STATES_VIEW){
            selectedState  = null;
            // Clearing the text is itself a text change, so a debounced search for the empty
            // string follows.
            addressSearch.setText("");
            toolbar.setTitle(R.string.sign_up_select_state);
            usTextView.setVisibility(View.VISIBLE);
            usDivider.setVisibility(View.VISIBLE);
            statesSwipeContainer.setVisibility(View.VISIBLE);
            storesLayout.setVisibility(View.GONE);
        }else{
            toolbar.setTitle(R.string.sign_up_select_city);
            usTextView.setVisibility(View.GONE);
            usDivider.setVisibility(View.GONE);
            statesSwipeContainer.setVisibility(View.GONE);
            storesLayout.setVisibility(View.VISIBLE);
            LinearLayoutManager layoutManager = (LinearLayoutManager) citiesRecyclerView.getLayoutManager();
            // Each visit to the stores screen starts the list at the top.
            layoutManager.scrollToPositionWithOffset(0,0);
        }
        noResultFound.setVisibility(View.GONE);
    }

    @Override
    public void setStates(ArrayList<StateModel> firstStatesList, ArrayList<StateModel> secondStatesList) {
        statesSwipeContainer.setRefreshing(false);
        signUpStatesAdapter.clearAndSetStates(firstStatesList, secondStatesList);
        noResultFound.setVisibility(View.GONE);
    }

    @Override
    public void setStores(ArrayList<Feature> addresses, LatLngBounds bbox) {
        selectView(CITIES_VIEW);
        // Resets to the list tab. If tab 0 is already selected, TabLayout reports a reselection,
        // which this listener ignores, so the visibilities stay as they are.
        storesTabLayout.selectTab(storesTabLayout.getTabAt(0));
        signUpAddressesAdapter.setStores(addresses);
        setStoresMapMarkers(addresses, bbox);

        // The empty-state text follows the adapter's count after setStores, not the size of the
        // list passed in.
        if (signUpAddressesAdapter.getItemCount() == 0)
            noResultFound.setVisibility(View.VISIBLE);
        else
            noResultFound.setVisibility(View.GONE);
    }

    @Override
    public void setStores(ArrayList<Feature> stores, ArrayList<Double> searchLocationCoordinates, LatLngBounds storesBoundingBox) {
        selectView(CITIES_VIEW);
        storesTabLayout.selectTab(storesTabLayout.getTabAt(0));

        // This overload also passes the searched place's coordinates to the adapter.
        signUpAddressesAdapter.setStores(stores, searchLocationCoordinates);
        setStoresMapMarkers(stores, storesBoundingBox);

        if (signUpAddressesAdapter.getItemCount() == 0)
            noResultFound.setVisibility(View.VISIBLE);
        else
            noResultFound.setVisibility(View.GONE);
    }

    private void setStoresMapMarkers(ArrayList<Feature> addresses, LatLngBounds bbox){
        // Cached before the null check so the style callback in initMapBox can draw them later.
        this.stores = addresses;
        this.bbox = bbox;

        if (mapboxMap == null) return;
        // Old markers are removed so snippet indexes always refer to the current list.
        mapboxMap.clear();

        for (int i = 0; i < addresses.size(); i++) {
            Point coordinates = (Point)addresses.get(i).geometry();
            MarkerOptions marker = new MarkerOptions().position(new LatLng(coordinates.latitude(), coordinates.longitude())).snippet(String.valueOf(i));
            mapboxMap.addMarker(marker);
        }

        // A null bbox leaves the camera unchanged. With exactly one store, the camera target is
        // confined to the box. Otherwise any earlier confinement is lifted and the camera is
        // fitted to the box with 100 px padding on each side.
        if (bbox != null){
            if (addresses.size() == 1)
                mapboxMap.setLatLngBoundsForCameraTarget(bbox);
            else{
                mapboxMap.setLatLngBoundsForCameraTarget(null);
                CameraPosition position = mapboxMap.getCameraForLatLngBounds(bbox, new int[]{100, 100, 100, 100});
                mapboxMap.setCameraPosition(position);
            }
        }
    }

    @Override
    public void setSearchResult(ArrayList<CarmenFeature> resultList) {
        searchResult = resultList;
        // Names are copied in result order, so resultNames[i] is the placeName of
        // resultList.get(i).
        String []resultNames = new String[resultList.size()];

        for (int i = 0; i < resultList.size(); i++)
            resultNames[i] = resultList.get(i).placeName();

        // A fresh adapter is built for every result set, since an ArrayAdapter created from an
        // array keeps that array's contents.
        searchResultAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, resultNames);
        addressSearch.setAdapter(searchResultAdapter);
        searchResultAdapter.notifyDataSetChanged();

        addressSearch.setOnItemClickListener((adapterView, view, position, index) -> {
            String searchResultName = (String) adapterView.getItemAtPosition(position);
            // The dropdown filters as the user types, so the clicked position need not match the
            // result index; the name is looked up instead. With duplicate names the first match
            // wins: for names {A, B, A}, clicking the third row gives index 0.
            int searchResultIndex = Arrays.asList(resultNames).indexOf(searchResultName);
            CarmenFeature feature = resultList.get(searchResultIndex);

            hideKeyboard();
            addressSearch.clearFocus();
            presenter.SearchStores(feature);
        });
    }

    @Override
    public void showToastMessage(int messageID) {
        Toast toast = Toast.makeText(SignUpAddressesActivity.this, messageID, Toast.LENGTH_LONG); toast.show();
    }

    @Override
    public void startSignUpInfoActivity(Feature feature) {

        // The store's url property carries its address and store IDs as query parameters. These
        // are forwarded along with the feature's full GeoJSON.
        Uri featureUrl = Uri.parse(feature.getStringProperty("url"));

        String brandAddressID = featureUrl.getQueryParameter("address").trim();
        String brandStoreID = featureUrl.getQueryParameter("store").trim();

        Intent callIntent = new Intent(this, SignUpInfoActivity.class);
        callIntent.putExtra("BRAND_ADDRESS_FEATURE", feature.toJson());
        callIntent.putExtra("BRAND_ADDRESS_ID", brandAddressID);
        callIntent.putExtra("BRAND_STORE_ID", brandStoreID);

        startActivity(callIntent);
        // This screen is finished, so going back from the info screen does not return here.
        finish();
    }

    private void hideKeyboard() {
        InputMethodManager methodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Hides the keyboard only when something has focus, since the window token comes from the
        // focused view.
        if (methodManager != null && getWindow().getCurrentFocus() != null)
            methodManager.hideSoftInputFromWindow(getWindow().getCurrentFocus().getWindowToken(), 0);
    }

    /**
     * Each lifecycle callback is forwarded to the MapView, as the Mapbox SDK requires.
     */
    @Override
    protected void onStart() { super.onStart(); mapView.onStart(); }
    @Override
    protected void onResume() { super.onResume(); mapView.onResume(); }
    @Override
    protected void onPause() { super.onPause(); mapView.onPause(); }
    @Override
    protected void onStop() { super.onStop(); mapView.onStop(); }
    @Override
    protected void onSaveInstanceState(Bundle outState) { super.onSaveInstanceState(outState); mapView.onSaveInstanceState(outState); }
    @Override
    public void onLowMemory() { super.onLowMemory();mapView.onLowMemory(); }
    @Override
    protected void onDestroy() {
        // Stops debounced searches from reaching the presenter after the activity is gone.
        if (searchSubscription != null) searchSubscription.unsubscribe();
        super.onDestroy(); mapView.onDestroy();
    }
}
