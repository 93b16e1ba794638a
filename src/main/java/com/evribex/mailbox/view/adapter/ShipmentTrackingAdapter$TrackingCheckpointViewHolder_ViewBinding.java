/*
 * Looks up the three text views of one tracking checkpoint row by resource id and stores them in a
 * ShipmentTrackingAdapter.TrackingCheckpointViewHolder. It clears those fields on unbind, which
 * may be called only once.
 */
package com.evribex.mailbox.view.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evribex.mailbox.R;

public class ShipmentTrackingAdapter$TrackingCheckpointViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; set to null by unbind to detect a repeated call.
   */
  private ShipmentTrackingAdapter.TrackingCheckpointViewHolder target;

  public ShipmentTrackingAdapter$TrackingCheckpointViewHolder_ViewBinding(
      ShipmentTrackingAdapter.TrackingCheckpointViewHolder target, View source) {
    this.target = target;

    target.shipmentStatus = Utils.findRequiredViewAsType(source, R.id.shipmentStatus, "field 'shipmentStatus'", TextView.class);
    target.shipmentLocation = Utils.findRequiredViewAsType(source, R.id.shipmentLocation, "field 'shipmentLocation'", TextView.class);
    target.checkpointTime = Utils.findRequiredViewAsType(source, R.id.checkpointTime, "field 'checkpointTime'", TextView.class);
  }

  @Override
  public void unbind() {
    ShipmentTrackingAdapter.TrackingCheckpointViewHolder target = this.target;
    // A second unbind throws instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shipmentStatus = null;
    target.shipmentLocation = null;
    target.checkpointTime = null;
  }
}
