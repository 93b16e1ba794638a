/*
 * Connects AddressBookFragment's three view fields to views in its inflated layout and clears them
 * again. The fragment creates it through ButterKnife.bind in onCreateView and calls unbind from
 * onDestroyView.
 */
package com.evribex.mailbox.view.fragment;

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
    // A second unbind throws rather than clearing twice; the nulled fields are what the fragment's
    // null checks detect.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeContainer = null;
    target.addressesRecyclerView = null;
    target.noAddressesLayout = null;
  }
}
