/*
 * Binds the two required views of R.layout.fragment_usps_introduction, a ConstraintLayout and a
 * Button, to final fields under a ConstraintLayout root. inflate creates the tree and calls bind,
 * which checks both IDs in order and throws naming the first one not found.
 */
package com.evribex.mailbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evribex.mailbox.R;

public final class FragmentUspsIntroductionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout UspsInformation;

  @NonNull
  public final Button uspsLaunchButton;

  private FragmentUspsIntroductionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout UspsInformation, @NonNull Button uspsLaunchButton) {
    this.rootView = rootView;
    this.UspsInformation = UspsInformation;
    this.uspsLaunchButton = uspsLaunchButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUspsIntroductionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches, so parent only supplies layout parameters. addView attaches the
   * root when attachToParent is true, which requires parent to be non-null.
   */
  @NonNull
  public static FragmentUspsIntroductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_usps_introduction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUspsIntroductionBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it identifies the view that was missing. If
    // both views are absent, only R.id.UspsInformation is reported.
    int id;
    missingId: {
      id = R.id.UspsInformation;
      ConstraintLayout UspsInformation = ViewBindings.findChildViewById(rootView, id);
      if (UspsInformation == null) {
        break missingId;
      }

      id = R.id.uspsLaunchButton;
      Button uspsLaunchButton = ViewBindings.findChildViewById(rootView, id);
      if (uspsLaunchButton == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout.
      return new FragmentUspsIntroductionBinding((ConstraintLayout) rootView, UspsInformation,
          uspsLaunchButton);
    }
    // getResourceName makes the int ID readable in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
