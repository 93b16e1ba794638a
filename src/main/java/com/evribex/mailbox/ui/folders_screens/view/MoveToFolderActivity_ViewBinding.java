/*
 * Finds the activity's toolbar, folder list, swipe container and empty text views by id and stores
 * them in its fields. The one-argument constructor uses the window's decor view as the root to
 * search. unbind nulls the four fields and drops the activity reference, so a second unbind throws
 * IllegalStateException.
 */
package com.evribex.mailbox.ui.folders_screens.view;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evribex.mailbox.R;

public class MoveToFolderActivity_ViewBinding implements Unbinder {
  private MoveToFolderActivity target;

  public MoveToFolderActivity_ViewBinding(MoveToFolderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MoveToFolderActivity_ViewBinding(MoveToFolderActivity target, View source) {
    this.target = target;

    // Each required lookup fails with an exception naming the field if the view is absent or of
    // another type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.foldersRecyclerView = Utils.findRequiredViewAsType(source, R.id.foldersRecyclerView, "field 'foldersRecyclerView'", RecyclerView.class);
    target.swipeContainer = Utils.findRequiredViewAsType(source, R.id.swipeContainer, "field 'swipeContainer'", SwipeRefreshLayout.class);
    target.noFolders = Utils.findRequiredViewAsType(source, R.id.noFolders, "field 'noFolders'", TextView.class);
  }

  @Override
  public void unbind() {
    MoveToFolderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.foldersRecyclerView = null;
    target.swipeContainer = null;
    target.noFolders = null;
  }
}
