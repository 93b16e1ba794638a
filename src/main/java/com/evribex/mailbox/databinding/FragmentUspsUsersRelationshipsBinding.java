/*
 * Binds R.layout.fragment_usps_users_relationships, a NestedScrollView root holding a TextView
 * with ID note and a RecyclerView with ID usersRecyclerView. inflate builds the tree and hands it
 * to bind, which resolves both views in that order and throws for the first that is missing.
 */
package com.evribex.mailbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evribex.mailbox.R;

public final class FragmentUspsUsersRelationshipsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView note;

  @NonNull
  public final RecyclerView usersRecyclerView;

  private FragmentUspsUsersRelationshipsBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView note, @NonNull RecyclerView usersRecyclerView) {
    this.rootView = rootView;
    this.note = note;
    this.usersRecyclerView = usersRecyclerView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUspsUsersRelationshipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Parent, if any, only supplies layout parameters during inflation. addView attaches the root
   * when attachToParent is true, so a null parent is only valid when it is false.
   */
  @NonNull
  public static FragmentUspsUsersRelationshipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_usps_users_relationships, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUspsUsersRelationshipsBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up. If note is missing, the break happens before
    // usersRecyclerView is searched, so the message names note.
    int id;
    missingId: {
      id = R.id.note;
      TextView note = ViewBindings.findChildViewById(rootView, id);
      if (note == null) {
        break missingId;
      }

      id = R.id.usersRecyclerView;
      RecyclerView usersRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (usersRecyclerView == null) {
        break missingId;
      }

      // Casting fails with ClassCastException unless the root is a NestedScrollView.
      return new FragmentUspsUsersRelationshipsBinding((NestedScrollView) rootView, note,
          usersRecyclerView);
    }
    // getResourceName produces the readable ID name carried by the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
