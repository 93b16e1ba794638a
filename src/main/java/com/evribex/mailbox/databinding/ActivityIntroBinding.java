/*
 * Holds the views of the intro layout. inflate builds the tree and bind resolves the tabs, the
 * pager and the two buttons by id. The result is a binding whose four fields are all set, or a
 * NullPointerException that names the first absent id.
 */
package com.evribex.mailbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.evribex.mailbox.R;

/**
 * Binding for activity_intro: the intro pager, its tab dots and the log-in and sign-up buttons.
 */
public final class ActivityIntroBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout introTabs;

  @NonNull
  public final ViewPager introViewPager;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final Button signUpButton;

  private ActivityIntroBinding(@NonNull LinearLayout rootView, @NonNull TabLayout introTabs,
      @NonNull ViewPager introViewPager, @NonNull Button loginButton,
      @NonNull Button signUpButton) {
    this.rootView = rootView;
    this.introTabs = introTabs;
    this.introViewPager = introViewPager;
    this.loginButton = loginButton;
    this.signUpButton = signUpButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so layout params from a parent are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the returned view is the layout root. When attachToParent is
    // true it is added afterwards, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks the views up in field order and throws on the first id that is missing.
   */
  @NonNull
  public static ActivityIntroBinding bind(@NonNull View rootView) {
    // Records each id before its lookup, so that the failure path can name it.
    int id;
    missingId: {
      id = R.id.introTabs;
      TabLayout introTabs = ViewBindings.findChildViewById(rootView, id);
      if (introTabs == null) {
        break missingId;
      }

      id = R.id.introViewPager;
      ViewPager introViewPager = ViewBindings.findChildViewById(rootView, id);
      if (introViewPager == null) {
        break missingId;
      }

      id = R.id.loginButton;
      Button loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.signUpButton;
      Button signUpButton = ViewBindings.findChildViewById(rootView, id);
      if (signUpButton == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed. The root cast throws ClassCastException if the
      // layout root is not a LinearLayout.
      return new ActivityIntroBinding((LinearLayout) rootView, introTabs, introViewPager,
          loginButton, signUpButton);
    }
    // For example, an absent pager gives a message ending in
    // com.evribex.mailbox:id/introViewPager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
