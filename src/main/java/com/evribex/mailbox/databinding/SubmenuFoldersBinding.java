/*
 * Gives typed access to the back icon, folder list and manage-folders text of the folders submenu
 * layout. Both inflate overloads create the view from R.layout.submenu_folders and pass it to
 * bind. bind finds each child by id and builds the holder, throwing before construction if any
 * lookup fails, so every public field of an instance is non-null.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evribex.mailbox.R;

/**
 * Binding for submenu_folders, the folders page of the side menu. activity_home includes it, and
 * ActivityHomeBinding binds the included root through bind.
 */
public final class SubmenuFoldersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView foldersMenuBack;

  @NonNull
  public final RecyclerView foldersRecyclerView;

  @NonNull
  public final TextView manageFoldersButton;

  /**
   * Private so that bind is the only way to build one, which ensures the non-null fields were
   * checked first.
   */
  private SubmenuFoldersBinding(@NonNull LinearLayout rootView, @NonNull ImageView foldersMenuBack,
      @NonNull RecyclerView foldersRecyclerView, @NonNull TextView manageFoldersButton) {
    this.rootView = rootView;
    this.foldersMenuBack = foldersMenuBack;
    this.foldersRecyclerView = foldersRecyclerView;
    this.manageFoldersButton = manageFoldersButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubmenuFoldersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubmenuFoldersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given, so the parent only supplies
    // layout params and attaching happens below; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.submenu_folders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks the views up in field order and throws on the first id that is missing.
   */
  @NonNull
  public static SubmenuFoldersBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block is a single failure exit: each break leaves id holding the lookup that
    // failed, and the code after the block turns it into a resource name.
    missingId: {
      id = R.id.foldersMenuBack;
      ImageView foldersMenuBack = ViewBindings.findChildViewById(rootView, id);
      if (foldersMenuBack == null) {
        break missingId;
      }

      id = R.id.foldersRecyclerView;
      RecyclerView foldersRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (foldersRecyclerView == null) {
        break missingId;
      }

      id = R.id.manageFoldersButton;
      TextView manageFoldersButton = ViewBindings.findChildViewById(rootView, id);
      if (manageFoldersButton == null) {
        break missingId;
      }

      // Casts the root, so a layout whose root is not a LinearLayout fails here with
      // ClassCastException.
      return new SubmenuFoldersBinding((LinearLayout) rootView, foldersMenuBack,
          foldersRecyclerView, manageFoldersButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
