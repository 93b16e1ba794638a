/*
 * Connects OutgoingItemsFragment's annotated view fields to views in its inflated layout, and
 * later clears them. ButterKnife.bind in the fragment fills shipmentRecyclerView, swipeContainer
 * and the three no-items views through this class.
 */
package com.evribex.mailbox.view.fragment.outgoing;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evribex.mailbox.R;

public class OutgoingItemsFragment_ViewBinding implements Unbinder {
  private OutgoingItemsFragment target;

  public OutgoingItemsFragment_ViewBinding(OutgoingItemsFragment target, View source) {
    this.target = target;

    // Each lookup fails if the layout lacks the id or the view has another type, so the layout
    // must contain all five views.
    target.shipmentRecyclerView = Utils.findRequiredViewAsType(source, R.id.shipmentList, "field 'shipmentRecyclerView'", RecyclerView.class);
    target.swipeContainer = Utils.findRequiredViewAsType(source, R.id.swipeContainer, "field 'swipeContainer'", SwipeRefreshLayout.class);
    target.noItemsImage = Utils.findRequiredViewAsType(source, R.id.noItemsImage, "field 'noItemsImage'", ImageView.class);
    target.noItemsMessage = Utils.findRequiredViewAsType(source, R.id.noItemsMessage, "field 'noItemsMessage'", TextView.class);
    target.noItemsLayout = Utils.findRequiredViewAsType(source, R.id.noItemsLayout, "field 'noItemsLayout'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    OutgoingItemsFragment target = this.target;
    // unbind can succeed only once; target is nulled on the first call, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the fragment's references to the views of the layout it was bound
    // to.
    target.shipmentRecyclerView = null;
    target.swipeContainer = null;
    target.noItemsImage = null;
    target.noItemsMessage = null;
    target.noItemsLayout = null;
  }
}
