/*
 * Looks up the status, location and time text views of a tracking checkpoint row by layout id and
 * stores them in the holder; unbind sets them to null and drops the target, and a second unbind
 * throws IllegalStateException.
 */
package com.evribex.mailbox.ui.shipment_screens.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evribex.mailbox.R;

public class ShipmentTrackingAdapter$TrackingCheckpointViewHolder_ViewBinding implements Unbinder {
  private ShipmentTrackingAdapter.TrackingCheckpointViewHolder target;

  @UiThread
  public ShipmentTrackingAdapter$TrackingCheckpointViewHolder_ViewBinding(ShipmentTrackingAdapter.TrackingCheckpointViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception that names the field when the id is missing or the view is
    // not a TextView.
    target.shipmentStatus = Utils.findRequiredViewAsType(source, R.id.shipmentStatus, "field 'shipmentStatus'", TextView.class);
    target.shipmentLocation = Utils.findRequiredViewAsType(source, R.id.shipmentLocation, "field 'shipmentLocation'", TextView.class);
    target.checkpointTime = Utils.findRequiredViewAsType(source, R.id.checkpointTime, "field 'checkpointTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShipmentTrackingAdapter.TrackingCheckpointViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first is what makes a repeated unbind fail the check above.
    this.target = null;

    target.shipmentStatus = null;
    target.shipmentLocation = null;
    target.checkpointTime = null;
  }
}
