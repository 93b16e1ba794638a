/*
 * Binds the item_corporate_officer layout to six typed fields: add and delete image views, plus a
 * name field and a title field, each an AutoCapitalizeEditText with its own TextInputLayout.
 * Callers get an instance either by inflating through one of the inflate overloads or by handing
 * an inflated root to bind. bind resolves the children by id in the order written in the method.
 * The first one not found ends the lookup with a NullPointerException naming that id, so a
 * half-filled binding is never returned. The root is kept private and exposed only through
 * getRoot.
 */
package com.evribex.mailbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.evribex.mailbox.R;
import com.evribex.mailbox.view.custom.AutoCapitalizeEditText;

public final class ItemCorporateOfficerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView addImageView;

  @NonNull
  public final ImageView deleteImageView;

  @NonNull
  public final AutoCapitalizeEditText nameEditText;

  @NonNull
  public final TextInputLayout nameInputLayout;

  @NonNull
  public final AutoCapitalizeEditText titleEditText;

  @NonNull
  public final TextInputLayout titleInputLayout;

  private ItemCorporateOfficerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView addImageView, @NonNull ImageView deleteImageView,
      @NonNull AutoCapitalizeEditText nameEditText, @NonNull TextInputLayout nameInputLayout,
      @NonNull AutoCapitalizeEditText titleEditText, @NonNull TextInputLayout titleInputLayout) {
    this.rootView = rootView;
    this.addImageView = addImageView;
    this.deleteImageView = deleteImageView;
    this.nameEditText = nameEditText;
    this.nameInputLayout = nameInputLayout;
    this.titleEditText = titleEditText;
    this.titleInputLayout = titleInputLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCorporateOfficerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from the XML, because there is
    // no container to build them from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCorporateOfficerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root; with true, inflate would hand back
    // the parent and bind would search from the wrong view.
    View root = inflater.inflate(R.layout.item_corporate_officer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCorporateOfficerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.addImageView;
      ImageView addImageView = ViewBindings.findChildViewById(rootView, id);
      if (addImageView == null) {
        break missingId;
      }

      id = R.id.deleteImageView;
      ImageView deleteImageView = ViewBindings.findChildViewById(rootView, id);
      if (deleteImageView == null) {
        break missingId;
      }

      id = R.id.nameEditText;
      // The generic lookup casts to the declared type at this assignment, so a view of another
      // class under this id fails with ClassCastException rather than being treated as missing.
      AutoCapitalizeEditText nameEditText = ViewBindings.findChildViewById(rootView, id);
      if (nameEditText == null) {
        break missingId;
      }

      id = R.id.nameInputLayout;
      TextInputLayout nameInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameInputLayout == null) {
        break missingId;
      }

      id = R.id.titleEditText;
      AutoCapitalizeEditText titleEditText = ViewBindings.findChildViewById(rootView, id);
      if (titleEditText == null) {
        break missingId;
      }

      id = R.id.titleInputLayout;
      TextInputLayout titleInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleInputLayout == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list; neighbours share types (two
      // ImageViews, two edit texts, two input layouts), so a swap between them would still
      // compile.
      return new ItemCorporateOfficerBinding((ConstraintLayout) rootView, addImageView,
          deleteImageView, nameEditText, nameInputLayout, titleEditText, titleInputLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
