/*
 * Connects fourteen view fields of MailDetailsFragment to the views in its layout and clears them
 * on unbind. The constructor finds each view by id and casts it to the field's type. It throws
 * with the quoted field name if a view is missing or has another type. unbind sets the same fields
 * to null and can be called only once.
 */
package com.evribex.mailbox.view.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evribex.mailbox.R;
import com.evribex.mailbox.view.custom.ResizableImageView;

public class MailDetailsFragment_ViewBinding implements Unbinder {
  private MailDetailsFragment target;

  public MailDetailsFragment_ViewBinding(MailDetailsFragment target, View source) {
    this.target = target;

    // Several ids differ from their field names: date feeds mMailDate, scanned_items_count feeds
    // mMailItemsCount, mail_content_too_big feeds mailContentTooBig and image_view_action feeds
    // actionViewEditSender.
    target.mTypeIcon = Utils.findRequiredViewAsType(source, R.id.type_icon, "field 'mTypeIcon'", ImageView.class);
    // The sender name is bound as an EditText, not a TextView, so the layout must declare an
    // editable field for this id.
    target.mSenderName = Utils.findRequiredViewAsType(source, R.id.sender_name, "field 'mSenderName'", EditText.class);
    target.mMailStatus = Utils.findRequiredViewAsType(source, R.id.mail_status, "field 'mMailStatus'", TextView.class);
    target.mMailId = Utils.findRequiredViewAsType(source, R.id.mail_id, "field 'mMailId'", TextView.class);
    target.mMailDate = Utils.findRequiredViewAsType(source, R.id.date, "field 'mMailDate'", TextView.class);
    target.mMailTransferredMsg = Utils.findRequiredViewAsType(source, R.id.transferred_msg, "field 'mMailTransferredMsg'", TextView.class);
    target.mMailTransferredComment = Utils.findRequiredViewAsType(source, R.id.transferred_comment, "field 'mMailTransferredComment'", TextView.class);
    // The front and back images use the project's ResizableImageView, so the layout must declare
    // that class for both ids.
    target.mFrontImg = Utils.findRequiredViewAsType(source, R.id.front_img, "field 'mFrontImg'", ResizableImageView.class);
    target.mBackImg = Utils.findRequiredViewAsType(source, R.id.back_img, "field 'mBackImg'", ResizableImageView.class);
    target.mMailItemsCount = Utils.findRequiredViewAsType(source, R.id.scanned_items_count, "field 'mMailItemsCount'", TextView.class);
    target.mailContentTooBig = Utils.findRequiredViewAsType(source, R.id.mail_content_too_big, "field 'mailContentTooBig'", TextView.class);
    target.mThumbnailRecyclerView = Utils.findRequiredViewAsType(source, R.id.thumbnail_recycler_view, "field 'mThumbnailRecyclerView'", RecyclerView.class);
    target.actionViewEditSender = Utils.findRequiredViewAsType(source, R.id.image_view_action, "field 'actionViewEditSender'", ImageView.class);
    target.history = Utils.findRequiredViewAsType(source, R.id.history, "field 'history'", TextView.class);
  }

  @Override
  public void unbind() {
    MailDetailsFragment target = this.target;
    // Clearing target first makes a repeated unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting every field to null means the fragment no longer holds any of its old views after
    // unbinding.
    target.mTypeIcon = null;
    target.mSenderName = null;
    target.mMailStatus = null;
    target.mMailId = null;
    target.mMailDate = null;
    target.mMailTransferredMsg = null;
    target.mMailTransferredComment = null;
    target.mFrontImg = null;
    target.mBackImg = null;
    target.mMailItemsCount = null;
    target.mailContentTooBig = null;
    target.mThumbnailRecyclerView = null;
    target.actionViewEditSender = null;
    target.history = null;
  }
}
