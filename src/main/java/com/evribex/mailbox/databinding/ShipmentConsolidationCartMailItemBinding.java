/*
 * Binds one mail entry of the shipment consolidation cart, from
 * shipment_consolidation_cart_mail_item. The layout has an outer CardView holding date, mail ID
 * and sender name TextViews, a delete button, a type icon, a thumbnail ImageView inside its own
 * CardView, and a ConstraintLayout for details. inflate builds the row and passes it to bind. bind
 * casts the root, then finds seven children by ID in field order and builds the holder only if all
 * of them exist. A missing child ends the lookup with a NullPointerException naming it; the outer
 * card is reachable both through getRoot() and through cardView.
 */
package com.evribex.mailbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evribex.mailbox.R;

public final class ShipmentConsolidationCartMailItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * This is the same instance as rootView; only mailThumpCardView is a separate, nested card.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView date;

  @NonNull
  public final ImageView deleteBtn;

  @NonNull
  public final ConstraintLayout detailsLayout;

  @NonNull
  public final TextView mailId;

  @NonNull
  public final ImageView mailThump;

  /**
   * Unlike cardView, this card is found by ID like the other children, so a missing one is
   * reported as mail_thump_card_view.
   */
  @NonNull
  public final CardView mailThumpCardView;

  @NonNull
  public final TextView senderName;

  @NonNull
  public final ImageView typeIcon;

  private ShipmentConsolidationCartMailItemBinding(@NonNull CardView rootView,
      @NonNull CardView cardView, @NonNull TextView date, @NonNull ImageView deleteBtn,
      @NonNull ConstraintLayout detailsLayout, @NonNull TextView mailId,
      @NonNull ImageView mailThump, @NonNull CardView mailThumpCardView,
      @NonNull TextView senderName, @NonNull ImageView typeIcon) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.date = date;
    this.deleteBtn = deleteBtn;
    this.detailsLayout = detailsLayout;
    this.mailId = mailId;
    this.mailThump = mailThump;
    this.mailThumpCardView = mailThumpCardView;
    this.senderName = senderName;
    this.typeIcon = typeIcon;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ShipmentConsolidationCartMailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShipmentConsolidationCartMailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params. Attaching happens separately, and it
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.shipment_consolidation_cart_mail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShipmentConsolidationCartMailItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs first, so a root that is not a CardView throws ClassCastException before
      // any ID is checked.
      CardView cardView = (CardView) rootView;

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
      // This lookup is typed, so a view with this ID that is not a ConstraintLayout throws
      // ClassCastException instead of being reported as missing.
      ConstraintLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      id = R.id.mail_id;
      TextView mailId = ViewBindings.findChildViewById(rootView, id);
      if (mailId == null) {
        break missingId;
      }

      id = R.id.mail_thump;
      ImageView mailThump = ViewBindings.findChildViewById(rootView, id);
      if (mailThump == null) {
        break missingId;
      }

      id = R.id.mail_thump_card_view;
      CardView mailThumpCardView = ViewBindings.findChildViewById(rootView, id);
      if (mailThumpCardView == null) {
        break missingId;
      }

      id = R.id.sender_name;
      TextView senderName = ViewBindings.findChildViewById(rootView, id);
      if (senderName == null) {
        break missingId;
      }

      // type_icon is the last lookup, so it is reported only when all six earlier views exist.
      id = R.id.type_icon;
      ImageView typeIcon = ViewBindings.findChildViewById(rootView, id);
      if (typeIcon == null) {
        break missingId;
      }

      return new ShipmentConsolidationCartMailItemBinding((CardView) rootView, cardView, date,
          deleteBtn, detailsLayout, mailId, mailThump, mailThumpCardView, senderName, typeIcon);
    }
    // id still holds the ID of the lookup that returned null, and that ID becomes the message's
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
