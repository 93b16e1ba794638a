/*
 * Connects each view field of an OutgoingShipmentAdapter.ShipmentViewHolder to its child view
 * inside the inflated row, and later drops those references. The constructor looks up every id
 * under the row's root view and stores the result on the holder. unbind() nulls the same fields
 * and the stored target. Each instance can be unbound only once, because a second call finds
 * target already null and throws.
 */
package com.evribex.mailbox.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evribex.mailbox.R;

public class OutgoingShipmentAdapter$ShipmentViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills; set to null by unbind(), which is how a repeated
   * unbind is detected.
   */
  private OutgoingShipmentAdapter.ShipmentViewHolder target;

  @UiThread
  public OutgoingShipmentAdapter$ShipmentViewHolder_ViewBinding(OutgoingShipmentAdapter.ShipmentViewHolder target,
      View source) {
    this.target = target;

    // Butter Knife throws if the id is absent under source or the view is not a TextView; the
    // quoted field name is used in that error message.
    target.shipmentAddress = Utils.findRequiredViewAsType(source, R.id.shipmentAddress, "field 'shipmentAddress'", TextView.class);
    target.shipmentMethodLabel = Utils.findRequiredViewAsType(source, R.id.shipmentMethodLabel, "field 'shipmentMethodLabel'", TextView.class);
    target.shipmentCostLabel = Utils.findRequiredViewAsType(source, R.id.shipmentCostLabel, "field 'shipmentCostLabel'", TextView.class);
    target.shipmentDateLabel = Utils.findRequiredViewAsType(source, R.id.shipmentDateLabel, "field 'shipmentDateLabel'", TextView.class);
    target.shipmentTrackingNumberLabel = Utils.findRequiredViewAsType(source, R.id.shipmentTrackingNumberLabel, "field 'shipmentTrackingNumberLabel'", TextView.class);
    target.shipmentTrackingNumber = Utils.findRequiredViewAsType(source, R.id.shipmentTrackingNumber, "field 'shipmentTrackingNumber'", TextView.class);
    target.shipmentCount = Utils.findRequiredViewAsType(source, R.id.shipmentCount, "field 'shipmentCount'", TextView.class);
    target.shipmentMethod = Utils.findRequiredViewAsType(source, R.id.shipmentMethod, "field 'shipmentMethod'", TextView.class);
    target.shipmentCost = Utils.findRequiredViewAsType(source, R.id.shipmentCost, "field 'shipmentCost'", TextView.class);
    target.shipmentItems = Utils.findRequiredViewAsType(source, R.id.shipmentItems, "field 'shipmentItems'", TextView.class);
    target.shipmentDate = Utils.findRequiredViewAsType(source, R.id.shipmentDate, "field 'shipmentDate'", TextView.class);
    // Looked up by the layout id divider4 but stored as trackingNumberDivider; no type is
    // requested, so it stays a plain View.
    target.trackingNumberDivider = Utils.findRequiredView(source, R.id.divider4, "field 'trackingNumberDivider'");
    target.editBtn = Utils.findRequiredViewAsType(source, R.id.editBtn, "field 'editBtn'", ImageView.class);
    target.deleteBtn = Utils.findRequiredViewAsType(source, R.id.deleteBtn, "field 'deleteBtn'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OutgoingShipmentAdapter.ShipmentViewHolder target = this.target;
    // A null target means unbind() already ran on this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later call stops at the guard above instead of
    // touching the holder again.
    this.target = null;

    target.shipmentAddress = null;
    target.shipmentMethodLabel = null;
    target.shipmentCostLabel = null;
    target.shipmentDateLabel = null;
    target.shipmentTrackingNumberLabel = null;
    target.shipmentTrackingNumber = null;
    target.shipmentCount = null;
    target.shipmentMethod = null;
    target.shipmentCost = null;
    target.shipmentItems = null;
    target.shipmentDate = null;
    target.trackingNumberDivider = null;
    target.editBtn = null;
    target.deleteBtn = null;
  }
}
