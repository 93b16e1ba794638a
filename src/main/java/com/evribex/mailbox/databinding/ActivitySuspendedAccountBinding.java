/*
 * Binds the suspended-account layout, a ConstraintLayout root, to typed fields. The fields are
 * three buttons, four text views, an app bar and a toolbar. inflate inflates
 * R.layout.activity_suspended_account without attaching it and hands the root to bind. bind looks
 * up all nine required ids in order and either builds the binding or throws NullPointerException
 * naming the first id it cannot find. Nothing in this class sets text or click listeners; it only
 * holds the view references for callers.
 */
package com.evribex.mailbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.evribex.mailbox.R;

public final class ActivitySuspendedAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  /**
   * Nothing in this class attaches a click listener to this button, logoutButton or
   * tryAgainButton.
   */
  @NonNull
  public final Button changeCreditCardButton;

  @NonNull
  public final Button logoutButton;

  @NonNull
  public final TextView message;

  /**
   * Separate from message and required just as strictly: bind fails if either text view is absent
   * from the layout.
   */
  @NonNull
  public final TextView nonAdminMessage;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final Button tryAgainButton;

  @NonNull
  public final TextView userInfo;

  private ActivitySuspendedAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull Button changeCreditCardButton,
      @NonNull Button logoutButton, @NonNull TextView message, @NonNull TextView nonAdminMessage,
      @NonNull TextView title, @NonNull Toolbar toolbar, @NonNull Button tryAgainButton,
      @NonNull TextView userInfo) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.changeCreditCardButton = changeCreditCardButton;
    this.logoutButton = logoutButton;
    this.message = message;
    this.nonAdminMessage = nonAdminMessage;
    this.title = title;
    this.toolbar = toolbar;
    this.tryAgainButton = tryAgainButton;
    this.userInfo = userInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySuspendedAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySuspendedAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation keeps the layout's own root as the view bind searches; if
    // attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_suspended_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySuspendedAccountBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Checks the nine ids in this fixed order and stops at the first missing one.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.changeCreditCardButton;
      Button changeCreditCardButton = ViewBindings.findChildViewById(rootView, id);
      if (changeCreditCardButton == null) {
        break missingId;
      }

      // Ids in this layout mix naming styles, such as logout_button here and tryAgainButton below,
      // while field names are always camelCase, so search the layout by the id shown in bind, not
      // by the field name.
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

      id = R.id.nonAdminMessage;
      TextView nonAdminMessage = ViewBindings.findChildViewById(rootView, id);
      if (nonAdminMessage == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tryAgainButton;
      Button tryAgainButton = ViewBindings.findChildViewById(rootView, id);
      if (tryAgainButton == null) {
        break missingId;
      }

      // The id is user_info while the field is userInfo; renaming the id in the layout requires
      // the matching R.id reference here.
      id = R.id.user_info;
      TextView userInfo = ViewBindings.findChildViewById(rootView, id);
      if (userInfo == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new ActivitySuspendedAccountBinding((ConstraintLayout) rootView, appbar,
          changeCreditCardButton, logoutButton, message, nonAdminMessage, title, toolbar,
          tryAgainButton, userInfo);
    }
    // Example: if every view except nonAdminMessage is present, the break fires with id equal to
    // R.id.nonAdminMessage, and title, toolbar, tryAgainButton and user_info are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
