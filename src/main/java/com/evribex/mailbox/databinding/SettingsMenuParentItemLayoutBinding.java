/*
 * Binds one parent row of the settings menu, from settings_menu_parent_item_layout: a LinearLayout
 * root with a group icon, group title, item count and divider. As in the child row, the root is
 * returned by getRoot() and is also exposed as parentItemLayout. bind looks up the four children
 * in that order and casts the root only after all of them are found. So a missing child is
 * reported before a wrong root type would be.
 */
package com.evribex.mailbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evribex.mailbox.R;

public final class SettingsMenuParentItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView groupIcon;

  @NonNull
  public final TextView groupTitle;

  @NonNull
  public final TextView itemCount;

  @NonNull
  public final View itemsDivider;

  /**
   * This is the same instance as rootView, set from the root cast in bind.
   */
  @NonNull
  public final LinearLayout parentItemLayout;

  private SettingsMenuParentItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView groupIcon, @NonNull TextView groupTitle, @NonNull TextView itemCount,
      @NonNull View itemsDivider, @NonNull LinearLayout parentItemLayout) {
    this.rootView = rootView;
    this.groupIcon = groupIcon;
    this.groupTitle = groupTitle;
    this.itemCount = itemCount;
    this.itemsDivider = itemsDivider;
    this.parentItemLayout = parentItemLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsMenuParentItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsMenuParentItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated unattached so that bind receives the row's root. It is added to parent
    // only on request, and parent must then be non-null.
    View root = inflater.inflate(R.layout.settings_menu_parent_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsMenuParentItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each ID is stored before its lookup. If item_count is missing, group_icon and group_title
    // are found, id becomes R.id.item_count, and the break carries that ID to the message.
    missingId: {
      id = R.id.group_icon;
      ImageView groupIcon = ViewBindings.findChildViewById(rootView, id);
      if (groupIcon == null) {
        break missingId;
      }

      id = R.id.group_title;
      TextView groupTitle = ViewBindings.findChildViewById(rootView, id);
      if (groupTitle == null) {
        break missingId;
      }

      id = R.id.item_count;
      TextView itemCount = ViewBindings.findChildViewById(rootView, id);
      if (itemCount == null) {
        break missingId;
      }

      id = R.id.items_divider;
      View itemsDivider = ViewBindings.findChildViewById(rootView, id);
      if (itemsDivider == null) {
        break missingId;
      }

      // The cast comes after every ID lookup. It and the cast in the constructor call below yield
      // one and the same object.
      LinearLayout parentItemLayout = (LinearLayout) rootView;

      return new SettingsMenuParentItemLayoutBinding((LinearLayout) rootView, groupIcon, groupTitle,
          itemCount, itemsDivider, parentItemLayout);
    }
    // Reached only after a failed lookup, with id set to that lookup's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
