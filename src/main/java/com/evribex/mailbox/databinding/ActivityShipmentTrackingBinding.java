/*
 * Holds typed references to the views of the activity_shipment_tracking layout: the appbar and
 * toolbar, a tracking list, and a block of courier and tracking-number labels with a logo image.
 * inflate builds the tree and passes its root to bind. bind resolves nine ids in declaration order
 * and constructs the binding only after all of them are found; the first missing one ends the
 * search and is reported by resource name in a NullPointerException.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.evribex.mailbox.R;

public final class ActivityShipmentTrackingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final TextView courierLabel;

  /**
   * courierLogo is an ImageView, so a view of another type under this id fails with
   * ClassCastException during bind.
   */
  @NonNull
  public final ImageView courierLogo;

  @NonNull
  public final TextView courierName;

  @NonNull
  public final RecyclerView shipmentTrackingRecyclerView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * trackingInfoLayout and the text views it may contain are resolved independently, each by a
   * search from the root view.
   */
  @NonNull
  public final ConstraintLayout trackingInfoLayout;

  @NonNull
  public final TextView trackingNumber;

  @NonNull
  public final TextView trackingNumberLabel;

  private ActivityShipmentTrackingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull TextView courierLabel, @NonNull ImageView courierLogo,
      @NonNull TextView courierName, @NonNull RecyclerView shipmentTrackingRecyclerView,
      @NonNull Toolbar toolbar, @NonNull ConstraintLayout trackingInfoLayout,
      @NonNull TextView trackingNumber, @NonNull TextView trackingNumberLabel) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.courierLabel = courierLabel;
    this.courierLogo = courierLogo;
    this.courierName = courierName;
    this.shipmentTrackingRecyclerView = shipmentTrackingRecyclerView;
    this.toolbar = toolbar;
    this.trackingInfoLayout = trackingInfoLayout;
    this.trackingNumber = trackingNumber;
    this.trackingNumberLabel = trackingNumberLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShipmentTrackingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShipmentTrackingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives the root parent-based layout params
    // and keeps the returned view as the layout root. attachToParent true then requires a non-null
    // parent for the addView below.
    View root = inflater.inflate(R.layout.activity_shipment_tracking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShipmentTrackingBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id for the error below.
    int id;
    // id is updated before each search, so the failing id survives the break. For example, if
    // courierName is absent, id is R.id.courierName when the block exits, and the list, toolbar,
    // layout and tracking-number views are never searched.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.courierLabel;
      TextView courierLabel = ViewBindings.findChildViewById(rootView, id);
      if (courierLabel == null) {
        break missingId;
      }

      id = R.id.courierLogo;
      ImageView courierLogo = ViewBindings.findChildViewById(rootView, id);
      if (courierLogo == null) {
        break missingId;
      }

      id = R.id.courierName;
      TextView courierName = ViewBindings.findChildViewById(rootView, id);
      if (courierName == null) {
        break missingId;
      }

      id = R.id.shipmentTrackingRecyclerView;
      // The list reference is held as found; this class sets no adapter or layout manager on it.
      RecyclerView shipmentTrackingRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (shipmentTrackingRecyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.trackingInfoLayout;
      ConstraintLayout trackingInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (trackingInfoLayout == null) {
        break missingId;
      }

      id = R.id.trackingNumber;
      TextView trackingNumber = ViewBindings.findChildViewById(rootView, id);
      if (trackingNumber == null) {
        break missingId;
      }

      id = R.id.trackingNumberLabel;
      TextView trackingNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (trackingNumberLabel == null) {
        break missingId;
      }

      // Argument order must match the constructor exactly. Five parameters are TextView or
      // ImageView siblings, and courierLabel, courierName, trackingNumber and trackingNumberLabel
      // share the TextView type, so a swap among them would compile but wire the wrong view.
      return new ActivityShipmentTrackingBinding((ConstraintLayout) rootView, appbar, courierLabel,
          courierLogo, courierName, shipmentTrackingRecyclerView, toolbar, trackingInfoLayout,
          trackingNumber, trackingNumberLabel);
    }
    // getResourceName gives the qualified id name, for example
    // "com.evribex.mailbox:id/courierName" for the case above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
