/*
 * Binds the activity_user_aliases layout to an app bar, a toolbar and a FragmentContainerView
 * named userRecipientsFragmentContainer. inflate builds the view tree and hands its root to bind.
 * bind resolves the three ids in order and either returns the binding or throws, naming the first
 * id not found.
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

import com.google.android.material.appbar.AppBarLayout;
import com.evribex.mailbox.R;

public final class ActivityUserAliasesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FragmentContainerView userRecipientsFragmentContainer;

  /**
   * Private, so each binding comes from bind with all three views already resolved as non-null.
   */
  private ActivityUserAliasesBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull Toolbar toolbar,
      @NonNull FragmentContainerView userRecipientsFragmentContainer) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.toolbar = toolbar;
    this.userRecipientsFragmentContainer = userRecipientsFragmentContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserAliasesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserAliasesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the layout root rather than parent. When
    // attachToParent is true, the root is added here, and parent must then be non-null or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_user_aliases, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserAliasesBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view so the error can name it.
    int id;
    // Lookups go appbar, toolbar, userRecipientsFragmentContainer, so with toolbar and the
    // container both missing, the message names toolbar.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.userRecipientsFragmentContainer;
      // The generic lookup casts on assignment. A view under this id that is not a
      // FragmentContainerView throws ClassCastException rather than breaking out.
      FragmentContainerView userRecipientsFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (userRecipientsFragmentContainer == null) {
        break missingId;
      }

      // Needs a ConstraintLayout root; a different root type throws ClassCastException here.
      return new ActivityUserAliasesBinding((ConstraintLayout) rootView, appbar, toolbar,
          userRecipientsFragmentContainer);
    }
    // Only reached by a break, so id names the failed lookup, reported as a package:type/name
    // string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
