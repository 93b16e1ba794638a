/*
 * Binds the folder name TextView of a folder row holder, then clears it again. The constructor
 * looks up the view, and unbind() empties both the holder's field and the stored holder.
 */
package com.evribex.mailbox.ui.home_screen.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evribex.mailbox.R;

public class FolderListAdapter$FolderViewHolder_ViewBinding implements Unbinder {
  private FolderListAdapter.FolderViewHolder target;

  public FolderListAdapter$FolderViewHolder_ViewBinding(FolderListAdapter.FolderViewHolder target,
      View source) {
    this.target = target;

    // ButterKnife throws here if the row has no view with this id, or if that view is not a
    // TextView.
    target.folderName = Utils.findRequiredViewAsType(source, R.id.folderName, "field 'folderName'", TextView.class);
  }

  @Override
  public void unbind() {
    FolderListAdapter.FolderViewHolder target = this.target;
    // A second unbind() fails here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.folderName = null;
  }
}
