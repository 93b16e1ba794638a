/*
 * Gives typed access to the three child views of the item_business_hour layout, two text views and
 * a divider, under a ConstraintLayout root. Both inflate overloads end in bind, and bind can also
 * be called directly on a view that was inflated elsewhere. bind looks the children up by id in a
 * fixed order and stops at the first absent one, so an instance exists only when every field is
 * non-null.
 */
package com.evribex.mailbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evribex.mailbox.R;

public final class ItemBusinessHourBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView businessDay;

  @NonNull
  public final TextView businessTime;

  @NonNull
  public final View divider;

  private ItemBusinessHourBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView businessDay, @NonNull TextView businessTime, @NonNull View divider) {
    this.rootView = rootView;
    this.businessDay = businessDay;
    this.businessTime = businessTime;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBusinessHourBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBusinessHourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so that inflate returns the layout's own root rather than
    // the parent; the parent still supplies layout parameters, and attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.item_business_hour, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBusinessHourBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.businessDay;
      TextView businessDay = ViewBindings.findChildViewById(rootView, id);
      if (businessDay == null) {
        break missingId;
      }

      id = R.id.businessTime;
      TextView businessTime = ViewBindings.findChildViewById(rootView, id);
      if (businessTime == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ItemBusinessHourBinding((ConstraintLayout) rootView, businessDay, businessTime,
          divider);
    }
    // Reached only through a break, so id holds the last id tried, for example R.id.businessTime
    // when businessDay was found but businessTime was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
