/*
 * Connects a MailItemViewHolder to the views of one inflated row. The constructor looks up each of
 * thirteen views by its resource id under the given root and stores it, cast to its widget type,
 * in the matching holder field; unbind later releases them all. The constructor runs first, and
 * unbind may run only once per binding.
 */
package com.evribex.mailbox.ui.mail_items_screen.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evribex.mailbox.R;

public class MailItemsAdapter$MailItemViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields get filled; unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  private MailItemsAdapter.MailItemViewHolder target;

  public MailItemsAdapter$MailItemViewHolder_ViewBinding(MailItemsAdapter.MailItemViewHolder target,
      View source) {
    this.target = target;

    // Every lookup is required: if the id is absent from the row or the view has another type,
    // ButterKnife fails here, and the quoted field description names the field in its error.
    target.cardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'cardView'", CardView.class);
    target.typeIcon = Utils.findRequiredViewAsType(source, R.id.type_icon, "field 'typeIcon'", ImageView.class);
    target.checkIcon = Utils.findRequiredViewAsType(source, R.id.check_icon, "field 'checkIcon'", ImageView.class);
    target.mailThump = Utils.findRequiredViewAsType(source, R.id.mail_thump, "field 'mailThump'", ImageView.class);
    target.senderName = Utils.findRequiredViewAsType(source, R.id.sender_name, "field 'senderName'", TextView.class);
    target.mailContentType = Utils.findRequiredViewAsType(source, R.id.mail_content_type, "field 'mailContentType'", TextView.class);
    target.mailStatus = Utils.findRequiredViewAsType(source, R.id.mail_status, "field 'mailStatus'", TextView.class);
    target.mailId = Utils.findRequiredViewAsType(source, R.id.mail_id, "field 'mailId'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.deleteBtn = Utils.findRequiredViewAsType(source, R.id.deleteBtn, "field 'deleteBtn'", ImageView.class);
    target.accruingStorage = Utils.findRequiredViewAsType(source, R.id.accruingStorage, "field 'accruingStorage'", ImageView.class);
    target.scannedItemsCount = Utils.findRequiredViewAsType(source, R.id.scanned_items_tv, "field 'scannedItemsCount'", TextView.class);
    target.scannedItemsLayout = Utils.findRequiredViewAsType(source, R.id.scanned_items_layout, "field 'scannedItemsLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MailItemsAdapter.MailItemViewHolder target = this.target;
    // The holder is copied to a local and the field nulled before any clearing, so a second call
    // throws instead of quietly running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each view reference stops the holder from keeping the row's views reachable after
    // unbinding.
    target.cardView = null;
    target.typeIcon = null;
    target.checkIcon = null;
    target.mailThump = null;
    target.senderName = null;
    target.mailContentType = null;
    target.mailStatus = null;
    target.mailId = null;
    target.date = null;
    target.deleteBtn = null;
    target.accruingStorage = null;
    target.scannedItemsCount = null;
    target.scannedItemsLayout = null;
  }
}
