/*
 * Binds the sign-up screen layout to typed references for its app bar, tab strip, custom view
 * pager and toolbar. The CoordinatorLayout root also serves as signUpLayout. inflate inflates
 * R.layout.activity_sign_up without attaching it and hands the root to bind. bind looks up each
 * required child by id in order and either constructs the binding or throws an exception naming
 * the first missing id.
 */
package com.evribex.mailbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.evribex.mailbox.R;
import com.evribex.mailbox.view.custom.SignUpViewPager;

public final class ActivitySignUpBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  /**
   * Same object as rootView: bind assigns it from the root rather than by lookup, so there is no
   * missing-view check for it.
   */
  @NonNull
  public final CoordinatorLayout signUpLayout;

  @NonNull
  public final TabLayout signUpTabs;

  @NonNull
  public final SignUpViewPager signUpViewpager;

  @NonNull
  public final Toolbar toolbar;

  private ActivitySignUpBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull CoordinatorLayout signUpLayout, @NonNull TabLayout signUpTabs,
      @NonNull SignUpViewPager signUpViewpager, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.signUpLayout = signUpLayout;
    this.signUpTabs = signUpTabs;
    this.signUpViewpager = signUpViewpager;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that bind receives the layout's own root rather than parent; when
    // attachToParent is true, parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.activity_sign_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignUpBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      // Taken straight from the root with no lookup, so id is left unchanged here; the cast throws
      // ClassCastException if the root is not a CoordinatorLayout.
      CoordinatorLayout signUpLayout = (CoordinatorLayout) rootView;

      id = R.id.sign_up_tabs;
      TabLayout signUpTabs = ViewBindings.findChildViewById(rootView, id);
      if (signUpTabs == null) {
        break missingId;
      }

      id = R.id.sign_up_viewpager;
      // The assignment casts the lookup result to the custom SignUpViewPager class, so any other
      // view class under this id throws ClassCastException.
      SignUpViewPager signUpViewpager = ViewBindings.findChildViewById(rootView, id);
      if (signUpViewpager == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivitySignUpBinding((CoordinatorLayout) rootView, appbar, signUpLayout,
          signUpTabs, signUpViewpager, toolbar);
    }
    // Example: if appbar and sign_up_tabs are found but sign_up_viewpager is not, id holds
    // R.id.sign_up_viewpager and the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
