/*
 * Wraps one notification row inflated from notification_item_layout: content, time and title
 * TextViews plus the ConstraintLayout root. The root is exposed twice, through getRoot() and
 * through the public notificationItemLayout field, and both point at the same object. inflate
 * creates the row and delegates to bind. bind finds the three text views by ID and fails with a
 * NullPointerException on the first one that is absent.
 */
package com.evribex.mailbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evribex.mailbox.R;

public final class NotificationItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView notificationContentText;

  /**
   * This is the same instance as rootView; bind sets it by casting the root, not by an ID lookup.
   */
  @NonNull
  public final ConstraintLayout notificationItemLayout;

  @NonNull
  public final TextView notificationTimeText;

  @NonNull
  public final TextView notificationTitleText;

  private NotificationItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView notificationContentText,
      @NonNull ConstraintLayout notificationItemLayout,
      @NonNull TextView notificationTimeText, @NonNull TextView notificationTitleText) {
    this.rootView = rootView;
    this.notificationContentText = notificationContentText;
    this.notificationItemLayout = notificationItemLayout;
    this.notificationTimeText = notificationTimeText;
    this.notificationTitleText = notificationTitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the row's own root; when attachToParent is true,
    // parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.notification_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order content, time, title. The first missing one ends the block with
    // id still set to its ID.
    missingId: {
      id = R.id.notification_content_text;
      TextView notificationContentText = ViewBindings.findChildViewById(rootView, id);
      if (notificationContentText == null) {
        break missingId;
      }

      // The root is cast here instead of being looked up, so id is left unchanged. This step can
      // fail only with a ClassCastException, never with the missing-ID error.
      ConstraintLayout notificationItemLayout = (ConstraintLayout) rootView;

      id = R.id.notification_time_text;
      TextView notificationTimeText = ViewBindings.findChildViewById(rootView, id);
      if (notificationTimeText == null) {
        break missingId;
      }

      id = R.id.notification_title_text;
      TextView notificationTitleText = ViewBindings.findChildViewById(rootView, id);
      if (notificationTitleText == null) {
        break missingId;
      }

      return new NotificationItemLayoutBinding((ConstraintLayout) rootView,
          notificationContentText, notificationItemLayout, notificationTimeText,
          notificationTitleText);
    }
    // This line is reached only through a break, with id holding the ID of the view that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
