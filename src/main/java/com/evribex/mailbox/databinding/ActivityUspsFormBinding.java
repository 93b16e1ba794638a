/*
 * Binds the activity_usps_form layout to an app bar, a FrameLayout named uspsFragmentContainer and
 * a toolbar named uspsToolbar. inflate builds the tree and bind resolves the three ids beneath its
 * root. bind returns the binding only if all three are found; otherwise it throws, naming the
 * first id that is missing.
 */
package com.evribex.mailbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.evribex.mailbox.R;

public final class ActivityUspsFormBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  /**
   * Typed as FrameLayout, so a view of another class under this id throws ClassCastException in
   * bind.
   */
  @NonNull
  public final FrameLayout uspsFragmentContainer;

  @NonNull
  public final Toolbar uspsToolbar;

  /**
   * Private; bind constructs it only once all three views have been found.
   */
  private ActivityUspsFormBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull FrameLayout uspsFragmentContainer, @NonNull Toolbar uspsToolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.uspsFragmentContainer = uspsFragmentContainer;
    this.uspsToolbar = uspsToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUspsFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUspsFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout root rather than parent, so bind gets the right view. A
    // true attachToParent adds it here, which needs a non-null parent, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_usps_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUspsFormBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view so the error can name it.
    int id;
    // Order is appbar, uspsFragmentContainer, uspsToolbar, so with the last two missing, the
    // message names uspsFragmentContainer.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.uspsFragmentContainer;
      FrameLayout uspsFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (uspsFragmentContainer == null) {
        break missingId;
      }

      id = R.id.uspsToolbar;
      Toolbar uspsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (uspsToolbar == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other type throws ClassCastException at this
      // cast.
      return new ActivityUspsFormBinding((ConstraintLayout) rootView, appbar, uspsFragmentContainer,
          uspsToolbar);
    }
    // Reached only through a break, with id on the failed lookup, shown as a package:type/name
    // string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
