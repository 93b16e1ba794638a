/*
 * Connects a ShipmentCustomsAdapter.CustomsViewHolder to its item layout. The constructor finds
 * thirteen required views by id (five input layouts, five edit texts and three text views) and
 * stores them in the holder's fields, and unbind sets the same fields back to null. Right after
 * binding, the holder adds text watchers to these fields, so every lookup must succeed first. A
 * binding can be unbound only once.
 */
package com.evribex.mailbox.ui.shipment_screens.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.evribex.mailbox.R;

public class ShipmentCustomsAdapter$CustomsViewHolder_ViewBinding implements Unbinder {
  private ShipmentCustomsAdapter.CustomsViewHolder target;

  @UiThread
  public ShipmentCustomsAdapter$CustomsViewHolder_ViewBinding(
      ShipmentCustomsAdapter.CustomsViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has another type, and the
    // message names the field.
    target.descriptionInputLayout = Utils.findRequiredViewAsType(source, R.id.descriptionInputLayout, "field 'descriptionInputLayout'", TextInputLayout.class);
    target.quantityInputLayout = Utils.findRequiredViewAsType(source, R.id.quantityInputLayout, "field 'quantityInputLayout'", TextInputLayout.class);
    target.priceInputLayout = Utils.findRequiredViewAsType(source, R.id.priceInputLayout, "field 'priceInputLayout'", TextInputLayout.class);
    target.weightInputLayout = Utils.findRequiredViewAsType(source, R.id.weightInputLayout, "field 'weightInputLayout'", TextInputLayout.class);
    target.hsCodeInputLayout = Utils.findRequiredViewAsType(source, R.id.hsCodeInputLayout, "field 'hsCodeInputLayout'", TextInputLayout.class);
    target.descriptionEditText = Utils.findRequiredViewAsType(source, R.id.descriptionEditText, "field 'descriptionEditText'", TextInputEditText.class);
    target.quantityEditText = Utils.findRequiredViewAsType(source, R.id.quantityEditText, "field 'quantityEditText'", TextInputEditText.class);
    target.priceEditText = Utils.findRequiredViewAsType(source, R.id.priceEditText, "field 'priceEditText'", TextInputEditText.class);
    target.weightEditText = Utils.findRequiredViewAsType(source, R.id.weightEditText, "field 'weightEditText'", TextInputEditText.class);
    target.hsCodeEditText = Utils.findRequiredViewAsType(source, R.id.hsCodeEditText, "field 'hsCodeEditText'", TextInputEditText.class);
    // These three are bound as TextView, so the layout may use any subclass, a Button included.
    target.hsCodeError = Utils.findRequiredViewAsType(source, R.id.hsCodeError, "field 'hsCodeError'", TextView.class);
    target.hsCodeLookup = Utils.findRequiredViewAsType(source, R.id.hsCodeLookup, "field 'hsCodeLookup'", TextView.class);
    target.deleteButton = Utils.findRequiredViewAsType(source, R.id.deleteButton, "field 'deleteButton'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShipmentCustomsAdapter.CustomsViewHolder target = this.target;
    // target is nulled right after this check, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the holder's fields are cleared; text watchers already added to these views stay
    // attached to them.
    target.descriptionInputLayout = null;
    target.quantityInputLayout = null;
    target.priceInputLayout = null;
    target.weightInputLayout = null;
    target.hsCodeInputLayout = null;
    target.descriptionEditText = null;
    target.quantityEditText = null;
    target.priceEditText = null;
    target.weightEditText = null;
    target.hsCodeEditText = null;
    target.hsCodeError = null;
    target.hsCodeLookup = null;
    target.deleteButton = null;
  }
}
