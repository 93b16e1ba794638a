/*
 * Connects PickedUpDetailsActivity's @BindView fields to views in its layout and clears them
 * again. The one-argument constructor searches the window's decor view. The two-argument
 * constructor looks up each id under the given root and assigns the view to the matching field.
 * unbind() nulls those fields and drops the reference to the activity.
 */
package com.evribex.mailbox.ui.picked_up_details_screen.view;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evribex.mailbox.R;

public class PickedUpDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(), which uses the null state to detect a second call.
   */
  private PickedUpDetailsActivity target;

  public PickedUpDetailsActivity_ViewBinding(PickedUpDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PickedUpDetailsActivity_ViewBinding(PickedUpDetailsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, naming the field by this description,
    // if the id is absent from the layout or the view has a different type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.pickedUpBy = Utils.findRequiredViewAsType(source, R.id.pickedUpBy, "field 'pickedUpBy'", TextView.class);
    target.pickedUpDate = Utils.findRequiredViewAsType(source, R.id.pickedUpDate, "field 'pickedUpDate'", TextView.class);
    target.pickedUpLocation = Utils.findRequiredViewAsType(source, R.id.pickedUpLocation, "field 'pickedUpLocation'", TextView.class);
    target.pickedUpCount = Utils.findRequiredViewAsType(source, R.id.pickedUpCount, "field 'pickedUpCount'", TextView.class);
    target.pickedUpItemsLabel = Utils.findRequiredViewAsType(source, R.id.pickedUpItems, "field 'pickedUpItemsLabel'", TextView.class);
    target.mailItemsRecyclerView = Utils.findRequiredViewAsType(source, R.id.mailItemsRecyclerView, "field 'mailItemsRecyclerView'", RecyclerView.class);
    target.scrollLayout = Utils.findRequiredViewAsType(source, R.id.scrollLayout, "field 'scrollLayout'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    PickedUpDetailsActivity target = this.target;
    // A second unbind() fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.pickedUpBy = null;
    target.pickedUpDate = null;
    target.pickedUpLocation = null;
    target.pickedUpCount = null;
    target.pickedUpItemsLabel = null;
    target.mailItemsRecyclerView = null;
    target.scrollLayout = null;
  }
}
