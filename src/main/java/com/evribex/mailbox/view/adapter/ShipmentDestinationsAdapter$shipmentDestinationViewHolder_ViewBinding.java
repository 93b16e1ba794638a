/*
 * Looks up the six views of one shipment destination row by resource id and stores them in a
 * ShipmentDestinationsAdapter.shipmentDestinationViewHolder. It clears those fields again on
 * unbind. The constructor fills every field before the holder's own code reads them, and unbind
 * may run only once.
 */
package com.evribex.mailbox.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evribex.mailbox.R;

public class ShipmentDestinationsAdapter$shipmentDestinationViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; null after unbind, which marks the binding as already cleared.
   */
  private ShipmentDestinationsAdapter.shipmentDestinationViewHolder target;

  public ShipmentDestinationsAdapter$shipmentDestinationViewHolder_ViewBinding(
      ShipmentDestinationsAdapter.shipmentDestinationViewHolder target, View source) {
    this.target = target;

    // The field named selectionBtn comes from the view with id radio_btn, and deleteBtn from
    // image_view_delete. Field and id names differ, so a layout rename must update these ids.
    target.selectionBtn = Utils.findRequiredViewAsType(source, R.id.radio_btn, "field 'selectionBtn'", RadioButton.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.separator = Utils.findRequiredViewAsType(source, R.id.separator, "field 'separator'", LinearLayout.class);
    target.editBtn = Utils.findRequiredViewAsType(source, R.id.edit_btn, "field 'editBtn'", ImageView.class);
    target.deleteBtn = Utils.findRequiredViewAsType(source, R.id.image_view_delete, "field 'deleteBtn'", ImageView.class);
  }

  @Override
  public void unbind() {
    ShipmentDestinationsAdapter.shipmentDestinationViewHolder target = this.target;
    // Calling unbind twice throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectionBtn = null;
    target.name = null;
    target.address = null;
    target.separator = null;
    target.editBtn = null;
    target.deleteBtn = null;
  }
}
