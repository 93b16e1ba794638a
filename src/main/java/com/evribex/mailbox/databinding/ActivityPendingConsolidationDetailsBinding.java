/*
 * Binds the pending consolidation details screen to three typed views: an app bar, its toolbar and
 * a RecyclerView. inflate creates the tree and delegates to bind, which throws naming the first
 * missing ID instead of returning a partial binding.
 */
package com.evribex.mailbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.evribex.mailbox.R;

public final class ActivityPendingConsolidationDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final RecyclerView mailItemsRecyclerView;

  @NonNull
  public final Toolbar toolbar;

  private ActivityPendingConsolidationDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull RecyclerView mailItemsRecyclerView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.mailItemsRecyclerView = mailItemsRecyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(infl, null, false): the root is created with no parent and left
   * detached.
   */
  @NonNull
  public static ActivityPendingConsolidationDetailsBinding inflate(@NonNull LayoutInflater infl) {
    return inflate(infl, null, false);
  }

  @NonNull
  public static ActivityPendingConsolidationDetailsBinding inflate(@NonNull LayoutInflater infl,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView keeps the return value the
    // inflated root rather than the parent; parent must be non-null when attachToParent is true.
    View view = infl.inflate(R.layout.activity_pending_consolidation_details, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static ActivityPendingConsolidationDetailsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.mailItemsRecyclerView;
      RecyclerView mailItemsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mailItemsRecyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when appbar, mailItemsRecyclerView and toolbar were all found; the cast
      // requires the root to be a ConstraintLayout.
      return new ActivityPendingConsolidationDetailsBinding((ConstraintLayout) rootView, appbar,
          mailItemsRecyclerView, toolbar);
    }
    // getResourceName gives the readable resource name for id, e.g. one ending in id/toolbar when
    // only the toolbar lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
