/*
 * Holds the views of the item_pending_consolidate_details layout, whose root is a CardView, next
 * to a date text, a thumbnail of the custom ResizableImageView type, two icons and two further
 * text views. Inflating hands the new root to bind, which casts the root, then looks up the six
 * children by id in a fixed order. If any is absent it throws with that child's resource name, so
 * a binding is never built with a missing view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evribex.mailbox.R;
import com.evribex.mailbox.view.custom.ResizableImageView;

public final class ItemPendingConsolidateDetailsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView date;

  @NonNull
  public final ResizableImageView mailThump;

  @NonNull
  public final TextView scannedItems;

  @NonNull
  public final ImageView scannedItemsIcon;

  @NonNull
  public final ImageView typeIcon;

  @NonNull
  public final TextView typeName;

  /**
   * bind passes the same CardView as both rootView and cardView, so the public field and getRoot
   * refer to one object.
   */
  private ItemPendingConsolidateDetailsBinding(@NonNull CardView rootView,
      @NonNull CardView cardView, @NonNull TextView date, @NonNull ResizableImageView mailThump,
      @NonNull TextView scannedItems, @NonNull ImageView scannedItemsIcon,
      @NonNull ImageView typeIcon, @NonNull TextView typeName) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.date = date;
    this.mailThump = mailThump;
    this.scannedItems = scannedItems;
    this.scannedItemsIcon = scannedItemsIcon;
    this.typeIcon = typeIcon;
    this.typeName = typeName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPendingConsolidateDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPendingConsolidateDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can make matching layout params; not attaching
    // makes it return the card itself.
    View root = inflater.inflate(R.layout.item_pending_consolidate_details, parent, false);
    // Requires a non-null parent when attachToParent is true, since the root is added to it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPendingConsolidateDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The root needs no lookup or null check; casting it first means a root that is not a
      // CardView throws ClassCastException before any child is searched.
      CardView cardView = (CardView) rootView;

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.mail_thump;
      // The inferred target type is ResizableImageView, so the view with id mail_thump must be of
      // that class, or the assignment throws ClassCastException.
      ResizableImageView mailThump = ViewBindings.findChildViewById(rootView, id);
      if (mailThump == null) {
        break missingId;
      }

      id = R.id.scanned_items;
      TextView scannedItems = ViewBindings.findChildViewById(rootView, id);
      if (scannedItems == null) {
        break missingId;
      }

      id = R.id.scanned_items_icon;
      ImageView scannedItemsIcon = ViewBindings.findChildViewById(rootView, id);
      if (scannedItemsIcon == null) {
        break missingId;
      }

      id = R.id.type_icon;
      ImageView typeIcon = ViewBindings.findChildViewById(rootView, id);
      if (typeIcon == null) {
        break missingId;
      }

      id = R.id.type_name;
      TextView typeName = ViewBindings.findChildViewById(rootView, id);
      if (typeName == null) {
        break missingId;
      }

      return new ItemPendingConsolidateDetailsBinding((CardView) rootView, cardView, date,
          mailThump, scannedItems, scannedItemsIcon, typeIcon, typeName);
    }
    // For example, if only type_name is absent, every earlier lookup succeeds, id ends as
    // R.id.type_name, and the message ends with "com.evribex.mailbox:id/type_name".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
