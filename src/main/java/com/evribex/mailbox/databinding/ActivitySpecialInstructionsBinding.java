/*
 * Binds the special-instructions layout to typed fields: a RelativeLayout root holding an app bar,
 * a toolbar and a custom AutoCapitalizeEditText. inflate inflates
 * R.layout.activity_special_instructions without attaching it and passes the root to bind. bind
 * checks the three required ids in order, then either builds the binding or throws
 * NullPointerException naming the first id that is missing.
 */
package com.evribex.mailbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.evribex.mailbox.R;
import com.evribex.mailbox.view.custom.AutoCapitalizeEditText;

public final class ActivitySpecialInstructionsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  /**
   * The view found under special_instructions is cast to the custom AutoCapitalizeEditText class
   * when bind assigns it, so that view's class in the layout must match.
   */
  @NonNull
  public final AutoCapitalizeEditText specialInstructions;

  @NonNull
  public final Toolbar toolbar;

  private ActivitySpecialInstructionsBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull AutoCapitalizeEditText specialInstructions,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.specialInstructions = specialInstructions;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpecialInstructionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpecialInstructionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind gets the layout's root rather than parent; parent must be
    // non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_special_instructions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpecialInstructionsBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.special_instructions;
      AutoCapitalizeEditText specialInstructions = ViewBindings.findChildViewById(rootView, id);
      if (specialInstructions == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root element is not a RelativeLayout.
      return new ActivitySpecialInstructionsBinding((RelativeLayout) rootView, appbar,
          specialInstructions, toolbar);
    }
    // Example: if appbar alone is absent, the first break fires with id still R.id.appbar, and
    // special_instructions and toolbar are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
