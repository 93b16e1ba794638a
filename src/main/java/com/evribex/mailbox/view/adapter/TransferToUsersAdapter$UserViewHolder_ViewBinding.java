/*
 * Finds a user row's name text, radio button and container layout by id and stores them in a
 * UserViewHolder. unbind nulls the three fields and the held holder, so it can run only once.
 */
package com.evribex.mailbox.view.adapter;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evribex.mailbox.R;

public class TransferToUsersAdapter$UserViewHolder_ViewBinding implements Unbinder {
  private TransferToUsersAdapter.UserViewHolder target;

  @UiThread
  public TransferToUsersAdapter$UserViewHolder_ViewBinding(
      TransferToUsersAdapter.UserViewHolder target, View source) {
    this.target = target;

    // Field names differ from their ids here: name comes from user_name and layout from
    // transfer_user_name_layout.
    target.name = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'name'", TextView.class);
    target.radioButton = Utils.findRequiredViewAsType(source, R.id.radioButton, "field 'radioButton'", RadioButton.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.transfer_user_name_layout, "field 'layout'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TransferToUsersAdapter.UserViewHolder target = this.target;
    // A repeat unbind throws here, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.radioButton = null;
    target.layout = null;
  }
}
