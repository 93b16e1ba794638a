/*
 * Finds the single RecyclerView of UspsUsersAddressesFragment by id, failing at once if it is
 * missing, and sets it back to null in unbind.
 */
package com.evribex.mailbox.ui.usps_screens.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evribex.mailbox.R;

public class UspsUsersAddressesFragment_ViewBinding implements Unbinder {
  private UspsUsersAddressesFragment target;

  @UiThread
  public UspsUsersAddressesFragment_ViewBinding(UspsUsersAddressesFragment target, View source) {
    this.target = target;

    target.uspsAddressesRecyclerView = Utils.findRequiredViewAsType(source, R.id.uspsAddressesRecyclerView, "field 'uspsAddressesRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UspsUsersAddressesFragment target = this.target;
    // The first unbind clears target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.uspsAddressesRecyclerView = null;
  }
}
