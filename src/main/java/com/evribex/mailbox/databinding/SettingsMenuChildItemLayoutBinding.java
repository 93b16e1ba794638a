/*
 * Binds one child row of a settings menu, inflated from settings_menu_child_item_layout: a
 * LinearLayout root with a divider View and title and count TextViews. The root is also published
 * as childItemLayout, so that field and getRoot() return the same LinearLayout. bind casts the
 * root first and then finds the three children by ID. It throws a NullPointerException naming the
 * first child that is missing.
 */
package com.evribex.mailbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evribex.mailbox.R;

public final class SettingsMenuChildItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same instance as rootView; it is obtained by casting, not by looking up an ID.
   */
  @NonNull
  public final LinearLayout childItemLayout;

  @NonNull
  public final View childItemsDivider;

  @NonNull
  public final TextView childTitle;

  @NonNull
  public final TextView itemCount;

  private SettingsMenuChildItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout childItemLayout, @NonNull View childItemsDivider,
      @NonNull TextView childTitle, @NonNull TextView itemCount) {
    this.rootView = rootView;
    this.childItemLayout = childItemLayout;
    this.childItemsDivider = childItemsDivider;
    this.childTitle = childTitle;
    this.itemCount = itemCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsMenuChildItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsMenuChildItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means attaching, if requested, happens through parent.addView below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.settings_menu_child_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsMenuChildItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any ID is assigned, which compiles because every path to the throw
      // passes through an assignment below. A root that is not a LinearLayout therefore fails here
      // with ClassCastException, never with the missing-ID message.
      LinearLayout childItemLayout = (LinearLayout) rootView;

      id = R.id.child_items_divider;
      View childItemsDivider = ViewBindings.findChildViewById(rootView, id);
      if (childItemsDivider == null) {
        break missingId;
      }

      id = R.id.child_title;
      TextView childTitle = ViewBindings.findChildViewById(rootView, id);
      if (childTitle == null) {
        break missingId;
      }

      // item_count is the last lookup, so it is reported only when the divider and the title both
      // exist.
      id = R.id.item_count;
      TextView itemCount = ViewBindings.findChildViewById(rootView, id);
      if (itemCount == null) {
        break missingId;
      }

      return new SettingsMenuChildItemLayoutBinding((LinearLayout) rootView, childItemLayout,
          childItemsDivider, childTitle, itemCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
