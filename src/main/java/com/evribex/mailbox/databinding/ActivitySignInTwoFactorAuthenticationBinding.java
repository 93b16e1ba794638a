/*
 * Holds typed references to the fragment container and toolbar of the
 * activity_sign_in_two_factor_authentication layout, together with its ConstraintLayout root.
 * inflate builds the tree and passes it to bind. bind looks up the container first and the toolbar
 * second, and constructs the binding only when both exist; otherwise it throws, naming the first
 * missing id.
 */
package com.evribex.mailbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evribex.mailbox.R;

public final class ActivitySignInTwoFactorAuthenticationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Only the container view is referenced. Nothing in this class adds or replaces fragments in it.
   */
  @NonNull
  public final FragmentContainerView fragmentsContainer;

  @NonNull
  public final Toolbar toolbar;

  private ActivitySignInTwoFactorAuthenticationBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView fragmentsContainer, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.fragmentsContainer = fragmentsContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignInTwoFactorAuthenticationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignInTwoFactorAuthenticationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false derives the root's layout params from the parent
    // without adding the root. The separate addView then needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_sign_in_two_factor_authentication, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignInTwoFactorAuthenticationBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id for the error below.
    int id;
    // With only two lookups, a missing container is always the one reported, even if the toolbar
    // is also absent, because the toolbar search is skipped.
    missingId: {
      id = R.id.fragmentsContainer;
      FragmentContainerView fragmentsContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentsContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after both
      // children were found.
      return new ActivitySignInTwoFactorAuthenticationBinding((ConstraintLayout) rootView,
          fragmentsContainer, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
