/*
 * Connects MailHistoryActivity's eight view fields to the views with matching ids and clears them
 * on unbind. The one-argument constructor searches the window's decor view; the two-argument one
 * searches any given root. findRequiredViewAsType throws when an id is absent or the view has
 * another type, naming the field in the message.
 */
package com.evribex.mailbox.ui.mail_history_screen.view;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evribex.mailbox.R;

public class MailHistoryActivity_ViewBinding implements Unbinder {
  private MailHistoryActivity target;

  public MailHistoryActivity_ViewBinding(MailHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MailHistoryActivity_ViewBinding(MailHistoryActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_history, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeContainer = Utils.findRequiredViewAsType(source, R.id.swipeContainer, "field 'mSwipeContainer'", SwipeRefreshLayout.class);
    target.itemInfoLayout = Utils.findRequiredViewAsType(source, R.id.itemInfoLayout, "field 'itemInfoLayout'", ConstraintLayout.class);
    target.itemWeight = Utils.findRequiredViewAsType(source, R.id.itemWeight, "field 'itemWeight'", TextView.class);
    target.itemWidth = Utils.findRequiredViewAsType(source, R.id.itemWidth, "field 'itemWidth'", TextView.class);
    target.itemHeight = Utils.findRequiredViewAsType(source, R.id.itemHeight, "field 'itemHeight'", TextView.class);
    target.itemLength = Utils.findRequiredViewAsType(source, R.id.itemLength, "field 'itemLength'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    MailHistoryActivity target = this.target;
    // A second unbind finds target already null and throws, so unbind may be called once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are nulled, so this object no longer holds
    // the activity.
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeContainer = null;
    target.itemInfoLayout = null;
    target.itemWeight = null;
    target.itemWidth = null;
    target.itemHeight = null;
    target.itemLength = null;
    target.mToolbar = null;
  }
}
