/*
 * Binds the activity_transfer_mail layout to typed, final fields: an app bar and toolbar, a
 * SwipeRefreshLayout, a RecyclerView and a TextView named transferNoUsers. Both inflate overloads
 * build the view tree and pass its root to bind. bind looks up each child by id and either returns
 * a binding or throws, naming the first id it did not find.
 */
package com.evribex.mailbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.evribex.mailbox.R;

public final class ActivityTransferMailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView transferNoUsers;

  @NonNull
  public final RecyclerView usersRecycleView;

  /**
   * Private, so a binding is only created by bind, after every lookup has returned a non-null
   * view.
   */
  private ActivityTransferMailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull SwipeRefreshLayout swipeContainer,
      @NonNull Toolbar toolbar, @NonNull TextView transferNoUsers,
      @NonNull RecyclerView usersRecycleView) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.swipeContainer = swipeContainer;
    this.toolbar = toolbar;
    this.transferNoUsers = transferNoUsers;
    this.usersRecycleView = usersRecycleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTransferMailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransferMailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because inflating with true would return the
    // parent instead of the layout root. The root is added by hand below so bind still gets the
    // layout's own root. If attachToParent is true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_transfer_mail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransferMailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view so the error can name it.
    int id;
    // Lookups run in field order, so if both toolbar and transferNoUsers are missing, the message
    // names only toolbar.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.swipeContainer;
      SwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.transferNoUsers;
      TextView transferNoUsers = ViewBindings.findChildViewById(rootView, id);
      if (transferNoUsers == null) {
        break missingId;
      }

      id = R.id.usersRecycleView;
      RecyclerView usersRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (usersRecycleView == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout; any other root type
      // fails here with ClassCastException.
      return new ActivityTransferMailBinding((ConstraintLayout) rootView, appbar, swipeContainer,
          toolbar, transferNoUsers, usersRecycleView);
    }
    // Reached only through a break, with id still holding the lookup that failed. getResourceName
    // turns it into a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
