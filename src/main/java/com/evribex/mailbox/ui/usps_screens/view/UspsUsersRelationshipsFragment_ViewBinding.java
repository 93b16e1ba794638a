/*
 * Sets the fragment's user list and note fields to the views with their ids, and sets both back to
 * null on unbind.
 */
package com.evribex.mailbox.ui.usps_screens.view;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evribex.mailbox.R;

public class UspsUsersRelationshipsFragment_ViewBinding implements Unbinder {
  private UspsUsersRelationshipsFragment target;

  public UspsUsersRelationshipsFragment_ViewBinding(UspsUsersRelationshipsFragment target,
      View source) {
    this.target = target;

    // Each lookup throws if the layout lacks the id or the view has another type.
    target.usersRecyclerView = Utils.findRequiredViewAsType(source, R.id.usersRecyclerView, "field 'usersRecyclerView'", RecyclerView.class);
    target.note = Utils.findRequiredViewAsType(source, R.id.note, "field 'note'", TextView.class);
  }

  @Override
  public void unbind() {
    UspsUsersRelationshipsFragment target = this.target;
    // Unbinding twice throws, because the first call sets the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.usersRecyclerView = null;
    target.note = null;
  }
}
