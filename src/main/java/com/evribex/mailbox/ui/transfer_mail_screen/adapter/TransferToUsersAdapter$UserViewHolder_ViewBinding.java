/*
 * Binds the user row's name text, radio button and layout views from a row view into a
 * UserViewHolder, and clears those references again on unbind.
 */
package com.evribex.mailbox.ui.transfer_mail_screen.adapter;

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
  public TransferToUsersAdapter$UserViewHolder_ViewBinding(TransferToUsersAdapter.UserViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the row layout lacks that id or the view found
    // there has another type.
    target.name = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'name'", TextView.class);
    target.radioButton = Utils.findRequiredViewAsType(source, R.id.radioButton, "field 'radioButton'", RadioButton.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.transfer_user_name_layout, "field 'layout'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TransferToUsersAdapter.UserViewHolder target = this.target;
    // A second unbind is rejected because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.radioButton = null;
    target.layout = null;
  }
}
