/*
 * Connects a ShipmentActivity to the views of its layout. The constructor looks up each listed
 * view by id, stores it in the matching activity field, and attaches click handlers that forward
 * to activity methods. Views that carry handlers are also kept here so unbind can detach them.
 * Binding must happen after the activity's content view is set. Unbind may run once per binding,
 * and afterwards the activity's bound view fields are null.
 */
package com.evribex.mailbox.ui.shipment_screens.view;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evribex.mailbox.R;

public class ShipmentActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind call is detected.
   */
  private ShipmentActivity target;

  /**
   * Views holding click listeners are remembered separately so unbind can still clear their
   * listeners after the activity's fields are nulled.
   */
  private View declaredValueLayoutView;

  private View specialInstructionsLayoutView;

  private View insuranceSwitchView;

  private View insuranceValueLayoutView;

  private View addressLayoutView;

  /**
   * Binds against the window's decor view, so ids are searched in the whole window; calling this
   * before setContentView leaves the required views missing and the lookup fails.
   */
  public ShipmentActivity_ViewBinding(ShipmentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShipmentActivity_ViewBinding(final ShipmentActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws an exception naming the quoted field when the id is absent or the
    // view has another type, so a layout change that drops or retypes one of these ids breaks
    // binding at once instead of leaving a null field.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mShipmentAddress = Utils.findRequiredViewAsType(source, R.id.shipment_address, "field 'mShipmentAddress'", TextView.class);
    target.mShipmentAddressName = Utils.findRequiredViewAsType(source, R.id.shipment_address_name, "field 'mShipmentAddressName'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.addresses_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    // For clickable views the lookup and the cast are split so one View reference both fills the
    // field and receives the listener.
    view = Utils.findRequiredView(source, R.id.special_instructions_layout, "field 'mSpecialInstructionsLayout' and method 'specialInstructionsLayoutClicked'");
    target.mSpecialInstructionsLayout = Utils.castView(view, R.id.special_instructions_layout, "field 'mSpecialInstructionsLayout'", CardView.class);
    specialInstructionsLayoutView = view;
    // DebouncingOnClickListener drops repeat clicks until it re-enables itself after the current
    // click is handled, so a quick double tap calls the activity method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.specialInstructionsLayoutClicked();
      }
    });
    target.mSpecialInstructionsText = Utils.findRequiredViewAsType(source, R.id.special_instructions, "field 'mSpecialInstructionsText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.declared_value_layout, "field 'mDeclaredValueLayout' and method 'declaredValueLayoutClicked'");
    target.mDeclaredValueLayout = Utils.castView(view, R.id.declared_value_layout, "field 'mDeclaredValueLayout'", CardView.class);
    declaredValueLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.declaredValueLayoutClicked();
      }
    });
    target.mDeclaredValueText = Utils.findRequiredViewAsType(source, R.id.declared_value, "field 'mDeclaredValueText'", TextView.class);
    // Tapping the insurance card and tapping the switch itself both call
    // insuranceValueSwitchToggle, so that activity method is reached from either view.
    view = Utils.findRequiredView(source, R.id.insurance_value_layout, "field 'mInsuranceValueLayout' and method 'insuranceValueSwitchToggle'");
    target.mInsuranceValueLayout = Utils.castView(view, R.id.insurance_value_layout, "field 'mInsuranceValueLayout'", CardView.class);
    insuranceValueLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.insuranceValueSwitchToggle();
      }
    });
    target.mCustomsLayout = Utils.findRequiredViewAsType(source, R.id.customs_layout, "field 'mCustomsLayout'", RelativeLayout.class);
    target.mInsuranceValueText = Utils.findRequiredViewAsType(source, R.id.insurance_value, "field 'mInsuranceValueText'", TextView.class);
    target.mEstimatedCost = Utils.findRequiredViewAsType(source, R.id.estimated_cost, "field 'mEstimatedCost'", TextView.class);
    target.mInsuranceLayout = Utils.findRequiredViewAsType(source, R.id.insurance_layout, "field 'mInsuranceLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.insurance_switch, "field 'mInsuranceSwitch' and method 'insuranceValueSwitchToggle'");
    target.mInsuranceSwitch = Utils.castView(view, R.id.insurance_switch, "field 'mInsuranceSwitch'", SwitchCompat.class);
    insuranceSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.insuranceValueSwitchToggle();
      }
    });
    target.mSaveDigitalCopySwitch = Utils.findRequiredViewAsType(source, R.id.save_digital_copy_switch, "field 'mSaveDigitalCopySwitch'", SwitchCompat.class);
    target.mSaveDigitalCopyLayout = Utils.findRequiredViewAsType(source, R.id.save_digital_copy_layout, "field 'mSaveDigitalCopyLayout'", RelativeLayout.class);
    target.methodDescription = Utils.findRequiredViewAsType(source, R.id.method_description, "field 'methodDescription'", TextView.class);
    target.shipmentItemsLayout = Utils.findRequiredViewAsType(source, R.id.shipmentItemsLayout, "field 'shipmentItemsLayout'", ConstraintLayout.class);
    target.forwardingItemsTextView = Utils.findRequiredViewAsType(source, R.id.forwardingItemsTextView, "field 'forwardingItemsTextView'", TextView.class);
    target.showMoreLayout = Utils.findRequiredViewAsType(source, R.id.show_more_layout, "field 'showMoreLayout'", ConstraintLayout.class);
    // The address row gets only a click handler; no activity field holds it, so this binding is
    // the only holder of the reference.
    view = Utils.findRequiredView(source, R.id.address_layout, "method 'openSelectAddressActivity'");
    addressLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openSelectAddressActivity();
      }
    });
  }

  /**
   * Clears the activity's view fields first, then detaches the five listeners, so the activity
   * drops its view references and the views drop their handlers that point back at the activity.
   */
  @Override
  public void unbind() {
    ShipmentActivity target = this.target;
    // A second unbind throws here, before any of the already-cleared listener views are touched.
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
    target.shipmentItemsLayout = null;
    target.forwardingItemsTextView = null;
    target.showMoreLayout = null;

    specialInstructionsLayoutView.setOnClickListener(null);
    specialInstructionsLayoutView = null;
    declaredValueLayoutView.setOnClickListener(null);
    declaredValueLayoutView = null;
    insuranceValueLayoutView.setOnClickListener(null);
    insuranceValueLayoutView = null;
    insuranceSwitchView.setOnClickListener(null);
    insuranceSwitchView = null;
    addressLayoutView.setOnClickListener(null);
    addressLayoutView = null;
  }
}
