/*
 * Puts the four text views of an address row into an AddressesViewHolder by finding each one by id
 * in the row view, and clears them again on unbind. The constructor fills the holder's fields and
 * keeps the holder. unbind nulls those fields and drops the holder, so it can run only once for
 * each binding.
 */
package com.evribex.mailbox.view.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evribex.mailbox.R;

public class SignUpAddressesAdapter$AddressesViewHolder_ViewBinding implements Unbinder {
  private SignUpAddressesAdapter.AddressesViewHolder target;

  @UiThread
  public SignUpAddressesAdapter$AddressesViewHolder_ViewBinding(
      SignUpAddressesAdapter.AddressesViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the row or the view found is not a
    // TextView, so the row layout must contain all four ids.
    target.addressTitle = Utils.findRequiredViewAsType(source, R.id.addressTitle, "field 'addressTitle'", TextView.class);
    target.addressDistance = Utils.findRequiredViewAsType(source, R.id.addressDistance, "field 'addressDistance'", TextView.class);
    target.addressDetails = Utils.findRequiredViewAsType(source, R.id.addressDetails, "field 'addressDetails'", TextView.class);
    target.startingPrice = Utils.findRequiredViewAsType(source, R.id.startingPrice, "field 'startingPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignUpAddressesAdapter.AddressesViewHolder target = this.target;
    // A second call lands here, because the line below already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addressTitle = null;
    target.addressDistance = null;
    target.addressDetails = null;
    target.startingPrice = null;
  }
}
