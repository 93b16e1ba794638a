/*
 * Gives typed access to the views of the filter_item layout: a name text, edit, delete and sort
 * icons, and a divider. inflate builds the layout and passes its root to bind, which finds each
 * child by ID and throws if any is missing, so a constructed binding has all five fields set.
 */
package com.evribex.mailbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evribex.mailbox.R;

public final class FilterItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any view class carrying the divider ID satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView filterDeleteBtn;

  @NonNull
  public final ImageView filterEditBtn;

  @NonNull
  public final TextView filterName;

  @NonNull
  public final ImageView filterSortBtn;

  private FilterItemBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull ImageView filterDeleteBtn, @NonNull ImageView filterEditBtn,
      @NonNull TextView filterName, @NonNull ImageView filterSortBtn) {
    this.rootView = rootView;
    this.divider = divider;
    this.filterDeleteBtn = filterDeleteBtn;
    this.filterEditBtn = filterEditBtn;
    this.filterName = filterName;
    this.filterSortBtn = filterSortBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching gives the root layout params from parent but still returns
    // the root itself; with attachToParent true, parent must be non-null since addView is called
    // on it.
    View root = inflater.inflate(R.layout.filter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and its ID is reported.
    int id;
    missingId: {
      // Lookups run in field order; if divider and filterDeleteBtn were both missing, the break
      // here would report divider and the later lookups would not run.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.filterDeleteBtn;
      ImageView filterDeleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (filterDeleteBtn == null) {
        break missingId;
      }

      id = R.id.filterEditBtn;
      ImageView filterEditBtn = ViewBindings.findChildViewById(rootView, id);
      if (filterEditBtn == null) {
        break missingId;
      }

      id = R.id.filterName;
      TextView filterName = ViewBindings.findChildViewById(rootView, id);
      if (filterName == null) {
        break missingId;
      }

      id = R.id.filterSortBtn;
      ImageView filterSortBtn = ViewBindings.findChildViewById(rootView, id);
      if (filterSortBtn == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root class throws
      // ClassCastException even after every lookup has succeeded.
      return new FilterItemBinding((ConstraintLayout) rootView, divider, filterDeleteBtn,
          filterEditBtn, filterName, filterSortBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
