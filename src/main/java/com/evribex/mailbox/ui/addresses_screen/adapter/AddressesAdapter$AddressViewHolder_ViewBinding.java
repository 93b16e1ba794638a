/*
 * Looks up the seven views of an address row by resource id inside a source view and stores each
 * one on the matching AddressViewHolder field, then clears those fields again on unbind. The
 * constructor does all the binding at once, and unbind can run only once after it.
 */
package com.evribex.mailbox.ui.addresses_screen.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evribex.mailbox.R;

public class AddressesAdapter$AddressViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. Unbind sets it to null, which is how a second unbind is detected.
   */
  private AddressesAdapter.AddressViewHolder target;

  public AddressesAdapter$AddressViewHolder_ViewBinding(AddressesAdapter.AddressViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required: a view that is missing, or that has another type, stops
    // construction with an exception that quotes the field description string.
    target.selectionBtn = Utils.findRequiredViewAsType(source, R.id.radio_btn, "field 'selectionBtn'", RadioButton.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.separator = Utils.findRequiredViewAsType(source, R.id.separator, "field 'separator'", LinearLayout.class);
    target.editBtn = Utils.findRequiredViewAsType(source, R.id.edit_btn, "field 'editBtn'", ImageView.class);
    target.imageViewDelete = Utils.findRequiredViewAsType(source, R.id.image_view_delete, "field 'imageViewDelete'", ImageView.class);
    target.copyBtn = Utils.findRequiredViewAsType(source, R.id.copy_btn, "field 'copyBtn'", ImageView.class);
  }

  @Override
  public void unbind() {
    AddressesAdapter.AddressViewHolder target = this.target;
    // A repeated unbind ends here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectionBtn = null;
    target.name = null;
    target.address = null;
    target.separator = null;
    target.editBtn = null;
    target.imageViewDelete = null;
    target.copyBtn = null;
  }
}
