/*
 * Finds the fragment's swipe container, folder list and empty text views by id in a given root
 * view and stores them in its fields. unbind nulls those fields and drops the fragment reference.
 * A second unbind throws IllegalStateException.
 */
package com.evribex.mailbox.ui.folders_screens.view;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evribex.mailbox.R;

public class ManageFoldersFragment_ViewBinding implements Unbinder {
  private ManageFoldersFragment target;

  public ManageFoldersFragment_ViewBinding(ManageFoldersFragment target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing or the view has
    // another type.
    target.swipeContainer = Utils.findRequiredViewAsType(source, R.id.swipeContainer, "field 'swipeContainer'", SwipeRefreshLayout.class);
    target.foldersRecyclerView = Utils.findRequiredViewAsType(source, R.id.foldersRecyclerView, "field 'foldersRecyclerView'", RecyclerView.class);
    target.noFolder = Utils.findRequiredViewAsType(source, R.id.noFolder, "field 'noFolder'", TextView.class);
  }

  @Override
  public void unbind() {
    ManageFoldersFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeContainer = null;
    target.foldersRecyclerView = null;
    target.noFolder = null;
  }
}
