/*
 * Binds the ShipmentDestinationsActivity toolbar field to the toolbar view found in the bound
 * layout by id, and clears that field on unbind.
 */
package com.evribex.mailbox.ui.shipment_screens.view;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evribex.mailbox.R;

public class ShipmentDestinationsActivity_ViewBinding implements Unbinder {
  private ShipmentDestinationsActivity target;

  public ShipmentDestinationsActivity_ViewBinding(ShipmentDestinationsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShipmentDestinationsActivity_ViewBinding(ShipmentDestinationsActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    ShipmentDestinationsActivity target = this.target;
    // Calling unbind twice throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
  }
}
