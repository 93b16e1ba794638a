/*
 * Looks up each view of a shipment destination row by its layout id and stores it, cast to the
 * expected widget type, in the matching field of the holder. unbind then sets those fields to null
 * so the holder no longer points at the views. The constructor does all the binding, and unbind
 * may run only once, because a second call finds no target and throws IllegalStateException.
 */
package com.evribex.mailbox.ui.shipment_screens.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evribex.mailbox.R;

public class ShipmentDestinationsAdapter$shipmentDestinationViewHolder_ViewBinding implements Unbinder {
  private ShipmentDestinationsAdapter.shipmentDestinationViewHolder target;

  @UiThread
  public ShipmentDestinationsAdapter$shipmentDestinationViewHolder_ViewBinding(ShipmentDestinationsAdapter.shipmentDestinationViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception that names the field when the id is absent from the layout
    // or the view is not of the given type, so the row layout must contain all six ids.
    target.selectionBtn = Utils.findRequiredViewAsType(source, R.id.radio_btn, "field 'selectionBtn'", RadioButton.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.separator = Utils.findRequiredViewAsType(source, R.id.separator, "field 'separator'", LinearLayout.class);
    target.editBtn = Utils.findRequiredViewAsType(source, R.id.edit_btn, "field 'editBtn'", ImageView.class);
    target.deleteBtn = Utils.findRequiredViewAsType(source, R.id.image_view_delete, "field 'deleteBtn'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShipmentDestinationsAdapter.shipmentDestinationViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so a repeated unbind call fails the null check
    // above instead of clearing anything again.
    this.target = null;

    target.selectionBtn = null;
    target.name = null;
    target.address = null;
    target.separator = null;
    target.editBtn = null;
    target.deleteBtn = null;
  }
}
