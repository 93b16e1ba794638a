/*
 * Binds the picked-up details screen: inflate creates the tree from its layout and hands the root
 * to bind. bind looks up fourteen child views by ID in a fixed order and builds the binding
 * through the private constructor. The views are an app bar with a toolbar, a NestedScrollView, an
 * inner ConstraintLayout, two plain View dividers, seven TextViews and a RecyclerView. If any
 * lookup fails, bind throws with that view's resource name, so a returned binding has every field
 * set.
 */
package com.evribex.mailbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.evribex.mailbox.R;

public final class ActivityPickedUpDetailsBinding implements ViewBinding {
  /**
   * rootView is the outer ConstraintLayout; pickUpDetailsLayout is a separate child that bind
   * finds by ID.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  /**
   * divider1 and divider2 are typed as plain View, so any view class with those IDs binds; only
   * the ID is required.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final RecyclerView mailItemsRecyclerView;

  @NonNull
  public final ConstraintLayout pickUpDetailsLayout;

  @NonNull
  public final TextView pickedUpBy;

  @NonNull
  public final TextView pickedUpCount;

  @NonNull
  public final TextView pickedUpDate;

  /**
   * Label and value TextViews are separate fields, e.g. pickedUpDateLabel and pickedUpDate, so
   * each needs its own ID in the layout.
   */
  @NonNull
  public final TextView pickedUpDateLabel;

  @NonNull
  public final TextView pickedUpItems;

  @NonNull
  public final TextView pickedUpLocation;

  @NonNull
  public final TextView pickedUpLocationLabel;

  @NonNull
  public final NestedScrollView scrollLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Called only from bind, with references already checked non-null; it stores them and does
   * nothing else.
   */
  private ActivityPickedUpDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull View divider1, @NonNull View divider2,
      @NonNull RecyclerView mailItemsRecyclerView, @NonNull ConstraintLayout pickUpDetailsLayout,
      @NonNull TextView pickedUpBy, @NonNull TextView pickedUpCount, @NonNull TextView pickedUpDate,
      @NonNull TextView pickedUpDateLabel, @NonNull TextView pickedUpItems,
      @NonNull TextView pickedUpLocation, @NonNull TextView pickedUpLocationLabel,
      @NonNull NestedScrollView scrollLayout, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.mailItemsRecyclerView = mailItemsRecyclerView;
    this.pickUpDetailsLayout = pickUpDetailsLayout;
    this.pickedUpBy = pickedUpBy;
    this.pickedUpCount = pickedUpCount;
    this.pickedUpDate = pickedUpDate;
    this.pickedUpDateLabel = pickedUpDateLabel;
    this.pickedUpItems = pickedUpItems;
    this.pickedUpLocation = pickedUpLocation;
    this.pickedUpLocationLabel = pickedUpLocationLabel;
    this.scrollLayout = scrollLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPickedUpDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPickedUpDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the inflated root; attaching is done
    // afterwards by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_picked_up_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing view throws with root already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityPickedUpDetailsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Because id is assigned before each lookup, the break leaves the failing ID in it, e.g.
    // R.id.pickedUpDate if appbar through pickedUpCount were found but pickedUpDate was not.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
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

      id = R.id.mailItemsRecyclerView;
      RecyclerView mailItemsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mailItemsRecyclerView == null) {
        break missingId;
      }

      id = R.id.pickUpDetailsLayout;
      ConstraintLayout pickUpDetailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (pickUpDetailsLayout == null) {
        break missingId;
      }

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

      id = R.id.scrollLayout;
      NestedScrollView scrollLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires rootView to be a ConstraintLayout; any other root class throws
      // ClassCastException here, after all fourteen lookups have passed.
      return new ActivityPickedUpDetailsBinding((ConstraintLayout) rootView, appbar, divider1,
          divider2, mailItemsRecyclerView, pickUpDetailsLayout, pickedUpBy, pickedUpCount,
          pickedUpDate, pickedUpDateLabel, pickedUpItems, pickedUpLocation, pickedUpLocationLabel,
          scrollLayout, toolbar);
    }
    // getResourceName converts the numeric ID to its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
