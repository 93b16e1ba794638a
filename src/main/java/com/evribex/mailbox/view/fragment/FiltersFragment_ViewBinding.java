/*
 * Binds the RecyclerView and swipe layout fields of FiltersFragment to their views by id and
 * clears them again in unbind, which can be called only once.
 */
package com.evribex.mailbox.view.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evribex.mailbox.R;

public class FiltersFragment_ViewBinding implements Unbinder {
  private FiltersFragment target;

  public FiltersFragment_ViewBinding(FiltersFragment target, View source) {
    this.target = target;

    // Throws an exception naming the quoted field if either view is missing or has another type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.filters_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeContainer = Utils.findRequiredViewAsType(source, R.id.filtersSwipeContainer, "field 'mSwipeContainer'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    FiltersFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null stops the fragment from holding the views after unbinding.
    target.mRecyclerView = null;
    target.mSwipeContainer = null;
  }
}
