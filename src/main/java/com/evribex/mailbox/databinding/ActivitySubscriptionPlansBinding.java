/*
 * Binds the subscription plans layout, a ConstraintLayout root, to typed fields. The fields cover
 * three address text views, an app bar, a card, a plans RecyclerView and a toolbar. inflate
 * inflates R.layout.activity_subscription_plans without attaching it and passes the root to bind.
 * bind looks up the seven required ids in order and either constructs the binding or throws an
 * exception naming the first one absent.
 */
package com.evribex.mailbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.evribex.mailbox.R;

public final class ActivitySubscriptionPlansBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The binding only holds these text views; nothing in this class writes text into them.
   */
  @NonNull
  public final TextView address1;

  @NonNull
  public final TextView address2;

  @NonNull
  public final TextView addressCompanyName;

  @NonNull
  public final AppBarLayout appbar;

  /**
   * Declared as a CardView, so bind's assignment throws ClassCastException if the view with id
   * new_address_layout is another class.
   */
  @NonNull
  public final CardView newAddressLayout;

  /**
   * Only the RecyclerView reference is held here; nothing in this class sets an adapter or layout
   * manager on it.
   */
  @NonNull
  public final RecyclerView plansRecyclerView;

  @NonNull
  public final Toolbar toolbar;

  private ActivitySubscriptionPlansBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView address1, @NonNull TextView address2, @NonNull TextView addressCompanyName,
      @NonNull AppBarLayout appbar, @NonNull CardView newAddressLayout,
      @NonNull RecyclerView plansRecyclerView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.address1 = address1;
    this.address2 = address2;
    this.addressCompanyName = addressCompanyName;
    this.appbar = appbar;
    this.newAddressLayout = newAddressLayout;
    this.plansRecyclerView = plansRecyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubscriptionPlansBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubscriptionPlansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so that bind searches from the layout's own root;
    // attaching is done by hand afterwards, which requires a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_subscription_plans, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubscriptionPlansBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // The lookup order here decides which id is reported when several views are missing: the
    // earliest in this order wins.
    missingId: {
      id = R.id.address1;
      TextView address1 = ViewBindings.findChildViewById(rootView, id);
      if (address1 == null) {
        break missingId;
      }

      id = R.id.address2;
      TextView address2 = ViewBindings.findChildViewById(rootView, id);
      if (address2 == null) {
        break missingId;
      }

      // Example: if address1 and address2 are found but address_company_name is not, id equals
      // R.id.address_company_name at the break, and appbar and the later ids are never checked.
      id = R.id.address_company_name;
      TextView addressCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (addressCompanyName == null) {
        break missingId;
      }

      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.new_address_layout;
      CardView newAddressLayout = ViewBindings.findChildViewById(rootView, id);
      if (newAddressLayout == null) {
        break missingId;
      }

      id = R.id.plansRecyclerView;
      RecyclerView plansRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (plansRecyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the root is cast to ConstraintLayout, which
      // throws ClassCastException for any other root type.
      return new ActivitySubscriptionPlansBinding((ConstraintLayout) rootView, address1, address2,
          addressCompanyName, appbar, newAddressLayout, plansRecyclerView, toolbar);
    }
    // getResourceName converts the failing numeric id into a package:type/name string for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
