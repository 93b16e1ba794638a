/*
 * Wraps an inflated item_subscription_plan layout and exposes fifteen of its child views, from
 * four dividers through labels, a button and a nested RecyclerView. Each inflate method ends in
 * bind, which may also be called on an existing view. bind checks every required id once, in
 * field-name order. It returns a binding whose fields are all non-null, or throws naming the first
 * id it could not find. Callers then reach the views only through these fields and getRoot.
 */
package com.evribex.mailbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evribex.mailbox.R;

/**
 * The constructor is private, so every instance comes from bind after all fifteen lookups have
 * succeeded.
 */
public final class ItemSubscriptionPlanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The four dividers are typed as plain View, so any view class under those ids is accepted; only
   * a missing id fails.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider4;

  @NonNull
  public final TextView incomingMail;

  @NonNull
  public final TextView incomingMailLabel;

  @NonNull
  public final TextView openAndScan;

  @NonNull
  public final TextView openAndScanLabel;

  @NonNull
  public final Button planAction;

  @NonNull
  public final TextView planName;

  @NonNull
  public final TextView planTitle;

  /**
   * Only the RecyclerView reference is held here; this class sets neither an adapter nor a layout
   * manager on it.
   */
  @NonNull
  public final RecyclerView plansTypeRecycler;

  @NonNull
  public final TextView recipients;

  @NonNull
  public final TextView recipientsLabel;

  @NonNull
  public final TextView showAdditionalFees;

  private ItemSubscriptionPlanBinding(@NonNull ConstraintLayout rootView, @NonNull View divider1,
      @NonNull View divider2, @NonNull View divider3, @NonNull View divider4,
      @NonNull TextView incomingMail, @NonNull TextView incomingMailLabel,
      @NonNull TextView openAndScan, @NonNull TextView openAndScanLabel,
      @NonNull Button planAction, @NonNull TextView planName, @NonNull TextView planTitle,
      @NonNull RecyclerView plansTypeRecycler, @NonNull TextView recipients,
      @NonNull TextView recipientsLabel, @NonNull TextView showAdditionalFees) {
    this.rootView = rootView;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.incomingMail = incomingMail;
    this.incomingMailLabel = incomingMailLabel;
    this.openAndScan = openAndScan;
    this.openAndScanLabel = openAndScanLabel;
    this.planAction = planAction;
    this.planName = planName;
    this.planTitle = planTitle;
    this.plansTypeRecycler = plansTypeRecycler;
    this.recipients = recipients;
    this.recipientsLabel = recipientsLabel;
    this.showAdditionalFees = showAdditionalFees;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubscriptionPlanBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes have no container to produce params for, and
    // the view is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubscriptionPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, and parent only shapes the root's layout params. The addView
    // below attaches by hand and throws if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.item_subscription_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubscriptionPlanBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null lookup breaks out of this labeled block and lands on the throw after it. Only the
    // return inside the block leaves the method normally.
    missingId: {
      // id is overwritten before each lookup, so at a break it holds the first id that failed in
      // this order. For example, with divider3 and planAction both absent, divider1 and divider2
      // pass, divider3 breaks, and planAction is never tried.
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

      id = R.id.incomingMail;
      TextView incomingMail = ViewBindings.findChildViewById(rootView, id);
      if (incomingMail == null) {
        break missingId;
      }

      id = R.id.incomingMailLabel;
      TextView incomingMailLabel = ViewBindings.findChildViewById(rootView, id);
      if (incomingMailLabel == null) {
        break missingId;
      }

      id = R.id.openAndScan;
      TextView openAndScan = ViewBindings.findChildViewById(rootView, id);
      if (openAndScan == null) {
        break missingId;
      }

      id = R.id.openAndScanLabel;
      TextView openAndScanLabel = ViewBindings.findChildViewById(rootView, id);
      if (openAndScanLabel == null) {
        break missingId;
      }

      id = R.id.planAction;
      Button planAction = ViewBindings.findChildViewById(rootView, id);
      if (planAction == null) {
        break missingId;
      }

      id = R.id.planName;
      TextView planName = ViewBindings.findChildViewById(rootView, id);
      if (planName == null) {
        break missingId;
      }

      id = R.id.planTitle;
      TextView planTitle = ViewBindings.findChildViewById(rootView, id);
      if (planTitle == null) {
        break missingId;
      }

      // The field name plansTypeRecycler maps to the resource id plans_type_recycler; a rename
      // must keep both in step.
      id = R.id.plans_type_recycler;
      RecyclerView plansTypeRecycler = ViewBindings.findChildViewById(rootView, id);
      if (plansTypeRecycler == null) {
        break missingId;
      }

      id = R.id.recipients;
      TextView recipients = ViewBindings.findChildViewById(rootView, id);
      if (recipients == null) {
        break missingId;
      }

      id = R.id.recipientsLabel;
      TextView recipientsLabel = ViewBindings.findChildViewById(rootView, id);
      if (recipientsLabel == null) {
        break missingId;
      }

      id = R.id.showAdditionalFees;
      TextView showAdditionalFees = ViewBindings.findChildViewById(rootView, id);
      if (showAdditionalFees == null) {
        break missingId;
      }

      // The root is cast only after all fifteen children are found, so a root that is not a
      // ConstraintLayout fails with ClassCastException here rather than the missing-id error.
      return new ItemSubscriptionPlanBinding((ConstraintLayout) rootView, divider1, divider2,
          divider3, divider4, incomingMail, incomingMailLabel, openAndScan, openAndScanLabel,
          planAction, planName, planTitle, plansTypeRecycler, recipients, recipientsLabel,
          showAdditionalFees);
    }
    // getResourceName expands the numeric id into its package:type/entry name for the message. The
    // error surfaces as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
