/*
 * Holds typed references to the seven required views of the mail items layout, whose root is a
 * RelativeLayout. The inflate methods inflate R.layout.fragment_mail_items and hand the root to
 * bind. bind looks up the seven views by id in a fixed order and either builds the binding or
 * throws a NullPointerException naming the first id it could not find.
 */
package com.evribex.mailbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evribex.mailbox.R;

public final class FragmentMailItemsBinding implements ViewBinding {
  /**
   * Private root returned by getRoot; it is the view passed to bind, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView actionSelectAll;

  @NonNull
  public final RecyclerView addressesRecyclerView;

  @NonNull
  public final ImageView noMailImg;

  @NonNull
  public final LinearLayout noMailsLayout;

  @NonNull
  public final TextView noMailsMsg;

  @NonNull
  public final LinearLayout recyclerViewLayout;

  /**
   * In this layout the swipe container is a child found by id, unlike the notifications binding,
   * where it is the root itself.
   */
  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  private FragmentMailItemsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView actionSelectAll, @NonNull RecyclerView addressesRecyclerView,
      @NonNull ImageView noMailImg, @NonNull LinearLayout noMailsLayout,
      @NonNull TextView noMailsMsg, @NonNull LinearLayout recyclerViewLayout,
      @NonNull SwipeRefreshLayout swipeContainer) {
    this.rootView = rootView;
    this.actionSelectAll = actionSelectAll;
    this.addressesRecyclerView = addressesRecyclerView;
    this.noMailImg = noMailImg;
    this.noMailsLayout = noMailsLayout;
    this.noMailsMsg = noMailsMsg;
    this.recyclerViewLayout = recyclerViewLayout;
    this.swipeContainer = swipeContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMailItemsBinding inflate(@NonNull LayoutInflater inflater) {
    // Nothing is attached, and root layout parameters are ignored without a parent, so the caller
    // places getRoot() in a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMailItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and attaches below, so bind receives the new
    // RelativeLayout rather than parent.
    View root = inflater.inflate(R.layout.fragment_mail_items, parent, false);
    // A non-null parent is required whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMailItemsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Any failed lookup breaks out with its id still in id; only a complete set of seven reaches
    // the return.
    missingId: {
      id = R.id.action_select_all;
      TextView actionSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (actionSelectAll == null) {
        break missingId;
      }

      // Checked before swipeContainer, so if both are missing, the message names
      // addresses_recycler_view.
      id = R.id.addresses_recycler_view;
      RecyclerView addressesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (addressesRecyclerView == null) {
        break missingId;
      }

      id = R.id.no_mail_img;
      ImageView noMailImg = ViewBindings.findChildViewById(rootView, id);
      if (noMailImg == null) {
        break missingId;
      }

      id = R.id.no_mails_layout;
      LinearLayout noMailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (noMailsLayout == null) {
        break missingId;
      }

      id = R.id.no_mails_msg;
      TextView noMailsMsg = ViewBindings.findChildViewById(rootView, id);
      if (noMailsMsg == null) {
        break missingId;
      }

      id = R.id.recycler_view_layout;
      LinearLayout recyclerViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewLayout == null) {
        break missingId;
      }

      id = R.id.swipeContainer;
      SwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound view is not a RelativeLayout, even after every
      // child was found.
      return new FragmentMailItemsBinding((RelativeLayout) rootView, actionSelectAll,
          addressesRecyclerView, noMailImg, noMailsLayout, noMailsMsg, recyclerViewLayout,
          swipeContainer);
    }
    // Runs only after a break, and converts the failing id into its resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
