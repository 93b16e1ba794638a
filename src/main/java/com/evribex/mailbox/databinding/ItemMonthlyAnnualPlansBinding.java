/*
 * Binds the item_monthly_annual_plans layout to typed fields under a ConstraintLayout root. The
 * fields are a plan name, three value text views each with a label (incoming mail, open and scan,
 * recipients), a text view for additional fees, two divider views and a RecyclerView. The binding
 * only stores references and sets no content on them. Instances come from either inflate overload,
 * which creates the view tree and passes it to bind, or from bind on an existing view. bind checks
 * eleven ids in a fixed order and throws a NullPointerException naming the first one it cannot
 * find.
 */
package com.evribex.mailbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evribex.mailbox.R;

public final class ItemMonthlyAnnualPlansBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider1;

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
  public final TextView planName;

  @NonNull
  public final RecyclerView plansTypeRecycler;

  @NonNull
  public final TextView recipients;

  @NonNull
  public final TextView recipientsLabel;

  @NonNull
  public final TextView showAdditionalFees;

  private ItemMonthlyAnnualPlansBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider1, @NonNull View divider4, @NonNull TextView incomingMail,
      @NonNull TextView incomingMailLabel, @NonNull TextView openAndScan,
      @NonNull TextView openAndScanLabel, @NonNull TextView planName,
      @NonNull RecyclerView plansTypeRecycler, @NonNull TextView recipients,
      @NonNull TextView recipientsLabel, @NonNull TextView showAdditionalFees) {
    this.rootView = rootView;
    this.divider1 = divider1;
    this.divider4 = divider4;
    this.incomingMail = incomingMail;
    this.incomingMailLabel = incomingMailLabel;
    this.openAndScan = openAndScan;
    this.openAndScanLabel = openAndScanLabel;
    this.planName = planName;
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
  public static ItemMonthlyAnnualPlansBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is inflated detached, and any layout parameters must be set by
    // whoever adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMonthlyAnnualPlansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is this item's root; with true, inflate
    // would return the parent, and bind would look for the eleven ids from the wrong view.
    View root = inflater.inflate(R.layout.item_monthly_annual_plans, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMonthlyAnnualPlansBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.divider1;
      // divider1 and divider4 are typed as plain View, so any view class with these ids passes the
      // lookup.
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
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

      id = R.id.planName;
      TextView planName = ViewBindings.findChildViewById(rootView, id);
      if (planName == null) {
        break missingId;
      }

      id = R.id.plans_type_recycler;
      // The id is snake case (plans_type_recycler) while the field is camel case, so a missing
      // recycler is reported under the snake case name.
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

      // With eleven arguments, many of them TextView, the compiler cannot catch two same-typed
      // values swapped; the order must match the constructor's parameter list.
      return new ItemMonthlyAnnualPlansBinding((ConstraintLayout) rootView, divider1, divider4,
          incomingMail, incomingMailLabel, openAndScan, openAndScanLabel, planName,
          plansTypeRecycler, recipients, recipientsLabel, showAdditionalFees);
    }
    // Reached only by a break, so id is the first absent view in lookup order, for example
    // R.id.planName when the six views before it were found.
    String missingId = rootView.getResources().getResourceName(id);
    // A root from a different layout fails here rather than later, with the missing resource name
    // in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
