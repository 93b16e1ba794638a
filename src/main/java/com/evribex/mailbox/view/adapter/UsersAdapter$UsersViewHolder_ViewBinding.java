/*
 * Connects the fourteen views of a user row to the fields of UsersAdapter.UsersViewHolder and
 * releases them again. The constructor looks up each view by id in the row view. unbind sets every
 * field back to null and drops the holder reference, and it throws IllegalStateException if called
 * a second time.
 */
package com.evribex.mailbox.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evribex.mailbox.R;

public class UsersAdapter$UsersViewHolder_ViewBinding implements Unbinder {
  private UsersAdapter.UsersViewHolder target;

  public UsersAdapter$UsersViewHolder_ViewBinding(UsersAdapter.UsersViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws when the id is absent from the row layout or when the view is not of the
    // requested class. The quoted text is the field name shown in that error. Several field names
    // differ from their ids; for example, name comes from userFullName and email from userEmail.
    target.name = Utils.findRequiredViewAsType(source, R.id.userFullName, "field 'name'", TextView.class);
    target.userUspsReceivedIcon = Utils.findRequiredViewAsType(source, R.id.userUspsReceivedIcon, "field 'userUspsReceivedIcon'", ImageView.class);
    target.uspsReceived = Utils.findRequiredViewAsType(source, R.id.userUspsReceived, "field 'uspsReceived'", TextView.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.userEmail, "field 'email'", TextView.class);
    target.administrator = Utils.findRequiredViewAsType(source, R.id.userIsAdmin, "field 'administrator'", TextView.class);
    target.userIsAdminIcon = Utils.findRequiredViewAsType(source, R.id.userIsAdminIcon, "field 'userIsAdminIcon'", ImageView.class);
    target.active = Utils.findRequiredViewAsType(source, R.id.userIsActive, "field 'active'", TextView.class);
    target.userDeactivationDate = Utils.findRequiredViewAsType(source, R.id.userDeactivationDate, "field 'userDeactivationDate'", TextView.class);
    target.deleteUser = Utils.findRequiredViewAsType(source, R.id.deleteUser, "field 'deleteUser'", ImageView.class);
    target.editUser = Utils.findRequiredViewAsType(source, R.id.editUser, "field 'editUser'", ImageView.class);
    target.restoreUser = Utils.findRequiredViewAsType(source, R.id.restoreUser, "field 'restoreUser'", ImageView.class);
    target.resetPassword = Utils.findRequiredViewAsType(source, R.id.resetPassword, "field 'resetPassword'", ImageView.class);
    target.showRecipients = Utils.findRequiredViewAsType(source, R.id.showRecipients, "field 'showRecipients'", TextView.class);
    // The active-state icon is found under the id imageView5.
    target.isActiveIcon = Utils.findRequiredViewAsType(source, R.id.imageView5, "field 'isActiveIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    UsersAdapter.UsersViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.userUspsReceivedIcon = null;
    target.uspsReceived = null;
    target.email = null;
    target.administrator = null;
    target.userIsAdminIcon = null;
    target.active = null;
    target.userDeactivationDate = null;
    target.deleteUser = null;
    target.editUser = null;
    target.restoreUser = null;
    target.resetPassword = null;
    target.showRecipients = null;
    target.isActiveIcon = null;
  }
}
