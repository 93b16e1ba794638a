/*
 * Looks up the transfer screen's toolbar, user list, swipe container and empty-list text in the
 * activity's view tree and assigns them to its fields; unbind sets them back to null.
 */
package com.evribex.mailbox.ui.transfer_mail_screen.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evribex.mailbox.R;

public class TransferMailActivity_ViewBinding implements Unbinder {
  private TransferMailActivity target;

  @UiThread
  public TransferMailActivity_ViewBinding(TransferMailActivity target) {
    // Without an explicit view, lookups start from the window's decor view, so setContentView must
    // already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TransferMailActivity_ViewBinding(TransferMailActivity target, View source) {
    this.target = target;

    // Each required lookup throws, naming the field, if the id is missing or the view has a
    // different type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.usersRecycleView = Utils.findRequiredViewAsType(source, R.id.usersRecycleView, "field 'usersRecycleView'", RecyclerView.class);
    target.swipeContainer = Utils.findRequiredViewAsType(source, R.id.swipeContainer, "field 'swipeContainer'", SwipeRefreshLayout.class);
    target.transferNoUsers = Utils.findRequiredViewAsType(source, R.id.transferNoUsers, "field 'transferNoUsers'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TransferMailActivity target = this.target;
    // Unbinding twice is rejected because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.usersRecycleView = null;
    target.swipeContainer = null;
    target.transferNoUsers = null;
  }
}
