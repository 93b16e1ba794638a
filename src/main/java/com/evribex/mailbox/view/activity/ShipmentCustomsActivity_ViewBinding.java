/*
 * Binds the toolbar, the customs list and the two weight labels of ShipmentCustomsActivity into
 * its fields, and clears them in unbind. No click listeners are set, so unbinding only has to drop
 * the target and null these four fields.
 */
package com.evribex.mailbox.view.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evribex.mailbox.R;

public class ShipmentCustomsActivity_ViewBinding implements Unbinder {
  private ShipmentCustomsActivity target;

  public ShipmentCustomsActivity_ViewBinding(ShipmentCustomsActivity target) {
    // Uses the decor view as root, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ShipmentCustomsActivity_ViewBinding(ShipmentCustomsActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.customsRecyclerView = Utils.findRequiredViewAsType(source, R.id.customsRecyclerView, "field 'customsRecyclerView'", RecyclerView.class);
    target.calculatedWeight = Utils.findRequiredViewAsType(source, R.id.calculatedWeight, "field 'calculatedWeight'", TextView.class);
    target.shipmentWeightView = Utils.findRequiredViewAsType(source, R.id.shipmentWeightView, "field 'shipmentWeightView'", TextView.class);
  }

  @Override
  public void unbind() {
    ShipmentCustomsActivity target = this.target;
    // Throws on a second unbind, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.customsRecyclerView = null;
    target.calculatedWeight = null;
    target.shipmentWeightView = null;
  }
}
