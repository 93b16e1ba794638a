/*
 * Puts the single name text view of a name-list row into the view holder's field, and nulls it on
 * unbind, which can run only once.
 */
package com.evribex.mailbox.ui.usps_screens.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evribex.mailbox.R;

public class UsersFullNameAdapter$UsersViewHolder_ViewBinding implements Unbinder {
  private UsersFullNameAdapter.UsersViewHolder target;

  @UiThread
  public UsersFullNameAdapter$UsersViewHolder_ViewBinding(UsersFullNameAdapter.UsersViewHolder target,
      View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.text_view_name, "field 'name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UsersFullNameAdapter.UsersViewHolder target = this.target;
    // A second unbind hits this check because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
  }
}
