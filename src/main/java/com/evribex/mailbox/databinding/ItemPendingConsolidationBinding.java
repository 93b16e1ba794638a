/*
 * Binds the item_pending_consolidation layout: a nested ConstraintLayout container, a divider,
 * four TextViews for count, date and the two picked-up labels, a status text and a delete icon.
 * The inflate overloads create the tree from the layout and always finish in bind, which looks up
 * the eight children by id in order and builds the binding only when all are present. A missing
 * child ends in an exception naming its id, so callers either get a complete binding or none.
 */
package com.evribex.mailbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evribex.mailbox.R;

/**
 * Every field is final and filled once by the private constructor, so the view references never
 * change for the life of the binding.
 */
public final class ItemPendingConsolidationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout consolidationItemsCountContainer;

  @NonNull
  public final View divider1;

  @NonNull
  public final TextView itemConsolidationCount;

  @NonNull
  public final TextView itemConsolidationDate;

  @NonNull
  public final ImageView itemConsolidationDeleteIcon;

  @NonNull
  public final TextView itemConsolidationStatus;

  @NonNull
  public final TextView pickedUpDateLabel;

  @NonNull
  public final TextView pickedUpLocationLabel;

  /**
   * Reached only from bind after all eight lookups returned non-null views.
   */
  private ItemPendingConsolidationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout consolidationItemsCountContainer, @NonNull View divider1,
      @NonNull TextView itemConsolidationCount, @NonNull TextView itemConsolidationDate,
      @NonNull ImageView itemConsolidationDeleteIcon, @NonNull TextView itemConsolidationStatus,
      @NonNull TextView pickedUpDateLabel, @NonNull TextView pickedUpLocationLabel) {
    this.rootView = rootView;
    this.consolidationItemsCountContainer = consolidationItemsCountContainer;
    this.divider1 = divider1;
    this.itemConsolidationCount = itemConsolidationCount;
    this.itemConsolidationDate = itemConsolidationDate;
    this.itemConsolidationDeleteIcon = itemConsolidationDeleteIcon;
    this.itemConsolidationStatus = itemConsolidationStatus;
    this.pickedUpDateLabel = pickedUpDateLabel;
    this.pickedUpLocationLabel = pickedUpLocationLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPendingConsolidationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPendingConsolidationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching yields layout params for that parent and
    // returns the layout's own root for bind to search.
    View root = inflater.inflate(R.layout.item_pending_consolidation, parent, false);
    // A true flag needs a non-null parent, because the root is then added to it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind throws rather than returning when any required id is missing from the layout.
    return bind(root);
  }

  @NonNull
  public static ItemPendingConsolidationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The block has two ways out: the final return when all lookups succeed, or a break that
    // leaves id set to the failing lookup for the message below.
    missingId: {
      id = R.id.consolidation_items_count_container;
      // The container is itself a ConstraintLayout found by id, so a view with this id of another
      // class throws ClassCastException at the assignment.
      ConstraintLayout consolidationItemsCountContainer = ViewBindings.findChildViewById(rootView, id);
      if (consolidationItemsCountContainer == null) {
        break missingId;
      }

      // Order decides what is reported: if both divider1 and pickedUpDateLabel are missing, id
      // stops at R.id.divider1 and only divider1 is named.
      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.item_consolidation_count;
      TextView itemConsolidationCount = ViewBindings.findChildViewById(rootView, id);
      if (itemConsolidationCount == null) {
        break missingId;
      }

      id = R.id.item_consolidation_date;
      TextView itemConsolidationDate = ViewBindings.findChildViewById(rootView, id);
      if (itemConsolidationDate == null) {
        break missingId;
      }

      id = R.id.item_consolidation_delete_icon;
      ImageView itemConsolidationDeleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemConsolidationDeleteIcon == null) {
        break missingId;
      }

      id = R.id.item_consolidation_status;
      TextView itemConsolidationStatus = ViewBindings.findChildViewById(rootView, id);
      if (itemConsolidationStatus == null) {
        break missingId;
      }

      id = R.id.pickedUpDateLabel;
      TextView pickedUpDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (pickedUpDateLabel == null) {
        break missingId;
      }

      id = R.id.pickedUpLocationLabel;
      TextView pickedUpLocationLabel = ViewBindings.findChildViewById(rootView, id);
      if (pickedUpLocationLabel == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a root of another type fails here
      // with ClassCastException instead of the missing-view error.
      return new ItemPendingConsolidationBinding((ConstraintLayout) rootView,
          consolidationItemsCountContainer, divider1, itemConsolidationCount, itemConsolidationDate,
          itemConsolidationDeleteIcon, itemConsolidationStatus, pickedUpDateLabel,
          pickedUpLocationLabel);
    }
    // For example, "com.evribex.mailbox:id/item_consolidation_date" when that was the first
    // view missing.
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the fixed prefix with the full resource name of the first view not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
