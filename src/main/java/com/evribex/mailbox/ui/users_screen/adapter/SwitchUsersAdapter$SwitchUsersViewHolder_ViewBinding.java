/*
 * Connects the name text and the switch button of a switch-user row to the holder's fields,
 * searching inside the row view, and nulls them again on unbind. Each id must exist with the
 * expected type or binding throws, naming the field. unbind works once; a repeat call throws
 * "Bindings already cleared." because target was already set to null.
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

public class SwitchUsersAdapter$SwitchUsersViewHolder_ViewBinding implements Unbinder {
  private SwitchUsersAdapter.SwitchUsersViewHolder target;

  @UiThread
  public SwitchUsersAdapter$SwitchUsersViewHolder_ViewBinding(
      SwitchUsersAdapter.SwitchUsersViewHolder target, View source) {
    this.target = target;

    target.userFullName = Utils.findRequiredViewAsType(source, R.id.user_fullName, "field 'userFullName'", TextView.class);
    target.switchUser = Utils.findRequiredViewAsType(source, R.id.switch_user_btn, "field 'switchUser'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SwitchUsersAdapter.SwitchUsersViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userFullName = null;
    target.switchUser = null;
  }
}
