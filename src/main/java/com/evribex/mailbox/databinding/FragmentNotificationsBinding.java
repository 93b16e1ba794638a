/*
 * Holds typed references to the views of the notifications layout, whose root is itself a
 * SwipeRefreshLayout. inflate creates R.layout.fragment_notifications and passes its root to bind.
 * bind finds five child views by id and throws a NullPointerException naming the first one absent.
 * The swipe container is not looked up, because it is the root view cast to SwipeRefreshLayout, so
 * swipeContainer and getRoot() return the same object.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evribex.mailbox.R;

public final class FragmentNotificationsBinding implements ViewBinding {
  /**
   * Same object as swipeContainer; both are set from the view given to bind.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final ImageView noNotificationsIcon;

  @NonNull
  public final ConstraintLayout noNotificationsLayout;

  @NonNull
  public final TextView noNotificationsText;

  @NonNull
  public final RecyclerView notificationsRecyclerView;

  @NonNull
  public final ConstraintLayout parentConstraintLayout;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  private FragmentNotificationsBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull ImageView noNotificationsIcon,
      @NonNull ConstraintLayout noNotificationsLayout, @NonNull TextView noNotificationsText,
      @NonNull RecyclerView notificationsRecyclerView,
      @NonNull ConstraintLayout parentConstraintLayout,
      @NonNull SwipeRefreshLayout swipeContainer) {
    this.rootView = rootView;
    this.noNotificationsIcon = noNotificationsIcon;
    this.noNotificationsLayout = noNotificationsLayout;
    this.noNotificationsText = noNotificationsText;
    this.notificationsRecyclerView = notificationsRecyclerView;
    this.parentConstraintLayout = parentConstraintLayout;
    this.swipeContainer = swipeContainer;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    // Nothing is attached here, and root layout parameters are ignored without a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false so bind receives the new SwipeRefreshLayout rather than
    // parent; attaching happens below.
    View root = inflater.inflate(R.layout.fragment_notifications, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Only the five children are looked up inside this block, and a failed lookup breaks out with
    // its id in id.
    missingId: {
      id = R.id.no_notifications_icon;
      ImageView noNotificationsIcon = ViewBindings.findChildViewById(rootView, id);
      if (noNotificationsIcon == null) {
        break missingId;
      }

      id = R.id.no_notifications_layout;
      ConstraintLayout noNotificationsLayout = ViewBindings.findChildViewById(rootView, id);
      if (noNotificationsLayout == null) {
        break missingId;
      }

      id = R.id.no_notifications_text;
      TextView noNotificationsText = ViewBindings.findChildViewById(rootView, id);
      if (noNotificationsText == null) {
        break missingId;
      }

      id = R.id.notifications_recycler_view;
      RecyclerView notificationsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (notificationsRecyclerView == null) {
        break missingId;
      }

      id = R.id.parent_constraint_layout;
      ConstraintLayout parentConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentConstraintLayout == null) {
        break missingId;
      }

      // The child lookups search only below the root, so the root is taken directly here with no
      // null check. If rootView is not a SwipeRefreshLayout, this cast throws ClassCastException.
      SwipeRefreshLayout swipeContainer = (SwipeRefreshLayout) rootView;

      // Receives the root twice, once as the root and once as swipeContainer.
      return new FragmentNotificationsBinding((SwipeRefreshLayout) rootView, noNotificationsIcon,
          noNotificationsLayout, noNotificationsText, notificationsRecyclerView,
          parentConstraintLayout, swipeContainer);
    }
    // Reached only after a break, so the id named is always one of the five child ids and never
    // the root's.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
