/*
 * Connects the four text fields and the cover image of a
 * PickedUpItemsAdapter.PickedUpItemViewHolder to views inside the row, and clears them in
 * unbind(). Any missing or wrongly typed view makes the constructor throw. unbind() nulls target
 * first, so a second call throws instead of running twice.
 */
package com.evribex.mailbox.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evribex.mailbox.R;

public class PickedUpItemsAdapter$PickedUpItemViewHolder_ViewBinding implements Unbinder {
  private PickedUpItemsAdapter.PickedUpItemViewHolder target;

  @UiThread
  public PickedUpItemsAdapter$PickedUpItemViewHolder_ViewBinding(
      PickedUpItemsAdapter.PickedUpItemViewHolder target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is absent under source or the view has another type.
    target.senderName = Utils.findRequiredViewAsType(source, R.id.senderName, "field 'senderName'", TextView.class);
    target.pickedUpDate = Utils.findRequiredViewAsType(source, R.id.pickedUpDate, "field 'pickedUpDate'", TextView.class);
    target.pickedUpLocation = Utils.findRequiredViewAsType(source, R.id.pickedUpLocation, "field 'pickedUpLocation'", TextView.class);
    target.pickedUpBy = Utils.findRequiredViewAsType(source, R.id.pickedUpBy, "field 'pickedUpBy'", TextView.class);
    target.mailCover = Utils.findRequiredViewAsType(source, R.id.mailCover, "field 'mailCover'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PickedUpItemsAdapter.PickedUpItemViewHolder target = this.target;
    // A null target means these bindings were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.senderName = null;
    target.pickedUpDate = null;
    target.pickedUpLocation = null;
    target.pickedUpBy = null;
    target.mailCover = null;
  }
}
