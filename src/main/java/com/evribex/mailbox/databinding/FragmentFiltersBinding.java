/*
 * Binds fragment_filters, whose root is a RelativeLayout, and exposes an auto-scan switch, a
 * filters RecyclerView inside a SwipeRefreshLayout container, and two text views. Both inflate
 * overloads pass through bind, which looks up the five required children in order and builds the
 * holder only if none is missing. A failed lookup ends in an exception naming that ID.
 */
package com.evribex.mailbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.evribex.mailbox.R;

public final class FragmentFiltersBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SwitchMaterial autoScanSwitch;

  @NonNull
  public final RecyclerView filtersRecyclerView;

  @NonNull
  public final SwipeRefreshLayout filtersSwipeContainer;

  @NonNull
  public final TextView note;

  @NonNull
  public final TextView title;

  private FragmentFiltersBinding(@NonNull RelativeLayout rootView,
      @NonNull SwitchMaterial autoScanSwitch, @NonNull RecyclerView filtersRecyclerView,
      @NonNull SwipeRefreshLayout filtersSwipeContainer, @NonNull TextView note,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.autoScanSwitch = autoScanSwitch;
    this.filtersRecyclerView = filtersRecyclerView;
    this.filtersSwipeContainer = filtersSwipeContainer;
    this.note = note;
    this.title = title;
  }

  /**
   * Unlike the other bindings' ConstraintLayout roots, this root is typed as RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFiltersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout root. When a parent is
    // given, it only provides layout params.
    View root = inflater.inflate(R.layout.fragment_filters, parent, false);
    // addView runs on parent without a null check, so attaching needs a non-null parent; it also
    // runs before bind, so a failed bind can leave the root attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups stop at the first null. Because id was assigned just before that lookup, the error
   * below reports that exact view; with note and title both absent, note is named.
   */
  @NonNull
  public static FragmentFiltersBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.autoScanSwitch;
      // SwitchMaterial is checked by the assignment cast, so a plain switch or other view under
      // this ID throws ClassCastException.
      SwitchMaterial autoScanSwitch = ViewBindings.findChildViewById(rootView, id);
      if (autoScanSwitch == null) {
        break missingId;
      }

      id = R.id.filters_recycler_view;
      RecyclerView filtersRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (filtersRecyclerView == null) {
        break missingId;
      }

      id = R.id.filtersSwipeContainer;
      SwipeRefreshLayout filtersSwipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (filtersSwipeContainer == null) {
        break missingId;
      }

      id = R.id.note;
      TextView note = ViewBindings.findChildViewById(rootView, id);
      if (note == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; a different root class fails this cast after all
      // lookups pass.
      return new FragmentFiltersBinding((RelativeLayout) rootView, autoScanSwitch, filtersRecyclerView,
          filtersSwipeContainer, note, title);
    }
    // The message names the view by full resource name, e.g. "com.evribex.mailbox:id/title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
