/*
 * Gives typed access to the card and text view of the list_pickup_request_time_slot layout under
 * its ConstraintLayout root. The inflate overloads inflate without attaching, add the root to the
 * parent only when asked, then call bind, which looks up both ids in order and throws a
 * NullPointerException naming the first one absent.
 */
package com.evribex.mailbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evribex.mailbox.R;

public final class ListPickupRequestTimeSlotBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView timeSlotCardView;

  @NonNull
  public final TextView timeSlotTextView;

  private ListPickupRequestTimeSlotBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView timeSlotCardView, @NonNull TextView timeSlotTextView) {
    this.rootView = rootView;
    this.timeSlotCardView = timeSlotCardView;
    this.timeSlotTextView = timeSlotTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListPickupRequestTimeSlotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListPickupRequestTimeSlotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so root is the layout's top view that bind casts; with attachToParent
    // true, parent must not be null.
    View root = inflater.inflate(R.layout.list_pickup_request_time_slot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListPickupRequestTimeSlotBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      // The card is checked first, so a tree missing both views reports time_slot_card_view.
      id = R.id.time_slot_card_view;
      CardView timeSlotCardView = ViewBindings.findChildViewById(rootView, id);
      if (timeSlotCardView == null) {
        break missingId;
      }

      id = R.id.time_slot_text_view;
      TextView timeSlotTextView = ViewBindings.findChildViewById(rootView, id);
      if (timeSlotTextView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ListPickupRequestTimeSlotBinding((ConstraintLayout) rootView, timeSlotCardView,
          timeSlotTextView);
    }
    // id still names the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
