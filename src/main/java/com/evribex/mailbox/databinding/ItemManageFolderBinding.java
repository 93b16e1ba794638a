/*
 * Binds the item_manage_folder layout to typed fields: edit and delete image views, a folder name
 * AutoCapitalizeEditText with its TextInputLayout, a SwitchMaterial, a visibility ConstraintLayout
 * and a text label, all under a ConstraintLayout root. Instances come from inflate, which builds
 * the view tree and passes it on, or from bind applied to a view inflated elsewhere. bind resolves
 * seven ids in a fixed order and stops at the first miss. That order therefore decides which id is
 * named when more than one view is absent. Every field is final and public, so callers read views
 * directly without further lookups.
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

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputLayout;
import com.evribex.mailbox.R;
import com.evribex.mailbox.view.custom.AutoCapitalizeEditText;

public final class ItemManageFolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView folderDelete;

  @NonNull
  public final ImageView folderEdit;

  @NonNull
  public final AutoCapitalizeEditText folderName;

  @NonNull
  public final TextInputLayout folderNameInputLayout;

  @NonNull
  public final SwitchMaterial folderVisibility;

  @NonNull
  public final ConstraintLayout visibilityLayout;

  @NonNull
  public final TextView visibleLabel;

  private ItemManageFolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView folderDelete, @NonNull ImageView folderEdit,
      @NonNull AutoCapitalizeEditText folderName,
      @NonNull TextInputLayout folderNameInputLayout,
      @NonNull SwitchMaterial folderVisibility, @NonNull ConstraintLayout visibilityLayout,
      @NonNull TextView visibleLabel) {
    this.rootView = rootView;
    this.folderDelete = folderDelete;
    this.folderEdit = folderEdit;
    this.folderName = folderName;
    this.folderNameInputLayout = folderNameInputLayout;
    this.folderVisibility = folderVisibility;
    this.visibilityLayout = visibilityLayout;
    this.visibleLabel = visibleLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemManageFolderBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument overload inflates with no parent and no attachment, leaving placement of
    // the root to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemManageFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the returned view the item root even when a parent is given; with
    // true, inflate would return the parent and bind would search from it.
    View root = inflater.inflate(R.layout.item_manage_folder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemManageFolderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.folderDelete;
      ImageView folderDelete = ViewBindings.findChildViewById(rootView, id);
      if (folderDelete == null) {
        break missingId;
      }

      id = R.id.folderEdit;
      ImageView folderEdit = ViewBindings.findChildViewById(rootView, id);
      if (folderEdit == null) {
        break missingId;
      }

      id = R.id.folderName;
      AutoCapitalizeEditText folderName = ViewBindings.findChildViewById(rootView, id);
      if (folderName == null) {
        break missingId;
      }

      id = R.id.folderNameInputLayout;
      TextInputLayout folderNameInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (folderNameInputLayout == null) {
        break missingId;
      }

      id = R.id.folderVisibility;
      // SwitchMaterial comes from the Material Components library; a layout element of another
      // class under this id makes this assignment throw ClassCastException.
      SwitchMaterial folderVisibility = ViewBindings.findChildViewById(rootView, id);
      if (folderVisibility == null) {
        break missingId;
      }

      id = R.id.visibilityLayout;
      ConstraintLayout visibilityLayout = ViewBindings.findChildViewById(rootView, id);
      if (visibilityLayout == null) {
        break missingId;
      }

      id = R.id.visibleLabel;
      TextView visibleLabel = ViewBindings.findChildViewById(rootView, id);
      if (visibleLabel == null) {
        break missingId;
      }

      // Several arguments share a type (two ImageViews), so this order must follow the
      // constructor's parameter list exactly, which the compiler checks only by type.
      return new ItemManageFolderBinding((ConstraintLayout) rootView, folderDelete, folderEdit,
          folderName, folderNameInputLayout, folderVisibility, visibilityLayout, visibleLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name of the first missing id, such as one ending in
    // id/folderEdit when folderDelete was found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
