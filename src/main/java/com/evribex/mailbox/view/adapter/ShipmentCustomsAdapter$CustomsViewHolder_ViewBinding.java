/*
 * Looks up the nine views of one customs item row by resource id and stores them in the matching
 * fields of a ShipmentCustomsAdapter.CustomsViewHolder. It also clears those fields again on
 * unbind. The constructor does every lookup at once, so the holder's fields are set before any of
 * its own code reads them. unbind is allowed only once for each binding.
 */
package com.evribex.mailbox.view.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.evribex.mailbox.R;

public class ShipmentCustomsAdapter$CustomsViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; set to null by unbind, which is how a second unbind call is detected.
   */
  private ShipmentCustomsAdapter.CustomsViewHolder target;

  public ShipmentCustomsAdapter$CustomsViewHolder_ViewBinding(
      ShipmentCustomsAdapter.CustomsViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing from the row
    // layout or the view has a different type, so a layout change surfaces here rather than as a
    // later null.
    target.descriptionInputLayout = Utils.findRequiredViewAsType(source, R.id.descriptionInputLayout, "field 'descriptionInputLayout'", TextInputLayout.class);
    target.quantityInputLayout = Utils.findRequiredViewAsType(source, R.id.quantityInputLayout, "field 'quantityInputLayout'", TextInputLayout.class);
    target.priceInputLayout = Utils.findRequiredViewAsType(source, R.id.priceInputLayout, "field 'priceInputLayout'", TextInputLayout.class);
    target.weightInputLayout = Utils.findRequiredViewAsType(source, R.id.weightInputLayout, "field 'weightInputLayout'", TextInputLayout.class);
    target.descriptionEditText = Utils.findRequiredViewAsType(source, R.id.descriptionEditText, "field 'descriptionEditText'", TextInputEditText.class);
    target.quantityEditText = Utils.findRequiredViewAsType(source, R.id.quantityEditText, "field 'quantityEditText'", TextInputEditText.class);
    target.priceEditText = Utils.findRequiredViewAsType(source, R.id.priceEditText, "field 'priceEditText'", TextInputEditText.class);
    target.weightEditText = Utils.findRequiredViewAsType(source, R.id.weightEditText, "field 'weightEditText'", TextInputEditText.class);
    target.deleteButton = Utils.findRequiredViewAsType(source, R.id.deleteButton, "field 'deleteButton'", TextView.class);
  }

  @Override
  public void unbind() {
    ShipmentCustomsAdapter.CustomsViewHolder target = this.target;
    // A second unbind on the same binding throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference lets the row's views be collected while the holder object
    // itself is still referenced.
    target.descriptionInputLayout = null;
    target.quantityInputLayout = null;
    target.priceInputLayout = null;
    target.weightInputLayout = null;
    target.descriptionEditText = null;
    target.quantityEditText = null;
    target.priceEditText = null;
    target.weightEditText = null;
    target.deleteButton = null;
  }
}
