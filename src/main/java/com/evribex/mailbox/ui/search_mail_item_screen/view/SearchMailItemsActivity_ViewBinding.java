/*
 * ButterKnife binding that fills the activity's toolbar, list and swipe container fields from a
 * root view, and nulls them again on unbind.
 */
package com.evribex.mailbox.ui.search_mail_item_screen.view;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evribex.mailbox.R;

public class SearchMailItemsActivity_ViewBinding implements Unbinder {
  private SearchMailItemsActivity target;

  public SearchMailItemsActivity_ViewBinding(SearchMailItemsActivity target) {
    // With no explicit root, views are searched under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public SearchMailItemsActivity_ViewBinding(SearchMailItemsActivity target, View source) {
    this.target = target;

    // A required lookup throws if the id is missing from the layout or the view has another type.
    // The quoted field name is used in that error message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mailItemsRecyclerView = Utils.findRequiredViewAsType(source, R.id.mailRecyclerView, "field 'mailItemsRecyclerView'", RecyclerView.class);
    target.swipeContainer = Utils.findRequiredViewAsType(source, R.id.swipeContainer, "field 'swipeContainer'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SearchMailItemsActivity target = this.target;
    // Calling unbind a second time throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mailItemsRecyclerView = null;
    target.swipeContainer = null;
  }
}
