/*
 * Binds the shipment destination screen's layout to typed fields: the inflate methods build the
 * view tree from the layout resource and pass its root to bind. bind looks up twenty-three child
 * views by ID and hands them, with the root, to the private constructor. A binding can only be
 * created through inflate or bind, so one exists only when every view was found. Callers read the
 * public final fields to reach the text inputs, their TextInputLayout wrappers, the two Spinners,
 * the progress bar and the toolbar, and call getRoot to install the tree.
 */
package com.evribex.mailbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.evribex.mailbox.R;
import com.evribex.mailbox.view.custom.AutoCapitalizeEditText;

public final class ActivityNewShipmentDestinationBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; it is the same object bind received, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each AutoCapitalizeEditText field has a TextInputLayout partner named with a Layout suffix,
   * and bind looks each of the two up by its own ID.
   */
  @NonNull
  public final AutoCapitalizeEditText address1;

  @NonNull
  public final TextInputLayout address1Layout;

  @NonNull
  public final AutoCapitalizeEditText address2;

  @NonNull
  public final TextInputLayout address2Layout;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final AutoCapitalizeEditText city;

  @NonNull
  public final TextInputLayout cityLayout;

  @NonNull
  public final AutoCapitalizeEditText company;

  @NonNull
  public final TextInputLayout companyLayout;

  /**
   * The two LinearLayout fields are bound as containers next to the Spinners countryName and
   * usState, which bind finds by their own IDs rather than through these layouts.
   */
  @NonNull
  public final LinearLayout countryLayout;

  @NonNull
  public final Spinner countryName;

  @NonNull
  public final AutoCapitalizeEditText fname;

  @NonNull
  public final TextInputLayout fnameLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AutoCapitalizeEditText state;

  @NonNull
  public final TextInputLayout stateLayout;

  @NonNull
  public final AutoCapitalizeEditText telephone;

  @NonNull
  public final TextInputLayout telephoneLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final Spinner usState;

  @NonNull
  public final LinearLayout usStateLayout;

  @NonNull
  public final AutoCapitalizeEditText zipCode;

  @NonNull
  public final TextInputLayout zipCodeLayout;

  /**
   * Private and reached only from bind, after every argument was checked non-null; it just stores
   * the references, and the views stay in the tree under rootView.
   */
  private ActivityNewShipmentDestinationBinding(@NonNull RelativeLayout rootView,
      @NonNull AutoCapitalizeEditText address1, @NonNull TextInputLayout address1Layout,
      @NonNull AutoCapitalizeEditText address2, @NonNull TextInputLayout address2Layout,
      @NonNull AppBarLayout appbar, @NonNull AutoCapitalizeEditText city,
      @NonNull TextInputLayout cityLayout, @NonNull AutoCapitalizeEditText company,
      @NonNull TextInputLayout companyLayout, @NonNull LinearLayout countryLayout,
      @NonNull Spinner countryName, @NonNull AutoCapitalizeEditText fname,
      @NonNull TextInputLayout fnameLayout, @NonNull ProgressBar progressBar,
      @NonNull AutoCapitalizeEditText state, @NonNull TextInputLayout stateLayout,
      @NonNull AutoCapitalizeEditText telephone, @NonNull TextInputLayout telephoneLayout,
      @NonNull Toolbar toolbar, @NonNull Spinner usState, @NonNull LinearLayout usStateLayout,
      @NonNull AutoCapitalizeEditText zipCode, @NonNull TextInputLayout zipCodeLayout) {
    this.rootView = rootView;
    this.address1 = address1;
    this.address1Layout = address1Layout;
    this.address2 = address2;
    this.address2Layout = address2Layout;
    this.appbar = appbar;
    this.city = city;
    this.cityLayout = cityLayout;
    this.company = company;
    this.companyLayout = companyLayout;
    this.countryLayout = countryLayout;
    this.countryName = countryName;
    this.fname = fname;
    this.fnameLayout = fnameLayout;
    this.progressBar = progressBar;
    this.state = state;
    this.stateLayout = stateLayout;
    this.telephone = telephone;
    this.telephoneLayout = telephoneLayout;
    this.toolbar = toolbar;
    this.usState = usState;
    this.usStateLayout = usStateLayout;
    this.zipCode = zipCode;
    this.zipCodeLayout = zipCodeLayout;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout, so callers get the layout's root
   * class without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for a detached root: with no parent, the root's layout params are not resolved
   * against any container.
   */
  @NonNull
  public static ActivityNewShipmentDestinationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewShipmentDestinationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed to LayoutInflater only so the root's layout params are generated for that
    // container; attachToRoot is always false here, so the inflated root is returned, and any
    // attaching is done by addView below.
    View root = inflater.inflate(R.layout.activity_new_shipment_destination, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing view throws with root already added to parent.
    return bind(root);
  }

  /**
   * Works on any inflated tree whose root is a RelativeLayout, since the final cast requires that
   * type.
   */
  @NonNull
  public static ActivityNewShipmentDestinationBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path with break; id is
    // assigned before each lookup, so after a break it still holds the ID that was not found.
    missingId: {
      // Lookups follow the constructor's parameter order, so if city and zip_code were both absent
      // the exception would name city, because it is checked first.
      id = R.id.address1;
      AutoCapitalizeEditText address1 = ViewBindings.findChildViewById(rootView, id);
      if (address1 == null) {
        break missingId;
      }

      id = R.id.address1_layout;
      TextInputLayout address1Layout = ViewBindings.findChildViewById(rootView, id);
      if (address1Layout == null) {
        break missingId;
      }

      id = R.id.address2;
      AutoCapitalizeEditText address2 = ViewBindings.findChildViewById(rootView, id);
      if (address2 == null) {
        break missingId;
      }

      id = R.id.address2_layout;
      TextInputLayout address2Layout = ViewBindings.findChildViewById(rootView, id);
      if (address2Layout == null) {
        break missingId;
      }

      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.city;
      AutoCapitalizeEditText city = ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
        break missingId;
      }

      id = R.id.city_layout;
      TextInputLayout cityLayout = ViewBindings.findChildViewById(rootView, id);
      if (cityLayout == null) {
        break missingId;
      }

      id = R.id.company;
      AutoCapitalizeEditText company = ViewBindings.findChildViewById(rootView, id);
      if (company == null) {
        break missingId;
      }

      id = R.id.company_layout;
      TextInputLayout companyLayout = ViewBindings.findChildViewById(rootView, id);
      if (companyLayout == null) {
        break missingId;
      }

      id = R.id.country_layout;
      LinearLayout countryLayout = ViewBindings.findChildViewById(rootView, id);
      if (countryLayout == null) {
        break missingId;
      }

      id = R.id.country_name;
      Spinner countryName = ViewBindings.findChildViewById(rootView, id);
      if (countryName == null) {
        break missingId;
      }

      id = R.id.fname;
      AutoCapitalizeEditText fname = ViewBindings.findChildViewById(rootView, id);
      if (fname == null) {
        break missingId;
      }

      id = R.id.fname_layout;
      TextInputLayout fnameLayout = ViewBindings.findChildViewById(rootView, id);
      if (fnameLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.state;
      AutoCapitalizeEditText state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      id = R.id.state_layout;
      TextInputLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.telephone;
      AutoCapitalizeEditText telephone = ViewBindings.findChildViewById(rootView, id);
      if (telephone == null) {
        break missingId;
      }

      id = R.id.telephone_layout;
      TextInputLayout telephoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (telephoneLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.us_state;
      Spinner usState = ViewBindings.findChildViewById(rootView, id);
      if (usState == null) {
        break missingId;
      }

      id = R.id.us_state_layout;
      LinearLayout usStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (usStateLayout == null) {
        break missingId;
      }

      id = R.id.zip_code;
      AutoCapitalizeEditText zipCode = ViewBindings.findChildViewById(rootView, id);
      if (zipCode == null) {
        break missingId;
      }

      id = R.id.zipCode_layout;
      TextInputLayout zipCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (zipCodeLayout == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups returned non-null; if rootView is not a
      // RelativeLayout the cast throws ClassCastException instead of the missing-view error.
      return new ActivityNewShipmentDestinationBinding((RelativeLayout) rootView, address1,
          address1Layout, address2, address2Layout, appbar, city, cityLayout, company,
          companyLayout, countryLayout, countryName, fname, fnameLayout, progressBar, state,
          stateLayout, telephone, telephoneLayout, toolbar, usState, usStateLayout, zipCode,
          zipCodeLayout);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, e.g. a missing
    // R.id.zipCode_layout gives a message ending in id/zipCode_layout.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
