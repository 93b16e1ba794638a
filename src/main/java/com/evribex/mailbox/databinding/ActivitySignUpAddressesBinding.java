/*
 * Wraps the inflated sign-up address layout in one object. It holds the root ConstraintLayout plus
 * typed references to twenty-four required child views. Both inflate overloads inflate
 * R.layout.activity_sign_up_addresses and pass the resulting root to bind, and bind is the only
 * code that creates instances. bind looks up every view by id in a fixed order, then either builds
 * the binding or throws an exception naming the first id it could not find. Callers then read the
 * public final fields and hand getRoot() to whatever displays the screen; the fields never change
 * after construction.
 */
package com.evribex.mailbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.mapbox.mapboxsdk.maps.MapView;
import com.evribex.mailbox.R;

public final class ActivitySignUpAddressesBinding implements ViewBinding {
  /**
   * Unlike the other views, this one is not looked up by id: it is the view given to bind, cast to
   * ConstraintLayout, and it is reachable only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AutoCompleteTextView addressSearch;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final TextView businessFriendlyTextView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView chooseFromOneOfOurTextView;

  @NonNull
  public final RecyclerView citiesRecyclerView;

  @NonNull
  public final TextView freeLocalPickupTextView;

  @NonNull
  public final TextView hipaaCompliantTextview;

  @NonNull
  public final ImageButton locationButton;

  @NonNull
  public final CardView mainHubsCardView;

  @NonNull
  public final RecyclerView mainHubsRecyclerView;

  /**
   * Held as a ConstraintLayout although its id names a card view; bind casts whatever view carries
   * that id to this type, so changing the view's class in the layout means changing this
   * declaration too.
   */
  @NonNull
  public final ConstraintLayout mainHubsServiceQualityCardView;

  /**
   * The Mapbox map view is found by the same id lookup as the other views; nothing in this class
   * calls its lifecycle methods.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final NestedScrollView nestedScrollview1;

  @NonNull
  public final TextView noPmbRequiredTextView;

  @NonNull
  public final TextView noResultFound;

  @NonNull
  public final TextView officeBuildingTextView;

  @NonNull
  public final TextView premiumServiceTextView;

  @NonNull
  public final RecyclerView statesRecyclerView;

  @NonNull
  public final SwipeRefreshLayout statesSwipeContainer;

  @NonNull
  public final ConstraintLayout storesLayout;

  @NonNull
  public final TabLayout storesTabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView usTextView;

  private ActivitySignUpAddressesBinding(@NonNull ConstraintLayout rootView,
      @NonNull AutoCompleteTextView addressSearch, @NonNull AppBarLayout appbar,
      @NonNull TextView businessFriendlyTextView, @NonNull CardView cardView,
      @NonNull TextView chooseFromOneOfOurTextView, @NonNull RecyclerView citiesRecyclerView,
      @NonNull TextView freeLocalPickupTextView, @NonNull TextView hipaaCompliantTextview,
      @NonNull ImageButton locationButton, @NonNull CardView mainHubsCardView,
      @NonNull RecyclerView mainHubsRecyclerView,
      @NonNull ConstraintLayout mainHubsServiceQualityCardView, @NonNull MapView mapView,
      @NonNull NestedScrollView nestedScrollview1, @NonNull TextView noPmbRequiredTextView,
      @NonNull TextView noResultFound, @NonNull TextView officeBuildingTextView,
      @NonNull TextView premiumServiceTextView, @NonNull RecyclerView statesRecyclerView,
      @NonNull SwipeRefreshLayout statesSwipeContainer, @NonNull ConstraintLayout storesLayout,
      @NonNull TabLayout storesTabLayout, @NonNull Toolbar toolbar, @NonNull TextView usTextView) {
    this.rootView = rootView;
    this.addressSearch = addressSearch;
    this.appbar = appbar;
    this.businessFriendlyTextView = businessFriendlyTextView;
    this.cardView = cardView;
    this.chooseFromOneOfOurTextView = chooseFromOneOfOurTextView;
    this.citiesRecyclerView = citiesRecyclerView;
    this.freeLocalPickupTextView = freeLocalPickupTextView;
    this.hipaaCompliantTextview = hipaaCompliantTextview;
    this.locationButton = locationButton;
    this.mainHubsCardView = mainHubsCardView;
    this.mainHubsRecyclerView = mainHubsRecyclerView;
    this.mainHubsServiceQualityCardView = mainHubsServiceQualityCardView;
    this.mapView = mapView;
    this.nestedScrollview1 = nestedScrollview1;
    this.noPmbRequiredTextView = noPmbRequiredTextView;
    this.noResultFound = noResultFound;
    this.officeBuildingTextView = officeBuildingTextView;
    this.premiumServiceTextView = premiumServiceTextView;
    this.statesRecyclerView = statesRecyclerView;
    this.statesSwipeContainer = statesSwipeContainer;
    this.storesLayout = storesLayout;
    this.storesTabLayout = storesTabLayout;
    this.toolbar = toolbar;
    this.usTextView = usTextView;
  }

  /**
   * Returns the exact view that was passed to bind, typed as ConstraintLayout rather than the
   * plain View that ViewBinding declares.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to build layout params from, so layout attributes on
   * the layout's root element are not applied until the root is added to some container.
   */
  @NonNull
  public static ActivitySignUpAddressesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignUpAddressesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false because with true the inflater returns the parent, and bind
    // would then search from the wrong root; passing parent still lets the inflater create layout
    // params of the parent's type. Attaching then happens by hand, so parent must be non-null
    // whenever attachToParent is true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_sign_up_addresses, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the required views in a fixed order and stops at the first absent one, so a layout
   * missing several views reports only the earliest in this order.
   */
  @NonNull
  public static ActivitySignUpAddressesBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // Each step assigns id before its lookup, so when a break fires, id still names the view
      // that was just found missing. ViewBindings.findChildViewById searches the children of
      // rootView and never matches rootView itself.
      id = R.id.addressSearch;
      // The generic result of the lookup is cast to AutoCompleteTextView by this assignment, so a
      // view of another class under this id throws ClassCastException here instead of giving null.
      AutoCompleteTextView addressSearch = ViewBindings.findChildViewById(rootView, id);
      if (addressSearch == null) {
        break missingId;
      }

      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      // Example: if addressSearch and appbar are found but business_friendly_text_view is not, the
      // break leaves id equal to R.id.business_friendly_text_view, and the method throws with that
      // id's resource name, such as <package>:id/business_friendly_text_view.
      id = R.id.business_friendly_text_view;
      TextView businessFriendlyTextView = ViewBindings.findChildViewById(rootView, id);
      if (businessFriendlyTextView == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.chooseFromOneOfOurTextView;
      TextView chooseFromOneOfOurTextView = ViewBindings.findChildViewById(rootView, id);
      if (chooseFromOneOfOurTextView == null) {
        break missingId;
      }

      id = R.id.citiesRecyclerView;
      RecyclerView citiesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (citiesRecyclerView == null) {
        break missingId;
      }

      id = R.id.free_local_pickup_text_view;
      TextView freeLocalPickupTextView = ViewBindings.findChildViewById(rootView, id);
      if (freeLocalPickupTextView == null) {
        break missingId;
      }

      id = R.id.hipaa_compliant_textview;
      TextView hipaaCompliantTextview = ViewBindings.findChildViewById(rootView, id);
      if (hipaaCompliantTextview == null) {
        break missingId;
      }

      id = R.id.locationButton;
      ImageButton locationButton = ViewBindings.findChildViewById(rootView, id);
      if (locationButton == null) {
        break missingId;
      }

      id = R.id.mainHubsCardView;
      CardView mainHubsCardView = ViewBindings.findChildViewById(rootView, id);
      if (mainHubsCardView == null) {
        break missingId;
      }

      id = R.id.mainHubsRecyclerView;
      RecyclerView mainHubsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mainHubsRecyclerView == null) {
        break missingId;
      }

      id = R.id.main_hubs_service_quality_card_view;
      ConstraintLayout mainHubsServiceQualityCardView = ViewBindings.findChildViewById(rootView, id);
      if (mainHubsServiceQualityCardView == null) {
        break missingId;
      }

      id = R.id.map_view;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.nestedScrollview1;
      NestedScrollView nestedScrollview1 = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollview1 == null) {
        break missingId;
      }

      id = R.id.no_pmb_required_text_view;
      TextView noPmbRequiredTextView = ViewBindings.findChildViewById(rootView, id);
      if (noPmbRequiredTextView == null) {
        break missingId;
      }

      id = R.id.noResultFound;
      TextView noResultFound = ViewBindings.findChildViewById(rootView, id);
      if (noResultFound == null) {
        break missingId;
      }

      id = R.id.office_building_text_view;
      TextView officeBuildingTextView = ViewBindings.findChildViewById(rootView, id);
      if (officeBuildingTextView == null) {
        break missingId;
      }

      id = R.id.premium_service_text_view;
      TextView premiumServiceTextView = ViewBindings.findChildViewById(rootView, id);
      if (premiumServiceTextView == null) {
        break missingId;
      }

      id = R.id.statesRecyclerView;
      RecyclerView statesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (statesRecyclerView == null) {
        break missingId;
      }

      id = R.id.statesSwipeContainer;
      SwipeRefreshLayout statesSwipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (statesSwipeContainer == null) {
        break missingId;
      }

      // Found by its own id below the root, so it is a different view object from rootView even
      // though both are ConstraintLayouts.
      id = R.id.storesLayout;
      ConstraintLayout storesLayout = ViewBindings.findChildViewById(rootView, id);
      if (storesLayout == null) {
        break missingId;
      }

      id = R.id.storesTabLayout;
      TabLayout storesTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (storesTabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.usTextView;
      TextView usTextView = ViewBindings.findChildViewById(rootView, id);
      if (usTextView == null) {
        break missingId;
      }

      // Reached only when all twenty-four lookups succeeded; the cast throws ClassCastException if
      // the layout's root element is not a ConstraintLayout, a case none of the id checks above
      // would catch.
      return new ActivitySignUpAddressesBinding((ConstraintLayout) rootView, addressSearch, appbar,
          businessFriendlyTextView, cardView, chooseFromOneOfOurTextView, citiesRecyclerView,
          freeLocalPickupTextView, hipaaCompliantTextview, locationButton, mainHubsCardView,
          mainHubsRecyclerView, mainHubsServiceQualityCardView, mapView, nestedScrollview1,
          noPmbRequiredTextView, noResultFound, officeBuildingTextView, premiumServiceTextView,
          statesRecyclerView, statesSwipeContainer, storesLayout, storesTabLayout, toolbar,
          usTextView);
    }
    // Runs only after a break. getResourceName turns the numeric id into a readable
    // package:type/name string. The local named missingId does not clash with the block label
    // because labels and variables live in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown at bind time, so a layout that lacks a required view fails as soon as the binding is
    // created, not later when a field would have been null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
