/*
 * Fills a UserRelationshipAdapter.UserRelationViewHolder with the name label, relation spinner and
 * checkbox found in a row view, and nulls them in unbind. A second unbind on the same instance
 * throws IllegalStateException because target has already been cleared.
 */
package com.evribex.mailbox.view.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evribex.mailbox.R;

public class UserRelationshipAdapter$UserRelationViewHolder_ViewBinding implements Unbinder {
  private UserRelationshipAdapter.UserRelationViewHolder target;

  public UserRelationshipAdapter$UserRelationViewHolder_ViewBinding(
      UserRelationshipAdapter.UserRelationViewHolder target, View source) {
    this.target = target;

    // A missing view, or one of another class, makes this lookup throw, with the quoted field name
    // in the message.
    target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", TextView.class);
    target.relationSpinner = Utils.findRequiredViewAsType(source, R.id.relationSpinner, "field 'relationSpinner'", Spinner.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkBox, "field 'checkBox'", CheckBox.class);
  }

  @Override
  public void unbind() {
    UserRelationshipAdapter.UserRelationViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userName = null;
    target.relationSpinner = null;
    target.checkBox = null;
  }
}
