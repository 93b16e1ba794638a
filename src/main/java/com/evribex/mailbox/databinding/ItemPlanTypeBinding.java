/*
 * Wraps an inflated item_plan_type layout and holds typed references to its root and four child
 * views. Both inflate methods end in bind, and callers may also pass an existing view straight to
 * bind. bind resolves every required id once, so later code reads the fields without further
 * lookups. It stops with an exception naming the first id it cannot find.
 */
package com.evribex.mailbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evribex.mailbox.R;

/**
 * The constructor is private, so instances come only from bind, and every field is set and
 * non-null for the binding's lifetime.
 */
public final class ItemPlanTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same ConstraintLayout object as rootView, because bind assigns the root itself
   * here rather than looking up a child.
   */
  @NonNull
  public final ConstraintLayout itemPlanHolder;

  @NonNull
  public final CardView offerCard;

  @NonNull
  public final TextView planName;

  @NonNull
  public final RadioButton planTypeRadio;

  @NonNull
  public final TextView priceTextView;

  private ItemPlanTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemPlanHolder, @NonNull CardView offerCard,
      @NonNull TextView planName, @NonNull RadioButton planTypeRadio,
      @NonNull TextView priceTextView) {
    this.rootView = rootView;
    this.itemPlanHolder = itemPlanHolder;
    this.offerCard = offerCard;
    this.planName = planName;
    this.planTypeRadio = planTypeRadio;
    this.priceTextView = priceTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlanTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlanTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. parent is passed only so the root's layout params are
    // built for that container, and attaching is done by hand below. If attachToParent is true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_plan_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlanTypeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException instead of the missing-id error.
      ConstraintLayout itemPlanHolder = (ConstraintLayout) rootView;

      // id is overwritten before each lookup, so at a break it holds the id that was not found.
      // The lookups run in a fixed order: if plan_name and priceTextView are both absent, the
      // message names plan_name.
      id = R.id.offer_card;
      CardView offerCard = ViewBindings.findChildViewById(rootView, id);
      if (offerCard == null) {
        break missingId;
      }

      id = R.id.plan_name;
      TextView planName = ViewBindings.findChildViewById(rootView, id);
      if (planName == null) {
        break missingId;
      }

      id = R.id.plan_type_radio;
      RadioButton planTypeRadio = ViewBindings.findChildViewById(rootView, id);
      if (planTypeRadio == null) {
        break missingId;
      }

      id = R.id.priceTextView;
      TextView priceTextView = ViewBindings.findChildViewById(rootView, id);
      if (priceTextView == null) {
        break missingId;
      }

      return new ItemPlanTypeBinding((ConstraintLayout) rootView, itemPlanHolder, offerCard,
          planName, planTypeRadio, priceTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
