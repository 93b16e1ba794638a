/*
 * Connects the thirteen views of a user row to UsersViewHolder's fields and clears them again on
 * unbind. Every lookup searches inside the given row view and throws, naming the field, when an id
 * is missing or has another type. unbind works once; a repeat call throws because target is
 * already null.
 */
package com.evribex.mailbox.ui.users_screen.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evribex.mailbox.R;

public class UsersAdapter$UsersViewHolder_ViewBinding implements Unbinder {
  private UsersAdapter.UsersViewHolder target;

  @UiThread
  public UsersAdapter$UsersViewHolder_ViewBinding(UsersAdapter.UsersViewHolder target,
      View source) {
    this.target = target;

    // Field and id names differ in several places, e.g. name takes R.id.userFullName and
    // administrator takes R.id.userIsAdmin, so a rename on either side must be matched here and in
    // the holder's annotations.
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
    target.resetPassword = Utils.findRequiredViewAsType(source, R.id.resetPassword, "field 'resetPassword'", ImageView.class);
    target.showRecipients = Utils.findRequiredViewAsType(source, R.id.showRecipients, "field 'showRecipients'", TextView.class);
    // isActiveIcon reads R.id.imageView5, the status image that onBindViewHolder sets to the
    // active or inactive circle.
    target.isActiveIcon = Utils.findRequiredViewAsType(source, R.id.imageView5, "field 'isActiveIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UsersAdapter.UsersViewHolder target = this.target;
    // Checked before nulling, so a second unbind fails with an exception instead of doing nothing.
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
    target.resetPassword = null;
    target.showRecipients = null;
    target.isActiveIcon = null;
  }
}
