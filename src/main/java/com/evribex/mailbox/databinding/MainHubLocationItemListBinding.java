/*
 * Gives typed access to the card, image and name text views of the main_hub_location_item_list
 * layout under a ConstraintLayout root. Both inflate overloads reach bind, which finds the three
 * children by id in order and either builds the binding or throws a NullPointerException naming
 * the first id it could not find.
 */
package com.evribex.mailbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evribex.mailbox.R;

/**
 * Fields are final and set only through bind, so a binding never swaps its views.
 */
public final class MainHubLocationItemListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView mainHubCardView;

  @NonNull
  public final ImageView mainHubImageView;

  @NonNull
  public final TextView mainHubNameTextView;

  private MainHubLocationItemListBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView mainHubCardView, @NonNull ImageView mainHubImageView,
      @NonNull TextView mainHubNameTextView) {
    this.rootView = rootView;
    this.mainHubCardView = mainHubCardView;
    this.mainHubImageView = mainHubImageView;
    this.mainHubNameTextView = mainHubNameTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainHubLocationItemListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainHubLocationItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so it is the layout's own top view; attaching, which needs a
    // non-null parent, happens through addView afterwards.
    View root = inflater.inflate(R.layout.main_hub_location_item_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainHubLocationItemListBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      // The order of checks decides the error: with mainHubCardView and mainHubNameTextView both
      // absent, the message names mainHubCardView.
      id = R.id.mainHubCardView;
      CardView mainHubCardView = ViewBindings.findChildViewById(rootView, id);
      if (mainHubCardView == null) {
        break missingId;
      }

      id = R.id.mainHubImageView;
      ImageView mainHubImageView = ViewBindings.findChildViewById(rootView, id);
      if (mainHubImageView == null) {
        break missingId;
      }

      id = R.id.mainHubNameTextView;
      TextView mainHubNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (mainHubNameTextView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new MainHubLocationItemListBinding((ConstraintLayout) rootView, mainHubCardView,
          mainHubImageView, mainHubNameTextView);
    }
    // id holds the id of the failed lookup when the block is left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
