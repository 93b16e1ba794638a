/*
 * Binds the fragment's three view fields to views found by id in the inflated layout and clears
 * them again on unbind. The constructor looks up each required view and casts it to the field's
 * type. unbind nulls the fields so the fragment can tell its views are gone. A second unbind
 * throws IllegalStateException because the target reference is cleared first.
 */
package com.evribex.mailbox.ui.address_book_screen.view;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evribex.mailbox.R;

public class AddressBookFragment_ViewBinding implements Unbinder {
  private AddressBookFragment target;

  public AddressBookFragment_ViewBinding(AddressBookFragment target, View source) {
    this.target = target;

    target.swipeContainer = Utils.findRequiredViewAsType(source, R.id.swipeContainer, "field 'swipeContainer'", SwipeRefreshLayout.class);
    target.addressesRecyclerView = Utils.findRequiredViewAsType(source, R.id.addresses_recycler_view, "field 'addressesRecyclerView'", RecyclerView.class);
    target.noAddressesLayout = Utils.findRequiredViewAsType(source, R.id.no_addresses_layout, "field 'noAddressesLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AddressBookFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeContainer = null;
    target.addressesRecyclerView = null;
    target.noAddressesLayout = null;
  }
}
