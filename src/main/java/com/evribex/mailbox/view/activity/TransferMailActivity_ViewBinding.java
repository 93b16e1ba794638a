/*
 * Fills TransferMailActivity's four view fields by looking up their ids in a view tree, and clears
 * them again in unbind.
 */
package com.evribex.mailbox.view.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evribex.mailbox.R;

public class TransferMailActivity_ViewBinding implements Unbinder {
  private TransferMailActivity target;

  public TransferMailActivity_ViewBinding(TransferMailActivity target) {
    // Searches the window's whole decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public TransferMailActivity_ViewBinding(TransferMailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or its view has the wrong type, and the error
    // message names the field.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.usersRecycleView = Utils.findRequiredViewAsType(source, R.id.usersRecycleView, "field 'usersRecycleView'", RecyclerView.class);
    target.swipeContainer = Utils.findRequiredViewAsType(source, R.id.swipeContainer, "field 'swipeContainer'", SwipeRefreshLayout.class);
    target.transferNoUsers = Utils.findRequiredViewAsType(source, R.id.transferNoUsers, "field 'transferNoUsers'", TextView.class);
  }

  @Override
  public void unbind() {
    TransferMailActivity target = this.target;
    // Unbinding works once; `target` is cleared first, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.usersRecycleView = null;
    target.swipeContainer = null;
    target.transferNoUsers = null;
  }
}
