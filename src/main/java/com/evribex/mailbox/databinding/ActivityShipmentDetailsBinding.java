/*
 * Holds the shipment-details screen's view tree and gives callers typed, final references to its
 * child views, so they need no id lookups or casts of their own. Both inflate overloads build the
 * tree from R.layout.activity_shipment_details and pass its root to bind. bind resolves
 * twenty-five ids in a fixed order and calls the private constructor only after every one is
 * found, so a binding never holds an unset view. If any lookup fails, bind throws instead of
 * returning, naming the first id it could not find. Beyond these references the object keeps no
 * state, and it needs no order of calls once created.
 */
package com.evribex.mailbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.evribex.mailbox.R;

/**
 * Instances come only from bind, because the constructor is private. Every public field is final,
 * so each reference stays fixed for the binding's lifetime, although the views themselves remain
 * mutable.
 */
public final class ActivityShipmentDetailsBinding implements ViewBinding {
  /**
   * This is the top of the inflated tree, kept private and returned by getRoot. Its type is
   * ConstraintLayout because bind casts the root view to that type before constructing.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView actualCostLabel;

  @NonNull
  public final TextView actualCostValue;

  @NonNull
  public final TextView addressTextView;

  @NonNull
  public final AppBarLayout appbar;

  /**
   * The divider fields are typed as plain View, so only View methods are available on them without
   * a cast.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider4;

  @NonNull
  public final TextView insuranceValue;

  @NonNull
  public final TextView insuranceValueLabel;

  /**
   * Only the reference is held: this class sets no adapter or layout manager on the list, so the
   * holder of the binding must supply them.
   */
  @NonNull
  public final RecyclerView mailItemsRecyclerView;

  /**
   * The scroll container and the views nested inside it are separate fields. Each is found by its
   * own search from the root, so nesting in the layout does not change how a field is reached.
   */
  @NonNull
  public final NestedScrollView scrollLayout;

  @NonNull
  public final TextView shipmentDate;

  @NonNull
  public final TextView shipmentDateLabel;

  @NonNull
  public final TextView shipmentMethod;

  @NonNull
  public final TextView shippedFrom;

  @NonNull
  public final TextView shippedFromLabel;

  @NonNull
  public final ImageView shippingAddressDropDown;

  @NonNull
  public final ConstraintLayout shippingAddressLayout;

  @NonNull
  public final ConstraintLayout shippingMethodDetailsLayout;

  @NonNull
  public final ImageView shippingMethodDropDown;

  @NonNull
  public final ConstraintLayout shippingMethodLayout;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Only assigns fields. Every argument has already been checked for null by bind, which is the
   * only caller.
   */
  private ActivityShipmentDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView actualCostLabel, @NonNull TextView actualCostValue,
      @NonNull TextView addressTextView, @NonNull AppBarLayout appbar,
      @NonNull View divider1, @NonNull View divider2, @NonNull View divider3, @NonNull View divider4,
      @NonNull TextView insuranceValue, @NonNull TextView insuranceValueLabel,
      @NonNull RecyclerView mailItemsRecyclerView, @NonNull NestedScrollView scrollLayout,
      @NonNull TextView shipmentDate, @NonNull TextView shipmentDateLabel,
      @NonNull TextView shipmentMethod, @NonNull TextView shippedFrom,
      @NonNull TextView shippedFromLabel, @NonNull ImageView shippingAddressDropDown,
      @NonNull ConstraintLayout shippingAddressLayout,
      @NonNull ConstraintLayout shippingMethodDetailsLayout,
      @NonNull ImageView shippingMethodDropDown, @NonNull ConstraintLayout shippingMethodLayout,
      @NonNull TextView textView3, @NonNull TextView textView6, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.actualCostLabel = actualCostLabel;
    this.actualCostValue = actualCostValue;
    this.addressTextView = addressTextView;
    this.appbar = appbar;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.insuranceValue = insuranceValue;
    this.insuranceValueLabel = insuranceValueLabel;
    this.mailItemsRecyclerView = mailItemsRecyclerView;
    this.scrollLayout = scrollLayout;
    this.shipmentDate = shipmentDate;
    this.shipmentDateLabel = shipmentDateLabel;
    this.shipmentMethod = shipmentMethod;
    this.shippedFrom = shippedFrom;
    this.shippedFromLabel = shippedFromLabel;
    this.shippingAddressDropDown = shippingAddressDropDown;
    this.shippingAddressLayout = shippingAddressLayout;
    this.shippingMethodDetailsLayout = shippingMethodDetailsLayout;
    this.shippingMethodDropDown = shippingMethodDropDown;
    this.shippingMethodLayout = shippingMethodLayout;
    this.textView3 = textView3;
    this.textView6 = textView6;
    this.toolbar = toolbar;
  }

  /**
   * Satisfies ViewBinding by returning the root stored at construction, the same view object bind
   * received.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and is left unattached, so the
   * caller must place it somewhere itself.
   */
  @NonNull
  public static ActivityShipmentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static ActivityShipmentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build the root's layout params
    // from the parent's type. It also keeps the returned view as the layout's own root rather than
    // the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.activity_shipment_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind may still throw here. If attachToParent was true, the root has already been added to
    // parent by that point.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds this layout's ids. The root itself must be a
   * ConstraintLayout, or the cast in the final return throws ClassCastException.
   */
  @NonNull
  public static ActivityShipmentDetailsBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id for the error below.
    int id;
    // Each step sets id before it searches, so when the block exits, id holds the id that failed
    // and later ids are never searched. For example, if actualCostLabel through appbar resolve but
    // divider1 is absent, the block exits with id equal to R.id.divider1.
    missingId: {
      id = R.id.actualCostLabel;
      // findChildViewById is generic, so the result is cast to the local variable's declared type
      // at this assignment. A view of a different class under this id causes a ClassCastException
      // here rather than a null.
      TextView actualCostLabel = ViewBindings.findChildViewById(rootView, id);
      if (actualCostLabel == null) {
        break missingId;
      }

      id = R.id.actualCostValue;
      TextView actualCostValue = ViewBindings.findChildViewById(rootView, id);
      if (actualCostValue == null) {
        break missingId;
      }

      id = R.id.addressTextView;
      TextView addressTextView = ViewBindings.findChildViewById(rootView, id);
      if (addressTextView == null) {
        break missingId;
      }

      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.divider4;
      View divider4 = ViewBindings.findChildViewById(rootView, id);
      if (divider4 == null) {
        break missingId;
      }

      id = R.id.insuranceValue;
      TextView insuranceValue = ViewBindings.findChildViewById(rootView, id);
      if (insuranceValue == null) {
        break missingId;
      }

      id = R.id.insuranceValueLabel;
      TextView insuranceValueLabel = ViewBindings.findChildViewById(rootView, id);
      if (insuranceValueLabel == null) {
        break missingId;
      }

      id = R.id.mailItemsRecyclerView;
      RecyclerView mailItemsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mailItemsRecyclerView == null) {
        break missingId;
      }

      id = R.id.scrollLayout;
      NestedScrollView scrollLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollLayout == null) {
        break missingId;
      }

      id = R.id.shipmentDate;
      TextView shipmentDate = ViewBindings.findChildViewById(rootView, id);
      if (shipmentDate == null) {
        break missingId;
      }

      id = R.id.shipmentDateLabel;
      TextView shipmentDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (shipmentDateLabel == null) {
        break missingId;
      }

      id = R.id.shipmentMethod;
      TextView shipmentMethod = ViewBindings.findChildViewById(rootView, id);
      if (shipmentMethod == null) {
        break missingId;
      }

      id = R.id.shippedFrom;
      TextView shippedFrom = ViewBindings.findChildViewById(rootView, id);
      if (shippedFrom == null) {
        break missingId;
      }

      id = R.id.shippedFromLabel;
      TextView shippedFromLabel = ViewBindings.findChildViewById(rootView, id);
      if (shippedFromLabel == null) {
        break missingId;
      }

      id = R.id.shippingAddressDropDown;
      ImageView shippingAddressDropDown = ViewBindings.findChildViewById(rootView, id);
      if (shippingAddressDropDown == null) {
        break missingId;
      }

      id = R.id.shippingAddressLayout;
      ConstraintLayout shippingAddressLayout = ViewBindings.findChildViewById(rootView, id);
      if (shippingAddressLayout == null) {
        break missingId;
      }

      id = R.id.shippingMethodDetailsLayout;
      ConstraintLayout shippingMethodDetailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (shippingMethodDetailsLayout == null) {
        break missingId;
      }

      id = R.id.shippingMethodDropDown;
      ImageView shippingMethodDropDown = ViewBindings.findChildViewById(rootView, id);
      if (shippingMethodDropDown == null) {
        break missingId;
      }

      id = R.id.shippingMethodLayout;
      ConstraintLayout shippingMethodLayout = ViewBindings.findChildViewById(rootView, id);
      if (shippingMethodLayout == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // This is reached only when all twenty-five lookups succeeded. The argument order must match
      // the constructor's parameter order, because many parameters share the TextView or View type
      // and a swapped pair would still compile.
      return new ActivityShipmentDetailsBinding((ConstraintLayout) rootView, actualCostLabel,
          actualCostValue, addressTextView, appbar, divider1, divider2, divider3, divider4,
          insuranceValue, insuranceValueLabel, mailItemsRecyclerView, scrollLayout, shipmentDate,
          shipmentDateLabel, shipmentMethod, shippedFrom, shippedFromLabel, shippingAddressDropDown,
          shippingAddressLayout, shippingMethodDetailsLayout, shippingMethodDropDown,
          shippingMethodLayout, textView3, textView6, toolbar);
    }
    // getResourceName turns the integer id into its qualified name. In the divider1 case above,
    // that is "com.evribex.mailbox:id/divider1", so the message names the view instead of a raw
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    // A lookup failure surfaces as NullPointerException, so a caller that wants to handle it must
    // catch that type; no binding is returned on this path.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
