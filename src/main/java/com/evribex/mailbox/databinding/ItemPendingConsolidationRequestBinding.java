/*
 * Binds the item_pending_consolidation_request layout: a nested ConstraintLayout container, a
 * divider, five TextViews for count, date, status and two labels, and a RadioButton for selecting
 * the request. Inflation always ends in bind, which looks up the eight children in a fixed order
 * and creates the binding only when every one is present. A missing child stops the lookups and
 * leads to an exception naming that id, so a caller never holds a binding with an absent view.
 */
package com.evribex.mailbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evribex.mailbox.R;

/**
 * Fields are final and set only by the private constructor that bind calls, so they keep pointing
 * at the same views of the tree returned by getRoot.
 */
public final class ItemPendingConsolidationRequestBinding implements ViewBinding {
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
  public final TextView itemConsolidationStatus;

  @NonNull
  public final TextView pickedUpDateLabel;

  @NonNull
  public final TextView pickedUpLocationLabel;

  @NonNull
  public final RadioButton selectRequestRadioBtn;

  /**
   * Only bind calls this constructor, and only once all eight children have been found, so it does
   * no checks of its own.
   */
  private ItemPendingConsolidationRequestBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout consolidationItemsCountContainer, @NonNull View divider1,
      @NonNull TextView itemConsolidationCount, @NonNull TextView itemConsolidationDate,
      @NonNull TextView itemConsolidationStatus, @NonNull TextView pickedUpDateLabel,
      @NonNull TextView pickedUpLocationLabel, @NonNull RadioButton selectRequestRadioBtn) {
    this.rootView = rootView;
    this.consolidationItemsCountContainer = consolidationItemsCountContainer;
    this.divider1 = divider1;
    this.itemConsolidationCount = itemConsolidationCount;
    this.itemConsolidationDate = itemConsolidationDate;
    this.itemConsolidationStatus = itemConsolidationStatus;
    this.pickedUpDateLabel = pickedUpDateLabel;
    this.pickedUpLocationLabel = pickedUpLocationLabel;
    this.selectRequestRadioBtn = selectRequestRadioBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPendingConsolidationRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPendingConsolidationRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without the root being attached, so the inflater returns
    // the root that bind searches.
    View root = inflater.inflate(R.layout.item_pending_consolidation_request, parent, false);
    // With attachToParent true the parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPendingConsolidationRequestBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Either the return at the end leaves this block or a break does, and after a break id names
    // the lookup that returned null.
    missingId: {
      id = R.id.consolidation_items_count_container;
      // The expected class comes from the variable type: a view with this id that is not a
      // ConstraintLayout throws ClassCastException instead of taking the break.
      ConstraintLayout consolidationItemsCountContainer = ViewBindings.findChildViewById(rootView, id);
      if (consolidationItemsCountContainer == null) {
        break missingId;
      }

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

      // The radio button is looked up last, so its absence is reported only when all seven earlier
      // views were found; a view of another class with this id throws ClassCastException.
      id = R.id.select_request_radio_btn;
      RadioButton selectRequestRadioBtn = ViewBindings.findChildViewById(rootView, id);
      if (selectRequestRadioBtn == null) {
        break missingId;
      }

      // The root cast runs only after all children exist, so a root that is not a ConstraintLayout
      // fails with ClassCastException here.
      return new ItemPendingConsolidationRequestBinding((ConstraintLayout) rootView,
          consolidationItemsCountContainer, divider1, itemConsolidationCount, itemConsolidationDate,
          itemConsolidationStatus, pickedUpDateLabel, pickedUpLocationLabel, selectRequestRadioBtn);
    }
    // For example, "com.evribex.mailbox:id/select_request_radio_btn" when the radio button
    // was the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception text is the fixed prefix plus the resource name of the first view that was not
    // found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
