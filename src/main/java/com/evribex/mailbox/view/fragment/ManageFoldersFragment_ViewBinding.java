/*
 * Assigns the fragment's three bound view fields from the inflated layout by id, each one required
 * and of a checked type, and sets them back to null on unbind. The fragment stores this Unbinder
 * in onCreateView and calls unbind in onDestroyView.
 */
package com.evribex.mailbox.view.fragment;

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

    target.swipeContainer = Utils.findRequiredViewAsType(source, R.id.swipeContainer, "field 'swipeContainer'", SwipeRefreshLayout.class);
    target.foldersRecyclerView = Utils.findRequiredViewAsType(source, R.id.foldersRecyclerView, "field 'foldersRecyclerView'", RecyclerView.class);
    target.noFolder = Utils.findRequiredViewAsType(source, R.id.noFolder, "field 'noFolder'", TextView.class);
  }

  @Override
  public void unbind() {
    ManageFoldersFragment target = this.target;
    // Clearing target on the first call makes a second unbind throw instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeContainer = null;
    target.foldersRecyclerView = null;
    target.noFolder = null;
  }
}
