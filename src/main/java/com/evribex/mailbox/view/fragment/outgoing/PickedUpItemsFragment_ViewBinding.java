/*
 * Fills PickedUpItemsFragment's recycler view, swipe container and empty-state layout fields from
 * its inflated layout, and clears those fields again on unbind.
 */
package com.evribex.mailbox.view.fragment.outgoing;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evribex.mailbox.R;

public class PickedUpItemsFragment_ViewBinding implements Unbinder {
  private PickedUpItemsFragment target;

  public PickedUpItemsFragment_ViewBinding(PickedUpItemsFragment target, View source) {
    this.target = target;

    // Each lookup fails when the layout lacks the id or holds a different view type, so
    // fragment_picked_up_items has to provide all three views.
    target.pickedUpRecyclerView = Utils.findRequiredViewAsType(source, R.id.pickedUpRecyclerView, "field 'pickedUpRecyclerView'", RecyclerView.class);
    target.swipeContainer = Utils.findRequiredViewAsType(source, R.id.swipeContainer, "field 'swipeContainer'", SwipeRefreshLayout.class);
    target.noItemsLayout = Utils.findRequiredViewAsType(source, R.id.noItemsLayout, "field 'noItemsLayout'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    PickedUpItemsFragment target = this.target;
    // target is set to null on the first call, so calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment no longer holds any of the three views.
    target.pickedUpRecyclerView = null;
    target.swipeContainer = null;
    target.noItemsLayout = null;
  }
}
