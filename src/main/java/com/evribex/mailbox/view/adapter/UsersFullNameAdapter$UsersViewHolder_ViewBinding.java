/*
 * Binds the single name TextView, id text_view_name, of a full-name row to its holder and nulls it
 * in unbind, which throws if called a second time.
 */
package com.evribex.mailbox.view.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evribex.mailbox.R;

public class UsersFullNameAdapter$UsersViewHolder_ViewBinding implements Unbinder {
  private UsersFullNameAdapter.UsersViewHolder target;

  public UsersFullNameAdapter$UsersViewHolder_ViewBinding(
      UsersFullNameAdapter.UsersViewHolder target, View source) {
    this.target = target;

    // Throws, naming field 'name', if the row layout lacks a TextView with this id.
    target.name = Utils.findRequiredViewAsType(source, R.id.text_view_name, "field 'name'", TextView.class);
  }

  @Override
  public void unbind() {
    UsersFullNameAdapter.UsersViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
  }
}
