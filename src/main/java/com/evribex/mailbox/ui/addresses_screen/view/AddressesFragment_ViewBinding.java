/*
 * Connects the view fields of AddressesFragment to the views of its inflated layout, and later
 * releases them. The constructor looks up each id in source and casts the view to the field's
 * declared type; the ButterKnife lookup throws if a view is missing or has the wrong type. unbind
 * nulls every field along with the stored target, so the fragment's later callbacks can see that
 * the views are gone.
 */
package com.evribex.mailbox.ui.addresses_screen.view;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evribex.mailbox.R;

public class AddressesFragment_ViewBinding implements Unbinder {
  private AddressesFragment target;

  public AddressesFragment_ViewBinding(AddressesFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.addresses_recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeContainer, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.supportLayout = Utils.findRequiredViewAsType(source, R.id.supportLayout, "field 'supportLayout'", ConstraintLayout.class);
    target.storeName = Utils.findRequiredViewAsType(source, R.id.storeName, "field 'storeName'", TextView.class);
    target.storeEmail = Utils.findRequiredViewAsType(source, R.id.storeEmail, "field 'storeEmail'", TextView.class);
    target.storePhone = Utils.findRequiredViewAsType(source, R.id.storePhone, "field 'storePhone'", TextView.class);
    target.businessHoursLayout = Utils.findRequiredViewAsType(source, R.id.businessHoursLayout, "field 'businessHoursLayout'", ConstraintLayout.class);
    target.businessHoursRecyclerView = Utils.findRequiredViewAsType(source, R.id.businessHoursRecyclerView, "field 'businessHoursRecyclerView'", RecyclerView.class);
    target.pickupInstructionsLayout = Utils.findRequiredViewAsType(source, R.id.pickupInstructionsLayout, "field 'pickupInstructionsLayout'", ConstraintLayout.class);
    target.pickupInstructionsDescription = Utils.findRequiredViewAsType(source, R.id.pickupInstructionsDescription, "field 'pickupInstructionsDescription'", TextView.class);
  }

  @Override
  public void unbind() {
    AddressesFragment target = this.target;
    // A second unbind finds target already null and throws here, which is why the fragment clears
    // its Unbinder after calling unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.supportLayout = null;
    target.storeName = null;
    target.storeEmail = null;
    target.storePhone = null;
    target.businessHoursLayout = null;
    target.businessHoursRecyclerView = null;
    target.pickupInstructionsLayout = null;
    target.pickupInstructionsDescription = null;
  }
}
