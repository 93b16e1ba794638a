/*
 * Ties the activity_shipment_destinations layout to typed fields for three child views. Inflation
 * hands the root to bind, which checks each id in turn. It either throws, naming the first missing
 * view, or builds the binding around a RelativeLayout root.
 */
package com.evribex.mailbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.evribex.mailbox.R;

public final class ActivityShipmentDestinationsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout addressBookFrame;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final Toolbar toolbar;

  private ActivityShipmentDestinationsBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout addressBookFrame, @NonNull AppBarLayout appbar,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.addressBookFrame = addressBookFrame;
    this.appbar = appbar;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShipmentDestinationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShipmentDestinationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's own root comes back; a true attachToParent then adds
    // it with addView and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_shipment_destinations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShipmentDestinationsBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with id set to that view's id.
    int id;
    // Lookups go addressBookFrame, appbar, toolbar; with appbar and toolbar both missing, the
    // break happens at appbar and that name is reported.
    missingId: {
      id = R.id.addressBookFrame;
      FrameLayout addressBookFrame = ViewBindings.findChildViewById(rootView, id);
      if (addressBookFrame == null) {
        break missingId;
      }

      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Returned only after all three lookups found a view; rootView must be a RelativeLayout for
      // the cast to succeed.
      return new ActivityShipmentDestinationsBinding((RelativeLayout) rootView, addressBookFrame,
          appbar, toolbar);
    }
    // Converts the numeric id left by the break into a package:id/entry resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
