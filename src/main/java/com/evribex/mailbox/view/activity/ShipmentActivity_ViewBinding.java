/*
 * Binds the views of a ShipmentActivity layout into the activity's fields and connects its click
 * handlers, then reverses both in unbind. The constructor looks up each view under the source
 * root, casts it to the field's type, and gives the clickable ones a listener that calls a method
 * on the activity. Each clickable view is also kept in a private field so unbind can later detach
 * its listener. unbind may run only once, because the first call clears target and a second call
 * throws.
 */
package com.evribex.mailbox.view.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evribex.mailbox.R;

public class ShipmentActivity_ViewBinding implements Unbinder {
  /**
   * Activity receiving the bindings; null once unbind has run, which is how a repeated unbind is
   * detected.
   */
  private ShipmentActivity target;

  /**
   * Held only so unbind can remove the click listener set on this view; the four fields below
   * serve the same purpose for their views.
   */
  private View view7f0a02db;

  private View view7f0a02d9;

  private View view7f0a01b2;

  private View view7f0a04a5;

  private View view7f0a0088;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set or the required lookups throw.
   */
  public ShipmentActivity_ViewBinding(ShipmentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required: a missing id or a view of the wrong type throws with the quoted field
   * or method description, so the layout must contain every id used here.
   */
  public ShipmentActivity_ViewBinding(final ShipmentActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mShipmentAddress = Utils.findRequiredViewAsType(source, R.id.shipment_address, "field 'mShipmentAddress'", TextView.class);
    target.mShipmentAddressName = Utils.findRequiredViewAsType(source, R.id.shipment_address_name, "field 'mShipmentAddressName'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.addresses_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    // The view is fetched untyped first so the same instance can be cast into the field and also
    // receive a listener.
    view = Utils.findRequiredView(source, R.id.special_instructions_layout, "field 'mSpecialInstructionsLayout' and method 'specialInstructionsLayoutClicked'");
    target.mSpecialInstructionsLayout = Utils.castView(view, R.id.special_instructions_layout, "field 'mSpecialInstructionsLayout'", CardView.class);
    view7f0a04a5 = view;
    // The listener captures the final target, which is why unbind must detach it to drop the
    // view's reference to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.specialInstructionsLayoutClicked();
      }
    });
    target.mSpecialInstructionsText = Utils.findRequiredViewAsType(source, R.id.special_instructions, "field 'mSpecialInstructionsText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.declared_value_layout, "field 'mDeclaredValueLayout' and method 'declaredValueLayoutClicked'");
    target.mDeclaredValueLayout = Utils.castView(view, R.id.declared_value_layout, "field 'mDeclaredValueLayout'", CardView.class);
    view7f0a01b2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.declaredValueLayoutClicked();
      }
    });
    target.mDeclaredValueText = Utils.findRequiredViewAsType(source, R.id.declared_value, "field 'mDeclaredValueText'", TextView.class);
    // This card and the insurance switch below both call insuranceValueSwitchToggle, so tapping
    // either runs the same toggle.
    view = Utils.findRequiredView(source, R.id.insurance_value_layout, "field 'mInsuranceValueLayout' and method 'insuranceValueSwitchToggle'");
    target.mInsuranceValueLayout = Utils.castView(view, R.id.insurance_value_layout, "field 'mInsuranceValueLayout'", CardView.class);
    view7f0a02db = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.insuranceValueSwitchToggle();
      }
    });
    target.mCustomsLayout = Utils.findRequiredViewAsType(source, R.id.customs_layout, "field 'mCustomsLayout'", RelativeLayout.class);
    target.mInsuranceValueText = Utils.findRequiredViewAsType(source, R.id.insurance_value, "field 'mInsuranceValueText'", TextView.class);
    target.mEstimatedCost = Utils.findRequiredViewAsType(source, R.id.estimated_cost, "field 'mEstimatedCost'", TextView.class);
    target.mInsuranceLayout = Utils.findRequiredViewAsType(source, R.id.insurance_layout, "field 'mInsuranceLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.insurance_switch, "field 'mInsuranceSwitch' and method 'insuranceValueSwitchToggle'");
    target.mInsuranceSwitch = Utils.castView(view, R.id.insurance_switch, "field 'mInsuranceSwitch'", SwitchCompat.class);
    view7f0a02d9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.insuranceValueSwitchToggle();
      }
    });
    target.mSaveDigitalCopySwitch = Utils.findRequiredViewAsType(source, R.id.save_digital_copy_switch, "field 'mSaveDigitalCopySwitch'", SwitchCompat.class);
    target.mSaveDigitalCopyLayout = Utils.findRequiredViewAsType(source, R.id.save_digital_copy_layout, "field 'mSaveDigitalCopyLayout'", RelativeLayout.class);
    target.methodDescription = Utils.findRequiredViewAsType(source, R.id.method_description, "field 'methodDescription'", TextView.class);
    // Bound only for its click, with no activity field, so unbind has only a listener to remove
    // here.
    view = Utils.findRequiredView(source, R.id.address_layout, "method 'openSelectAddressActivity'");
    view7f0a0088 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openSelectAddressActivity();
      }
    });
  }

  @Override
  public void unbind() {
    ShipmentActivity target = this.target;
    // Guards against a second unbind, which would otherwise set fields on an activity that is no
    // longer bound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mShipmentAddress = null;
    target.mShipmentAddressName = null;
    target.mRecyclerView = null;
    target.mSpecialInstructionsLayout = null;
    target.mSpecialInstructionsText = null;
    target.mDeclaredValueLayout = null;
    target.mDeclaredValueText = null;
    target.mInsuranceValueLayout = null;
    target.mCustomsLayout = null;
    target.mInsuranceValueText = null;
    target.mEstimatedCost = null;
    target.mInsuranceLayout = null;
    target.mInsuranceSwitch = null;
    target.mSaveDigitalCopySwitch = null;
    target.mSaveDigitalCopyLayout = null;
    target.methodDescription = null;

    // Listeners are removed after the fields are cleared; each stored view is nulled so this
    // object holds no views afterwards.
    view7f0a04a5.setOnClickListener(null);
    view7f0a04a5 = null;
    view7f0a01b2.setOnClickListener(null);
    view7f0a01b2 = null;
    view7f0a02db.setOnClickListener(null);
    view7f0a02db = null;
    view7f0a02d9.setOnClickListener(null);
    view7f0a02d9 = null;
    view7f0a0088.setOnClickListener(null);
    view7f0a0088 = null;
  }
}
