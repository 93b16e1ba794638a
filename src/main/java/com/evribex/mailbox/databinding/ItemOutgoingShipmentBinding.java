/*
 * Wraps the views of the item_outgoing_shipment layout in one object: three ImageViews, four
 * divider Views and eleven TextViews for shipment values and their labels. Both inflate overloads
 * build the view tree and pass its root to bind. bind looks up each required child by id in a
 * fixed order and only then calls the private constructor, so a binding exists only when every
 * field has been found. If a child is missing, bind throws and names the first id it could not
 * find, rather than return a partial binding.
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
 * Instances come only from bind, so every public field refers to a view inside the tree returned
 * by getRoot, and each field is final and set once.
 */
public final class ItemOutgoingShipmentBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot, which returns it with its ConstraintLayout type
   * rather than as a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView deleteBtn;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider4;

  @NonNull
  public final ImageView editBtn;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView shipmentAddress;

  @NonNull
  public final TextView shipmentCost;

  @NonNull
  public final TextView shipmentCostLabel;

  @NonNull
  public final TextView shipmentCount;

  @NonNull
  public final TextView shipmentDate;

  @NonNull
  public final TextView shipmentDateLabel;

  @NonNull
  public final TextView shipmentItems;

  @NonNull
  public final TextView shipmentMethod;

  @NonNull
  public final TextView shipmentMethodLabel;

  @NonNull
  public final TextView shipmentTrackingNumber;

  @NonNull
  public final TextView shipmentTrackingNumberLabel;

  /**
   * Private, and called only at the end of bind after every lookup succeeded, so none of the
   * arguments reaching it is null.
   */
  private ItemOutgoingShipmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView deleteBtn, @NonNull View divider1, @NonNull View divider2,
      @NonNull View divider3, @NonNull View divider4, @NonNull ImageView editBtn,
      @NonNull ImageView imageView, @NonNull TextView shipmentAddress,
      @NonNull TextView shipmentCost, @NonNull TextView shipmentCostLabel,
      @NonNull TextView shipmentCount, @NonNull TextView shipmentDate,
      @NonNull TextView shipmentDateLabel, @NonNull TextView shipmentItems,
      @NonNull TextView shipmentMethod, @NonNull TextView shipmentMethodLabel,
      @NonNull TextView shipmentTrackingNumber,
      @NonNull TextView shipmentTrackingNumberLabel) {
    this.rootView = rootView;
    this.deleteBtn = deleteBtn;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.editBtn = editBtn;
    this.imageView = imageView;
    this.shipmentAddress = shipmentAddress;
    this.shipmentCost = shipmentCost;
    this.shipmentCostLabel = shipmentCostLabel;
    this.shipmentCount = shipmentCount;
    this.shipmentDate = shipmentDate;
    this.shipmentDateLabel = shipmentDateLabel;
    this.shipmentItems = shipmentItems;
    this.shipmentMethod = shipmentMethod;
    this.shipmentMethodLabel = shipmentMethodLabel;
    this.shipmentTrackingNumber = shipmentTrackingNumber;
    this.shipmentTrackingNumberLabel = shipmentTrackingNumberLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object that was passed to bind on every call, the top of the inflated tree.
    return rootView;
  }

  @NonNull
  public static ItemOutgoingShipmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container, and the caller must add it
    // to a view group itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOutgoingShipmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while not attaching lets the inflater build layout params that suit the
    // parent's type, and makes it return the inflated root rather than the parent, which is the
    // view bind expects.
    View root = inflater.inflate(R.layout.item_outgoing_shipment, parent, false);
    // When attachToParent is true, parent has to be non-null for addView, and the root is added as
    // its last child.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind both finds the children and checks them, so inflating a layout that lacks one of the
    // ids throws here.
    return bind(root);
  }

  @NonNull
  public static ItemOutgoingShipmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The block is left either by the return at its end or by a break, and every break falls
    // through to the error path below with id still holding the lookup that failed.
    missingId: {
      id = R.id.deleteBtn;
      // The result type is inferred from the variable, so a view with this id but a different
      // class throws ClassCastException at the assignment instead of reaching the break.
      ImageView deleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteBtn == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      // Lookups run in this order, so only the first missing view is reported: with divider3 and
      // editBtn both absent, id stops at R.id.divider3 and the message names divider3.
      id = R.id.divider3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.divider4;
      View divider4 = ViewBindings.findChildViewById(rootView, id);
      if (divider4 == null) {
        break missingId;
      }

      id = R.id.editBtn;
      ImageView editBtn = ViewBindings.findChildViewById(rootView, id);
      if (editBtn == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.shipmentAddress;
      TextView shipmentAddress = ViewBindings.findChildViewById(rootView, id);
      if (shipmentAddress == null) {
        break missingId;
      }

      id = R.id.shipmentCost;
      TextView shipmentCost = ViewBindings.findChildViewById(rootView, id);
      if (shipmentCost == null) {
        break missingId;
      }

      id = R.id.shipmentCostLabel;
      TextView shipmentCostLabel = ViewBindings.findChildViewById(rootView, id);
      if (shipmentCostLabel == null) {
        break missingId;
      }

      id = R.id.shipmentCount;
      TextView shipmentCount = ViewBindings.findChildViewById(rootView, id);
      if (shipmentCount == null) {
        break missingId;
      }

      id = R.id.shipmentDate;
      TextView shipmentDate = ViewBindings.findChildViewById(rootView, id);
      if (shipmentDate == null) {
        break missingId;
      }

      id = R.id.shipmentDateLabel;
      TextView shipmentDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (shipmentDateLabel == null) {
        break missingId;
      }

      id = R.id.shipmentItems;
      TextView shipmentItems = ViewBindings.findChildViewById(rootView, id);
      if (shipmentItems == null) {
        break missingId;
      }

      id = R.id.shipmentMethod;
      TextView shipmentMethod = ViewBindings.findChildViewById(rootView, id);
      if (shipmentMethod == null) {
        break missingId;
      }

      id = R.id.shipmentMethodLabel;
      TextView shipmentMethodLabel = ViewBindings.findChildViewById(rootView, id);
      if (shipmentMethodLabel == null) {
        break missingId;
      }

      id = R.id.shipmentTrackingNumber;
      TextView shipmentTrackingNumber = ViewBindings.findChildViewById(rootView, id);
      if (shipmentTrackingNumber == null) {
        break missingId;
      }

      id = R.id.shipmentTrackingNumberLabel;
      TextView shipmentTrackingNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (shipmentTrackingNumberLabel == null) {
        break missingId;
      }

      // The root is cast only after all children were found, so a root that is not a
      // ConstraintLayout throws ClassCastException here, not the missing-view error.
      return new ItemOutgoingShipmentBinding((ConstraintLayout) rootView, deleteBtn, divider1,
          divider2, divider3, divider4, editBtn, imageView, shipmentAddress, shipmentCost,
          shipmentCostLabel, shipmentCount, shipmentDate, shipmentDateLabel, shipmentItems,
          shipmentMethod, shipmentMethodLabel, shipmentTrackingNumber,
          shipmentTrackingNumberLabel);
    }
    // getResourceName gives the full name. For example, "com.evribex.mailbox:id/editBtn" when
    // editBtn was the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is signalled with a NullPointerException whose message is the fixed prefix
    // followed by the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
