/*
 * Binds the item_picked_up layout: two divider Views, an ImageView and seven TextViews for who
 * picked the item up, a count, a date, items and a location, plus labels. The inflate overloads
 * create the tree and pass its root to bind, which searches the ten children by id in a fixed
 * order. The binding is built only when every child is found; otherwise bind throws with the id of
 * the first missing one.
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
 * Made only through bind, so each public final field holds a view from the tree that getRoot
 * returns.
 */
public final class ItemPickedUpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView pickedUpBy;

  @NonNull
  public final TextView pickedUpCount;

  @NonNull
  public final TextView pickedUpDate;

  @NonNull
  public final TextView pickedUpDateLabel;

  @NonNull
  public final TextView pickedUpItems;

  @NonNull
  public final TextView pickedUpLocation;

  @NonNull
  public final TextView pickedUpLocationLabel;

  /**
   * Called only after bind has found all ten children, so each argument is already a non-null view
   * of the expected class.
   */
  private ItemPickedUpBinding(@NonNull ConstraintLayout rootView, @NonNull View divider1,
      @NonNull View divider2, @NonNull ImageView imageView, @NonNull TextView pickedUpBy,
      @NonNull TextView pickedUpCount, @NonNull TextView pickedUpDate,
      @NonNull TextView pickedUpDateLabel, @NonNull TextView pickedUpItems,
      @NonNull TextView pickedUpLocation, @NonNull TextView pickedUpLocationLabel) {
    this.rootView = rootView;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.imageView = imageView;
    this.pickedUpBy = pickedUpBy;
    this.pickedUpCount = pickedUpCount;
    this.pickedUpDate = pickedUpDate;
    this.pickedUpDateLabel = pickedUpDateLabel;
    this.pickedUpItems = pickedUpItems;
    this.pickedUpLocation = pickedUpLocation;
    this.pickedUpLocationLabel = pickedUpLocationLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPickedUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPickedUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root layout params suited to that
    // parent, and returns the root itself.
    View root = inflater.inflate(R.layout.item_picked_up, parent, false);
    // A true flag needs a non-null parent, since the root is then added to it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPickedUpBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The return at the end is the only normal exit; each break lands on the error path with id
    // naming the lookup that failed.
    missingId: {
      id = R.id.divider1;
      // The target type is inferred from the variable, so a view with this id but an unexpected
      // class throws ClassCastException at the assignment.
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // Only the first gap in this order is reported: with pickedUpBy and pickedUpLocation both
      // missing, id stops at R.id.pickedUpBy.
      id = R.id.pickedUpBy;
      TextView pickedUpBy = ViewBindings.findChildViewById(rootView, id);
      if (pickedUpBy == null) {
        break missingId;
      }

      id = R.id.pickedUpCount;
      TextView pickedUpCount = ViewBindings.findChildViewById(rootView, id);
      if (pickedUpCount == null) {
        break missingId;
      }

      id = R.id.pickedUpDate;
      TextView pickedUpDate = ViewBindings.findChildViewById(rootView, id);
      if (pickedUpDate == null) {
        break missingId;
      }

      id = R.id.pickedUpDateLabel;
      TextView pickedUpDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (pickedUpDateLabel == null) {
        break missingId;
      }

      id = R.id.pickedUpItems;
      TextView pickedUpItems = ViewBindings.findChildViewById(rootView, id);
      if (pickedUpItems == null) {
        break missingId;
      }

      id = R.id.pickedUpLocation;
      TextView pickedUpLocation = ViewBindings.findChildViewById(rootView, id);
      if (pickedUpLocation == null) {
        break missingId;
      }

      id = R.id.pickedUpLocationLabel;
      TextView pickedUpLocationLabel = ViewBindings.findChildViewById(rootView, id);
      if (pickedUpLocationLabel == null) {
        break missingId;
      }

      // The root is cast only after all children were found, so a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new ItemPickedUpBinding((ConstraintLayout) rootView, divider1, divider2, imageView,
          pickedUpBy, pickedUpCount, pickedUpDate, pickedUpDateLabel, pickedUpItems, pickedUpLocation,
          pickedUpLocationLabel);
    }
    // For example, "com.evribex.mailbox:id/pickedUpBy" when that was the first view missing.
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the fixed prefix with the resource name found above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
