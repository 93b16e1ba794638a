/*
 * Binds each view field of a MailItemsAdapter.MailItemViewHolder to its child view inside the
 * given source view, looked up by resource id, and later clears those fields. The constructor
 * fills all ten fields at once. unbind nulls them and drops the holder reference, so it can
 * succeed only once per binding instance.
 */
package com.evribex.mailbox.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evribex.mailbox.R;

public class MailItemsAdapter$MailItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled in. It is null after unbind, and that is how a second unbind is
   * detected.
   */
  private MailItemsAdapter.MailItemViewHolder target;

  @UiThread
  public MailItemsAdapter$MailItemViewHolder_ViewBinding(MailItemsAdapter.MailItemViewHolder target,
      View source) {
    this.target = target;

    // The quoted field description is used in Butter Knife's error message if the id is absent
    // from source or the view has another type.
    target.cardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'cardView'", CardView.class);
    target.typeIcon = Utils.findRequiredViewAsType(source, R.id.type_icon, "field 'typeIcon'", ImageView.class);
    target.checkIcon = Utils.findRequiredViewAsType(source, R.id.check_icon, "field 'checkIcon'", ImageView.class);
    target.mailThump = Utils.findRequiredViewAsType(source, R.id.mail_thump, "field 'mailThump'", ImageView.class);
    target.senderName = Utils.findRequiredViewAsType(source, R.id.sender_name, "field 'senderName'", TextView.class);
    target.mailStatus = Utils.findRequiredViewAsType(source, R.id.mail_status, "field 'mailStatus'", TextView.class);
    target.mailId = Utils.findRequiredViewAsType(source, R.id.mail_id, "field 'mailId'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.scannedItemsCount = Utils.findRequiredViewAsType(source, R.id.scanned_items_tv, "field 'scannedItemsCount'", TextView.class);
    target.scannedItemsLayout = Utils.findRequiredViewAsType(source, R.id.scanned_items_layout, "field 'scannedItemsLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MailItemsAdapter.MailItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so a repeated call throws instead of
    // running again.
    this.target = null;

    target.cardView = null;
    target.typeIcon = null;
    target.checkIcon = null;
    target.mailThump = null;
    target.senderName = null;
    target.mailStatus = null;
    target.mailId = null;
    target.date = null;
    target.scannedItemsCount = null;
    target.scannedItemsLayout = null;
  }
}
