/*
 * Binds FiltersFragment's four view fields to views found in the inflated layout, and clears them
 * again on unbind.
 */
package com.evribex.mailbox.ui.filters_screen.view;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.evribex.mailbox.R;

public class FiltersFragment_ViewBinding implements Unbinder {
  private FiltersFragment target;

  public FiltersFragment_ViewBinding(FiltersFragment target, View source) {
    this.target = target;

    // Each lookup requires the view to exist with the given type, and the quoted field name goes
    // into the error raised when it does not.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.filters_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeContainer = Utils.findRequiredViewAsType(source, R.id.filtersSwipeContainer, "field 'mSwipeContainer'", SwipeRefreshLayout.class);
    target.autoScanSwitch = Utils.findRequiredViewAsType(source, R.id.autoScanSwitch, "field 'autoScanSwitch'", SwitchMaterial.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    FiltersFragment target = this.target;
    // Unbinding twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are cleared so the fragment holds no views after unbind.
    target.mRecyclerView = null;
    target.mSwipeContainer = null;
    target.autoScanSwitch = null;
    target.title = null;
  }
}
