/*
 * Gives typed access to the views of the dialog_rescan layout: a cancel and a rescan button, a
 * comment input with its TextInputLayout, and a description text. Callers either use inflate,
 * which inflates the layout and hands its root to bind, or call bind on a view they inflated
 * themselves. bind resolves every child once, so later code reads the public final fields instead
 * of repeating ID lookups.
 */
package com.evribex.mailbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.evribex.mailbox.R;
import com.evribex.mailbox.view.custom.AutoCapitalizeEditText;

public final class DialogRescanBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; it is the same view object that bind received, cast
   * to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button rescanButton;

  /**
   * Declared as AutoCapitalizeEditText, so a view of another class under this ID fails at the
   * assignment in bind with ClassCastException rather than with the missing-view exception.
   */
  @NonNull
  public final AutoCapitalizeEditText rescanCommentInput;

  @NonNull
  public final TextInputLayout rescanCommentInputLayout;

  @NonNull
  public final TextView rescanDescription;

  private DialogRescanBinding(@NonNull ConstraintLayout rootView, @NonNull Button cancelButton,
      @NonNull Button rescanButton, @NonNull AutoCapitalizeEditText rescanCommentInput,
      @NonNull TextInputLayout rescanCommentInputLayout, @NonNull TextView rescanDescription) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.rescanButton = rescanButton;
    this.rescanCommentInput = rescanCommentInput;
    this.rescanCommentInputLayout = rescanCommentInputLayout;
    this.rescanDescription = rescanDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRescanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRescanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and calling addView afterwards lets the parent supply layout params
    // while the returned view stays the layout root; attachToParent true needs a non-null parent,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_rescan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRescanBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and its ID is reported.
    int id;
    missingId: {
      id = R.id.cancelButton;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.rescanButton;
      Button rescanButton = ViewBindings.findChildViewById(rootView, id);
      if (rescanButton == null) {
        break missingId;
      }

      id = R.id.rescanCommentInput;
      AutoCapitalizeEditText rescanCommentInput = ViewBindings.findChildViewById(rootView, id);
      if (rescanCommentInput == null) {
        break missingId;
      }

      id = R.id.rescanCommentInputLayout;
      TextInputLayout rescanCommentInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (rescanCommentInputLayout == null) {
        break missingId;
      }

      id = R.id.rescanDescription;
      TextView rescanDescription = ViewBindings.findChildViewById(rootView, id);
      if (rescanDescription == null) {
        break missingId;
      }

      return new DialogRescanBinding((ConstraintLayout) rootView, cancelButton, rescanButton,
          rescanCommentInput, rescanCommentInputLayout, rescanDescription);
    }
    // At this point id holds the first lookup that returned null; with cancelButton found and
    // rescanButton absent, getResourceName gives a name of the form package:id/rescanButton for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
