/*
 * Binds each annotated field of ShipmentDetailsActivity to the view with the matching id and sets
 * every field back to null on unbind. Views are looked up either from the activity's decor view or
 * from a root view given by the caller. Each lookup fails if the id is missing or the view has the
 * wrong type, and the error message names the field. Unbinding can only happen once, because the
 * target reference is cleared as the first step.
 */
package com.evribex.mailbox.ui.shipment_screens.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evribex.mailbox.R;

public class ShipmentDetailsActivity_ViewBinding implements Unbinder {
  private ShipmentDetailsActivity target;

  /**
   * Uses the window's decor view as the root, so the lookup covers the whole content set by
   * setContentView.
   */
  public ShipmentDetailsActivity_ViewBinding(ShipmentDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The target is stored so that unbind can later clear the same fields.
   */
  public ShipmentDetailsActivity_ViewBinding(ShipmentDetailsActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mailItemsRecyclerView = Utils.findRequiredViewAsType(source, R.id.mailItemsRecyclerView, "field 'mailItemsRecyclerView'", RecyclerView.class);
    target.addressTextView = Utils.findRequiredViewAsType(source, R.id.addressTextView, "field 'addressTextView'", TextView.class);
    target.shippingAddressLayout = Utils.findRequiredViewAsType(source, R.id.shippingAddressLayout, "field 'shippingAddressLayout'", ConstraintLayout.class);
    target.shipmentMethod = Utils.findRequiredViewAsType(source, R.id.shipmentMethod, "field 'shipmentMethod'", TextView.class);
    target.shippedFromLabel = Utils.findRequiredViewAsType(source, R.id.shippedFromLabel, "field 'shippedFromLabel'", TextView.class);
    target.shippedFrom = Utils.findRequiredViewAsType(source, R.id.shippedFrom, "field 'shippedFrom'", TextView.class);
    target.shipmentDateLabel = Utils.findRequiredViewAsType(source, R.id.shipmentDateLabel, "field 'shipmentDateLabel'", TextView.class);
    target.shipmentDate = Utils.findRequiredViewAsType(source, R.id.shipmentDate, "field 'shipmentDate'", TextView.class);
    target.insuranceValueLabel = Utils.findRequiredViewAsType(source, R.id.insuranceValueLabel, "field 'insuranceValueLabel'", TextView.class);
    target.insuranceValue = Utils.findRequiredViewAsType(source, R.id.insuranceValue, "field 'insuranceValue'", TextView.class);
    target.actualCostLabel = Utils.findRequiredViewAsType(source, R.id.actualCostLabel, "field 'actualCostLabel'", TextView.class);
    target.actualCostValue = Utils.findRequiredViewAsType(source, R.id.actualCostValue, "field 'actualCostValue'", TextView.class);
    // The field is declared as a plain View, so it is found without a type check or cast.
    target.divider4 = Utils.findRequiredView(source, R.id.divider4, "field 'divider4'");
    target.shippingMethodLayout = Utils.findRequiredViewAsType(source, R.id.shippingMethodLayout, "field 'shippingMethodLayout'", ConstraintLayout.class);
    target.scrollLayout = Utils.findRequiredViewAsType(source, R.id.scrollLayout, "field 'scrollLayout'", NestedScrollView.class);
    target.shippingAddressDropDown = Utils.findRequiredViewAsType(source, R.id.shippingAddressDropDown, "field 'shippingAddressDropDown'", ImageView.class);
    target.shippingMethodDropDown = Utils.findRequiredViewAsType(source, R.id.shippingMethodDropDown, "field 'shippingMethodDropDown'", ImageView.class);
    target.shippingMethodDetailsLayout = Utils.findRequiredViewAsType(source, R.id.shippingMethodDetailsLayout, "field 'shippingMethodDetailsLayout'", ConstraintLayout.class);
  }

  /**
   * A second call throws IllegalStateException, because target is nulled before the fields are
   * cleared.
   */
  @Override
  public void unbind() {
    ShipmentDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mailItemsRecyclerView = null;
    target.addressTextView = null;
    target.shippingAddressLayout = null;
    target.shipmentMethod = null;
    target.shippedFromLabel = null;
    target.shippedFrom = null;
    target.shipmentDateLabel = null;
    target.shipmentDate = null;
    target.insuranceValueLabel = null;
    target.insuranceValue = null;
    target.actualCostLabel = null;
    target.actualCostValue = null;
    target.divider4 = null;
    target.shippingMethodLayout = null;
    target.scrollLayout = null;
    target.shippingAddressDropDown = null;
    target.shippingMethodDropDown = null;
    target.shippingMethodDetailsLayout = null;
  }
}
