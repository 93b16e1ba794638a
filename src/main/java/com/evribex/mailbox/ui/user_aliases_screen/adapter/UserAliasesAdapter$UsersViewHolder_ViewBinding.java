/*
 * Binds a user-alias row's views by looking up the required alias text and the delete and edit
 * icons in the row view and assigning them to the holder's fields, which `unbind` later sets back
 * to null. `Utils.findRequiredViewAsType` throws if an id is missing or has the wrong type, so the
 * row layout must contain all three views.
 */
package com.evribex.mailbox.ui.user_aliases_screen.adapter;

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

    target.userAlias = Utils.findRequiredViewAsType(source, R.id.userAlias, "field 'userAlias'", TextView.class);
    target.deleteAlias = Utils.findRequiredViewAsType(source, R.id.deleteAlias, "field 'deleteAlias'", ImageView.class);
    target.editAlias = Utils.findRequiredViewAsType(source, R.id.editAlias, "field 'editAlias'", ImageView.class);
  }

  @Override
  public void unbind() {
    UserAliasesAdapter.UsersViewHolder target = this.target;
    // A binding can be cleared only once: the second call finds `target` already null and throws
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userAlias = null;
    target.deleteAlias = null;
    target.editAlias = null;
  }
}
