/*
 * Sets the fragment's RecyclerView field to the view with its id in the given layout, and sets it
 * back to null on unbind.
 */
package com.evribex.mailbox.ui.usps_screens.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evribex.mailbox.R;

public class UspsUsersIdDocumentsFragment_ViewBinding implements Unbinder {
  private UspsUsersIdDocumentsFragment target;

  public UspsUsersIdDocumentsFragment_ViewBinding(UspsUsersIdDocumentsFragment target,
      View source) {
    this.target = target;

    // Throws if the layout has no view with this id, or if that view is not a RecyclerView.
    target.idDocumentsRecyclerView = Utils.findRequiredViewAsType(source, R.id.idDocumentsRecyclerView, "field 'idDocumentsRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    UspsUsersIdDocumentsFragment target = this.target;
    // Calling unbind a second time throws, because the first call set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.idDocumentsRecyclerView = null;
  }
}
