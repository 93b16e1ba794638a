/*
 * Wraps an inflated item_shipment_tracking layout and holds typed references to its root and four
 * child views. Both inflate methods end in bind, which can also be called on an existing view.
 * bind looks up each child once, in a fixed order. It returns a fully populated binding or throws,
 * naming the first id that is missing.
 */
package com.evribex.mailbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evribex.mailbox.R;

/**
 * Only bind can construct this class, so all four public fields are non-null whenever a binding
 * exists.
 */
public final class ItemShipmentTrackingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView checkpointTime;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView shipmentLocation;

  @NonNull
  public final TextView shipmentStatus;

  private ItemShipmentTrackingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView checkpointTime, @NonNull View divider, @NonNull TextView shipmentLocation,
      @NonNull TextView shipmentStatus) {
    this.rootView = rootView;
    this.checkpointTime = checkpointTime;
    this.divider = divider;
    this.shipmentLocation = shipmentLocation;
    this.shipmentStatus = shipmentStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShipmentTrackingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShipmentTrackingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent is used only for layout params. Attaching happens
    // afterwards through addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_shipment_tracking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShipmentTrackingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is assigned before every lookup so the throw after the block reports the id that
      // failed. If divider and shipmentStatus are both missing, checkpointTime and divider are
      // tried first and the message names divider.
      id = R.id.checkpointTime;
      TextView checkpointTime = ViewBindings.findChildViewById(rootView, id);
      if (checkpointTime == null) {
        break missingId;
      }

      // This is typed as plain View, so any view class with this id is accepted.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.shipmentLocation;
      TextView shipmentLocation = ViewBindings.findChildViewById(rootView, id);
      if (shipmentLocation == null) {
        break missingId;
      }

      id = R.id.shipmentStatus;
      TextView shipmentStatus = ViewBindings.findChildViewById(rootView, id);
      if (shipmentStatus == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after all four lookups succeed, so a root of
      // another type fails with ClassCastException at this point.
      return new ItemShipmentTrackingBinding((ConstraintLayout) rootView, checkpointTime, divider,
          shipmentLocation, shipmentStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
