/*
 * Binds the four views of one alias row to the fields of a UserAliasesAdapter.UsersViewHolder and
 * clears them again. The constructor fills the holder's fields from the row view. unbind sets them
 * back to null and may run only once for each binding instance.
 */
package com.evribex.mailbox.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evribex.mailbox.R;

public class UserAliasesAdapter$UsersViewHolder_ViewBinding implements Unbinder {
  private UserAliasesAdapter.UsersViewHolder target;

  public UserAliasesAdapter$UsersViewHolder_ViewBinding(UserAliasesAdapter.UsersViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception that names the quoted field if the row layout has no view
    // with that id, or if that view is not of the requested class, so the layout and the holder
    // must agree.
    target.userAlias = Utils.findRequiredViewAsType(source, R.id.userAlias, "field 'userAlias'", TextView.class);
    target.deleteAlias = Utils.findRequiredViewAsType(source, R.id.deleteAlias, "field 'deleteAlias'", ImageView.class);
    target.editAlias = Utils.findRequiredViewAsType(source, R.id.editAlias, "field 'editAlias'", ImageView.class);
    target.restoreAlias = Utils.findRequiredViewAsType(source, R.id.restoreAlias, "field 'restoreAlias'", ImageView.class);
  }

  @Override
  public void unbind() {
    UserAliasesAdapter.UsersViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userAlias = null;
    target.deleteAlias = null;
    target.editAlias = null;
    target.restoreAlias = null;
  }
}
