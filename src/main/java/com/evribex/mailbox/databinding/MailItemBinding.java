/*
 * Gives typed access to the views of the mail_item layout, whose top-level view is a CardView.
 * inflate builds the tree unattached, adds it to the parent only on request, and passes it to
 * bind. bind finds sixteen children by id in a fixed order and throws a NullPointerException
 * naming the first absent one. The cardView field is not looked up at all: bind takes it from the
 * root, so cardView and getRoot() return the same object.
 */
package com.evribex.mailbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evribex.mailbox.R;
import com.evribex.mailbox.view.custom.ResizableImageView;

/**
 * All fields are final and filled once by the private constructor, which only bind calls, so a
 * binding keeps the same views for its lifetime.
 */
public final class MailItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView accruingStorage;

  /**
   * Same reference as rootView; code holding the binding can use either field and reach the one
   * CardView.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView checkIcon;

  @NonNull
  public final TextView date;

  @NonNull
  public final ImageView deleteBtn;

  @NonNull
  public final RelativeLayout detailsLayout;

  @NonNull
  public final LinearLayout leftLayout;

  @NonNull
  public final TextView mailContentType;

  @NonNull
  public final TextView mailId;

  @NonNull
  public final TextView mailStatus;

  /**
   * Typed as the project's ResizableImageView, so the view under mail_thump in the layout must be
   * of that class for bind to succeed.
   */
  @NonNull
  public final ResizableImageView mailThump;

  @NonNull
  public final ConstraintLayout rightLayout;

  @NonNull
  public final ImageView scannedItemsIv;

  @NonNull
  public final LinearLayout scannedItemsLayout;

  @NonNull
  public final TextView scannedItemsTv;

  @NonNull
  public final TextView senderName;

  @NonNull
  public final ImageView typeIcon;

  /**
   * Stores the views without checks; bind has already confirmed each one is present.
   */
  private MailItemBinding(@NonNull CardView rootView, @NonNull ImageView accruingStorage,
      @NonNull CardView cardView, @NonNull ImageView checkIcon, @NonNull TextView date,
      @NonNull ImageView deleteBtn, @NonNull RelativeLayout detailsLayout,
      @NonNull LinearLayout leftLayout, @NonNull TextView mailContentType, @NonNull TextView mailId,
      @NonNull TextView mailStatus, @NonNull ResizableImageView mailThump,
      @NonNull ConstraintLayout rightLayout, @NonNull ImageView scannedItemsIv,
      @NonNull LinearLayout scannedItemsLayout, @NonNull TextView scannedItemsTv,
      @NonNull TextView senderName, @NonNull ImageView typeIcon) {
    this.rootView = rootView;
    this.accruingStorage = accruingStorage;
    this.cardView = cardView;
    this.checkIcon = checkIcon;
    this.date = date;
    this.deleteBtn = deleteBtn;
    this.detailsLayout = detailsLayout;
    this.leftLayout = leftLayout;
    this.mailContentType = mailContentType;
    this.mailId = mailId;
    this.mailStatus = mailStatus;
    this.mailThump = mailThump;
    this.rightLayout = rightLayout;
    this.scannedItemsIv = scannedItemsIv;
    this.scannedItemsLayout = scannedItemsLayout;
    this.scannedItemsTv = scannedItemsTv;
    this.senderName = senderName;
    this.typeIcon = typeIcon;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Requires a non-null parent whenever attachToParent is true, since addView is then called on
   * it.
   */
  @NonNull
  public static MailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps root as the CardView itself rather than the parent, which bind
    // needs for its casts, while the parent still supplies layout params.
    View root = inflater.inflate(R.layout.mail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MailItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.accruingStorage;
      ImageView accruingStorage = ViewBindings.findChildViewById(rootView, id);
      if (accruingStorage == null) {
        break missingId;
      }

      // No lookup and no id update here: the root itself serves as cardView, so id still holds
      // accruingStorage's value, which nothing reads before the next assignment. The cast throws
      // ClassCastException when the top view is not a CardView.
      CardView cardView = (CardView) rootView;

      id = R.id.check_icon;
      ImageView checkIcon = ViewBindings.findChildViewById(rootView, id);
      if (checkIcon == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.deleteBtn;
      ImageView deleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteBtn == null) {
        break missingId;
      }

      id = R.id.details_layout;
      RelativeLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      id = R.id.left_layout;
      LinearLayout leftLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftLayout == null) {
        break missingId;
      }

      id = R.id.mail_content_type;
      TextView mailContentType = ViewBindings.findChildViewById(rootView, id);
      if (mailContentType == null) {
        break missingId;
      }

      id = R.id.mail_id;
      TextView mailId = ViewBindings.findChildViewById(rootView, id);
      if (mailId == null) {
        break missingId;
      }

      id = R.id.mail_status;
      TextView mailStatus = ViewBindings.findChildViewById(rootView, id);
      if (mailStatus == null) {
        break missingId;
      }

      id = R.id.mail_thump;
      // findChildViewById hands back its match as the declared type, so a view of another class
      // under mail_thump fails here with ClassCastException rather than taking the break.
      ResizableImageView mailThump = ViewBindings.findChildViewById(rootView, id);
      if (mailThump == null) {
        break missingId;
      }

      id = R.id.right_layout;
      ConstraintLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }

      id = R.id.scanned_items_iv;
      ImageView scannedItemsIv = ViewBindings.findChildViewById(rootView, id);
      if (scannedItemsIv == null) {
        break missingId;
      }

      id = R.id.scanned_items_layout;
      LinearLayout scannedItemsLayout = ViewBindings.findChildViewById(rootView, id);
      if (scannedItemsLayout == null) {
        break missingId;
      }

      id = R.id.scanned_items_tv;
      TextView scannedItemsTv = ViewBindings.findChildViewById(rootView, id);
      if (scannedItemsTv == null) {
        break missingId;
      }

      id = R.id.sender_name;
      TextView senderName = ViewBindings.findChildViewById(rootView, id);
      if (senderName == null) {
        break missingId;
      }

      id = R.id.type_icon;
      ImageView typeIcon = ViewBindings.findChildViewById(rootView, id);
      if (typeIcon == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded; rootView and cardView go in as the same
      // object.
      return new MailItemBinding((CardView) rootView, accruingStorage, cardView, checkIcon, date,
          deleteBtn, detailsLayout, leftLayout, mailContentType, mailId, mailStatus, mailThump,
          rightLayout, scannedItemsIv, scannedItemsLayout, scannedItemsTv, senderName, typeIcon);
    }
    // id names the first missing view in the order above, for example check_icon when both
    // check_icon and date are absent; getResourceName gives its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
