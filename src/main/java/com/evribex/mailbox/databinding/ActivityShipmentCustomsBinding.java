/*
 * Ties the activity_shipment_customs layout to typed view fields in the same way. Inflate inflates
 * the layout and passes its root to bind, which looks up eight child views by id. Bind throws on
 * the first view that is absent and otherwise builds the binding through the private constructor.
 * The root must be a ConstraintLayout, and getRoot returns it with that type.
 */
package com.evribex.mailbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.evribex.mailbox.R;

/**
 * Every field is assigned once in the private constructor from views bind has checked, so each is
 * non-null for the life of the binding.
 */
public final class ActivityShipmentCustomsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final TextView calculatedWeight;

  @NonNull
  public final TextView customsInstructionsLabel;

  @NonNull
  public final ConstraintLayout customsInstructionsLayout;

  @NonNull
  public final RecyclerView customsRecyclerView;

  @NonNull
  public final ImageView infoIcon;

  @NonNull
  public final TextView shipmentWeightView;

  @NonNull
  public final Toolbar toolbar;

  private ActivityShipmentCustomsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull TextView calculatedWeight,
      @NonNull TextView customsInstructionsLabel,
      @NonNull ConstraintLayout customsInstructionsLayout,
      @NonNull RecyclerView customsRecyclerView, @NonNull ImageView infoIcon,
      @NonNull TextView shipmentWeightView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.calculatedWeight = calculatedWeight;
    this.customsInstructionsLabel = customsInstructionsLabel;
    this.customsInstructionsLayout = customsInstructionsLayout;
    this.customsRecyclerView = customsRecyclerView;
    this.infoIcon = infoIcon;
    this.shipmentWeightView = shipmentWeightView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShipmentCustomsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShipmentCustomsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attachToRoot false keeps the returned view as
    // the layout root, and addView attaches it afterwards when asked, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_shipment_customs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShipmentCustomsBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with id set to that view's id.
    int id;
    // Checks run from appbar to toolbar; if calculatedWeight and info_icon are both missing, id
    // stays at calculatedWeight when the block is left, so only that name appears in the message.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.calculatedWeight;
      TextView calculatedWeight = ViewBindings.findChildViewById(rootView, id);
      if (calculatedWeight == null) {
        break missingId;
      }

      id = R.id.customsInstructionsLabel;
      TextView customsInstructionsLabel = ViewBindings.findChildViewById(rootView, id);
      if (customsInstructionsLabel == null) {
        break missingId;
      }

      id = R.id.customsInstructionsLayout;
      ConstraintLayout customsInstructionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (customsInstructionsLayout == null) {
        break missingId;
      }

      id = R.id.customsRecyclerView;
      RecyclerView customsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (customsRecyclerView == null) {
        break missingId;
      }

      id = R.id.info_icon;
      ImageView infoIcon = ViewBindings.findChildViewById(rootView, id);
      if (infoIcon == null) {
        break missingId;
      }

      id = R.id.shipmentWeightView;
      TextView shipmentWeightView = ViewBindings.findChildViewById(rootView, id);
      if (shipmentWeightView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast runs after every lookup has passed, so a root of another type fails with
      // ClassCastException, not with the missing-view message.
      return new ActivityShipmentCustomsBinding((ConstraintLayout) rootView, appbar,
          calculatedWeight, customsInstructionsLabel, customsInstructionsLayout, customsRecyclerView,
          infoIcon, shipmentWeightView, toolbar);
    }
    // The id is resolved to its resource name so the exception names the view, for example with a
    // message ending in :id/info_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
