/*
 * Binds fragment_folders and exposes its ConstraintLayout root, a folders RecyclerView, a
 * SwipeRefreshLayout container and a noFolder text view. inflate creates the tree and hands it to
 * bind; bind requires all three children and throws with the first missing ID.
 */
package com.evribex.mailbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evribex.mailbox.R;

public final class FragmentFoldersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView foldersRecyclerView;

  @NonNull
  public final TextView noFolder;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  private FragmentFoldersBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView foldersRecyclerView, @NonNull TextView noFolder,
      @NonNull SwipeRefreshLayout swipeContainer) {
    this.rootView = rootView;
    this.foldersRecyclerView = foldersRecyclerView;
    this.noFolder = noFolder;
    this.swipeContainer = swipeContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFoldersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFoldersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the layout root as the return value. Attaching, done below, requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_folders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each ID is written to id before its lookup, so a break leaves id naming the missing view. If
   * both noFolder and swipeContainer were absent, only noFolder would be reported.
   */
  @NonNull
  public static FragmentFoldersBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.foldersRecyclerView;
      RecyclerView foldersRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (foldersRecyclerView == null) {
        break missingId;
      }

      id = R.id.noFolder;
      TextView noFolder = ViewBindings.findChildViewById(rootView, id);
      if (noFolder == null) {
        break missingId;
      }

      id = R.id.swipeContainer;
      SwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      // This cast needs a ConstraintLayout root; any other root type throws ClassCastException
      // even though every child was found.
      return new FragmentFoldersBinding((ConstraintLayout) rootView, foldersRecyclerView, noFolder,
          swipeContainer);
    }
    // The message carries the resource name, e.g. "com.evribex.mailbox:id/noFolder".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
