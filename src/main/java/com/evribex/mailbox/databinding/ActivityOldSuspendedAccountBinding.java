/*
 * Binds the old suspended account screen: inflate builds the tree from its layout and passes the
 * root to bind, which checks four child views and returns a binding holding them. The root
 * ConstraintLayout is stored twice, as rootView and as the public container field.
 */
package com.evribex.mailbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evribex.mailbox.R;

public final class ActivityOldSuspendedAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final Button logoutButton;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView redirectText;

  @NonNull
  public final TextView title;

  private ActivityOldSuspendedAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull Button logoutButton,
      @NonNull TextView message, @NonNull TextView redirectText, @NonNull TextView title) {
    this.rootView = rootView;
    this.container = container;
    this.logoutButton = logoutButton;
    this.message = message;
    this.redirectText = redirectText;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOldSuspendedAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOldSuspendedAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_old_suspended_account, parent, false);
    // addView is called on parent when attachToParent is true, so parent must be non-null in that
    // case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOldSuspendedAccountBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      // container is the root itself rather than a looked-up child, so no ID is checked for it;
      // the cast runs before any lookup, so a root of the wrong type fails with ClassCastException
      // first.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.logout_button;
      Button logoutButton = ViewBindings.findChildViewById(rootView, id);
      if (logoutButton == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.redirect_text;
      TextView redirectText = ViewBindings.findChildViewById(rootView, id);
      if (redirectText == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ActivityOldSuspendedAccountBinding((ConstraintLayout) rootView, container,
          logoutButton, message, redirectText, title);
    }
    // id still holds the last ID tried, e.g. R.id.message if logout_button was found but message
    // was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
