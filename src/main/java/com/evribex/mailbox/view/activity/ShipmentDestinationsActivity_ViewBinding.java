/*
 * Binds only the toolbar of ShipmentDestinationsActivity into its mToolbar field and nulls it in
 * unbind. There are no listeners, so unbind has nothing else to release.
 */
package com.evribex.mailbox.view.activity;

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

  public ShipmentDestinationsActivity_ViewBinding(ShipmentDestinationsActivity target,
      View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    ShipmentDestinationsActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
  }
}
