/*
 * Fills the four row views of a relation list item (name, dropdown, checkbox and delete icon) into
 * the view holder's fields, and clears them on unbind. All lookups happen once in the constructor,
 * and unbind can be used only once.
 */
package com.evribex.mailbox.ui.usps_screens.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evribex.mailbox.R;

public class UserRelationshipAdapter$UserRelationViewHolder_ViewBinding implements Unbinder {
  private UserRelationshipAdapter.UserRelationViewHolder target;

  @UiThread
  public UserRelationshipAdapter$UserRelationViewHolder_ViewBinding(
      UserRelationshipAdapter.UserRelationViewHolder target, View source) {
    this.target = target;

    // A missing id or a wrong view type throws here, with the field named in the message.
    target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", TextView.class);
    target.relationSpinner = Utils.findRequiredViewAsType(source, R.id.relationSpinner, "field 'relationSpinner'", Spinner.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkBox, "field 'checkBox'", CheckBox.class);
    target.deleteIcon = Utils.findRequiredViewAsType(source, R.id.deleteIcon, "field 'deleteIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserRelationshipAdapter.UserRelationViewHolder target = this.target;
    // Because target is nulled just below, a repeated unbind lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userName = null;
    target.relationSpinner = null;
    target.checkBox = null;
    target.deleteIcon = null;
  }
}
