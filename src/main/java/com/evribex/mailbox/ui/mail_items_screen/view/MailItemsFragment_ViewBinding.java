/*
 * Connects the fragment's view fields and its select-all click to the inflated layout, and undoes
 * this on unbind. The constructor looks up each required view by id and assigns it to the matching
 * fragment field, throwing if a view is missing or has the wrong type. unbind nulls every field
 * and removes the click listener, and may run only once.
 */
package com.evribex.mailbox.ui.mail_items_screen.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evribex.mailbox.R;

public class MailItemsFragment_ViewBinding implements Unbinder {
  private MailItemsFragment target;

  /**
   * Kept so that unbind can detach the click listener from the select-all view.
   */
  private View view7f0a00cf;

  public MailItemsFragment_ViewBinding(final MailItemsFragment target, View source) {
    this.target = target;

    target.mNoMailsLayout = Utils.findRequiredViewAsType(source, R.id.no_mails_layout, "field 'mNoMailsLayout'", LinearLayout.class);
    target.mNoMailsMsg = Utils.findRequiredViewAsType(source, R.id.no_mails_msg, "field 'mNoMailsMsg'", TextView.class);
    target.mNoMailImg = Utils.findRequiredViewAsType(source, R.id.no_mail_img, "field 'mNoMailImg'", ImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.addresses_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mRecyclerViewLayout = Utils.findRequiredViewAsType(source, R.id.recycler_view_layout, "field 'mRecyclerViewLayout'", LinearLayout.class);
    target.mSwipeContainer = Utils.findRequiredViewAsType(source, R.id.swipeContainer, "field 'mSwipeContainer'", SwipeRefreshLayout.class);
    // One lookup serves both the mSelectAll field and the click hook, and its error message names
    // both.
    View view = Utils.findRequiredView(source, R.id.action_select_all, "field 'mSelectAll' and method 'selectAll'");
    target.mSelectAll = Utils.castView(view, R.id.action_select_all, "field 'mSelectAll'", TextView.class);
    view7f0a00cf = view;
    // Clicks go through ButterKnife's debouncing listener, which then calls selectAll on the
    // fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.selectAll();
      }
    });
  }

  @Override
  public void unbind() {
    MailItemsFragment target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNoMailsLayout = null;
    target.mNoMailsMsg = null;
    target.mNoMailImg = null;
    target.mRecyclerView = null;
    target.mRecyclerViewLayout = null;
    target.mSwipeContainer = null;
    target.mSelectAll = null;

    view7f0a00cf.setOnClickListener(null);
    view7f0a00cf = null;
  }
}
