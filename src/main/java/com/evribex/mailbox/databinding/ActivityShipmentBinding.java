/*
 * Ties the activity_shipment layout to typed view fields. Either inflate overload inflates
 * R.layout.activity_shipment and passes the resulting root to bind. Bind finds each of twenty-five
 * child views by id and stops at the first one it cannot find. Otherwise it hands all of them,
 * with the root, to the private constructor. The root is exposed through getRoot and the child
 * views through public final fields, so callers read views from the binding instead of looking
 * them up again by id.
 */
package com.evribex.mailbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.evribex.mailbox.R;

/**
 * Instances exist only through bind, because the constructor is private, so every field below
 * refers to a view that bind found under the root; none is reassigned after construction.
 */
public final class ActivityShipmentBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot, which narrows the ViewBinding return type to
   * RelativeLayout; bind casts the passed root to this type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field holds the view bind found for the id matching its name, for example
   * addressLayout from R.id.address_layout; field names follow the ids, not their view types.
   */
  @NonNull
  public final CardView addressLayout;

  @NonNull
  public final RecyclerView addressesRecyclerView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final RelativeLayout customsLayout;

  @NonNull
  public final TextView declaredValue;

  @NonNull
  public final CardView declaredValueLayout;

  @NonNull
  public final TextView estimatedCost;

  @NonNull
  public final TextView forwardingItemsTextView;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final RelativeLayout insuranceLayout;

  @NonNull
  public final SwitchCompat insuranceSwitch;

  @NonNull
  public final TextView insuranceValue;

  @NonNull
  public final CardView insuranceValueLayout;

  @NonNull
  public final TextView methodDescription;

  @NonNull
  public final RelativeLayout saveDigitalCopyLayout;

  @NonNull
  public final SwitchCompat saveDigitalCopySwitch;

  @NonNull
  public final TextView shipmentAddress;

  @NonNull
  public final TextView shipmentAddressName;

  @NonNull
  public final ConstraintLayout shipmentItemsLayout;

  @NonNull
  public final ImageView showMoreArrow;

  @NonNull
  public final TextView showMoreBtn;

  @NonNull
  public final ConstraintLayout showMoreLayout;

  @NonNull
  public final TextView specialInstructions;

  @NonNull
  public final CardView specialInstructionsLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Only stores the views; it performs no lookups or checks, so the non-null guarantee on every
   * field rests on bind having rejected each null before calling it.
   */
  private ActivityShipmentBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView addressLayout, @NonNull RecyclerView addressesRecyclerView,
      @NonNull AppBarLayout appbar, @NonNull RelativeLayout customsLayout,
      @NonNull TextView declaredValue, @NonNull CardView declaredValueLayout,
      @NonNull TextView estimatedCost, @NonNull TextView forwardingItemsTextView,
      @NonNull ImageView imageView7, @NonNull RelativeLayout insuranceLayout,
      @NonNull SwitchCompat insuranceSwitch, @NonNull TextView insuranceValue,
      @NonNull CardView insuranceValueLayout, @NonNull TextView methodDescription,
      @NonNull RelativeLayout saveDigitalCopyLayout, @NonNull SwitchCompat saveDigitalCopySwitch,
      @NonNull TextView shipmentAddress, @NonNull TextView shipmentAddressName,
      @NonNull ConstraintLayout shipmentItemsLayout, @NonNull ImageView showMoreArrow,
      @NonNull TextView showMoreBtn, @NonNull ConstraintLayout showMoreLayout,
      @NonNull TextView specialInstructions, @NonNull CardView specialInstructionsLayout,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.addressLayout = addressLayout;
    this.addressesRecyclerView = addressesRecyclerView;
    this.appbar = appbar;
    this.customsLayout = customsLayout;
    this.declaredValue = declaredValue;
    this.declaredValueLayout = declaredValueLayout;
    this.estimatedCost = estimatedCost;
    this.forwardingItemsTextView = forwardingItemsTextView;
    this.imageView7 = imageView7;
    this.insuranceLayout = insuranceLayout;
    this.insuranceSwitch = insuranceSwitch;
    this.insuranceValue = insuranceValue;
    this.insuranceValueLayout = insuranceValueLayout;
    this.methodDescription = methodDescription;
    this.saveDigitalCopyLayout = saveDigitalCopyLayout;
    this.saveDigitalCopySwitch = saveDigitalCopySwitch;
    this.shipmentAddress = shipmentAddress;
    this.shipmentAddressName = shipmentAddressName;
    this.shipmentItemsLayout = shipmentItemsLayout;
    this.showMoreArrow = showMoreArrow;
    this.showMoreBtn = showMoreBtn;
    this.showMoreLayout = showMoreLayout;
    this.specialInstructions = specialInstructions;
    this.specialInstructionsLayout = specialInstructionsLayout;
    this.toolbar = toolbar;
  }

  /**
   * Returns the view passed to bind, typed as RelativeLayout; it is the top of the inflated tree,
   * and the other fields are views beneath it.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no container supplies layout params for the root and nothing is
   * attached; the caller must add getRoot to a window or view itself.
   */
  @NonNull
  public static ActivityShipmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShipmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the inflated root itself rather than the parent,
    // while a non-null parent still provides layout params for it; attaching happens afterwards
    // with addView, so bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.activity_shipment, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view already inflated from activity_shipment; the lookups search beneath
   * rootView, and rootView must itself be a RelativeLayout or the final cast throws
   * ClassCastException after all lookups succeed.
   */
  @NonNull
  public static ActivityShipmentBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with id set to that view's id.
    int id;
    // The checks run in a fixed order from address_layout to toolbar, so when several views are
    // missing only the earliest one in this order is reported; for example, if both appbar and
    // toolbar are absent, the message names appbar.
    missingId: {
      // Assigning id before each lookup is what lets the code after the block know which view
      // failed; moving an assignment after its lookup would report the previous id.
      id = R.id.address_layout;
      // findChildViewById returns null rather than throwing when no view carries the id, which is
      // why each result is tested.
      CardView addressLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressLayout == null) {
        break missingId;
      }

      id = R.id.addresses_recycler_view;
      RecyclerView addressesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (addressesRecyclerView == null) {
        break missingId;
      }

      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.customs_layout;
      RelativeLayout customsLayout = ViewBindings.findChildViewById(rootView, id);
      if (customsLayout == null) {
        break missingId;
      }

      id = R.id.declared_value;
      TextView declaredValue = ViewBindings.findChildViewById(rootView, id);
      if (declaredValue == null) {
        break missingId;
      }

      id = R.id.declared_value_layout;
      CardView declaredValueLayout = ViewBindings.findChildViewById(rootView, id);
      if (declaredValueLayout == null) {
        break missingId;
      }

      id = R.id.estimated_cost;
      TextView estimatedCost = ViewBindings.findChildViewById(rootView, id);
      if (estimatedCost == null) {
        break missingId;
      }

      id = R.id.forwardingItemsTextView;
      TextView forwardingItemsTextView = ViewBindings.findChildViewById(rootView, id);
      if (forwardingItemsTextView == null) {
        break missingId;
      }

      id = R.id.imageView7;
      ImageView imageView7 = ViewBindings.findChildViewById(rootView, id);
      if (imageView7 == null) {
        break missingId;
      }

      id = R.id.insurance_layout;
      RelativeLayout insuranceLayout = ViewBindings.findChildViewById(rootView, id);
      if (insuranceLayout == null) {
        break missingId;
      }

      id = R.id.insurance_switch;
      SwitchCompat insuranceSwitch = ViewBindings.findChildViewById(rootView, id);
      if (insuranceSwitch == null) {
        break missingId;
      }

      id = R.id.insurance_value;
      TextView insuranceValue = ViewBindings.findChildViewById(rootView, id);
      if (insuranceValue == null) {
        break missingId;
      }

      id = R.id.insurance_value_layout;
      CardView insuranceValueLayout = ViewBindings.findChildViewById(rootView, id);
      if (insuranceValueLayout == null) {
        break missingId;
      }

      id = R.id.method_description;
      TextView methodDescription = ViewBindings.findChildViewById(rootView, id);
      if (methodDescription == null) {
        break missingId;
      }

      id = R.id.save_digital_copy_layout;
      RelativeLayout saveDigitalCopyLayout = ViewBindings.findChildViewById(rootView, id);
      if (saveDigitalCopyLayout == null) {
        break missingId;
      }

      id = R.id.save_digital_copy_switch;
      SwitchCompat saveDigitalCopySwitch = ViewBindings.findChildViewById(rootView, id);
      if (saveDigitalCopySwitch == null) {
        break missingId;
      }

      id = R.id.shipment_address;
      TextView shipmentAddress = ViewBindings.findChildViewById(rootView, id);
      if (shipmentAddress == null) {
        break missingId;
      }

      id = R.id.shipment_address_name;
      TextView shipmentAddressName = ViewBindings.findChildViewById(rootView, id);
      if (shipmentAddressName == null) {
        break missingId;
      }

      id = R.id.shipmentItemsLayout;
      ConstraintLayout shipmentItemsLayout = ViewBindings.findChildViewById(rootView, id);
      if (shipmentItemsLayout == null) {
        break missingId;
      }

      id = R.id.show_more_arrow;
      ImageView showMoreArrow = ViewBindings.findChildViewById(rootView, id);
      if (showMoreArrow == null) {
        break missingId;
      }

      id = R.id.show_more_btn;
      TextView showMoreBtn = ViewBindings.findChildViewById(rootView, id);
      if (showMoreBtn == null) {
        break missingId;
      }

      id = R.id.show_more_layout;
      ConstraintLayout showMoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (showMoreLayout == null) {
        break missingId;
      }

      id = R.id.special_instructions;
      TextView specialInstructions = ViewBindings.findChildViewById(rootView, id);
      if (specialInstructions == null) {
        break missingId;
      }

      id = R.id.special_instructions_layout;
      CardView specialInstructionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (specialInstructionsLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all lookups returned non-null; the return exits the method, so the code
      // after the block runs only after a break.
      return new ActivityShipmentBinding((RelativeLayout) rootView, addressLayout,
          addressesRecyclerView, appbar, customsLayout, declaredValue, declaredValueLayout,
          estimatedCost, forwardingItemsTextView, imageView7, insuranceLayout, insuranceSwitch,
          insuranceValue, insuranceValueLayout, methodDescription, saveDigitalCopyLayout,
          saveDigitalCopySwitch, shipmentAddress, shipmentAddressName, shipmentItemsLayout,
          showMoreArrow, showMoreBtn, showMoreLayout, specialInstructions,
          specialInstructionsLayout, toolbar);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry, so a missing
    // toolbar yields a message ending in :id/toolbar rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning a binding with null fields, so callers
    // never see a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
