/*
 * Holds the password field and its TextInputLayout from the password dialog layout. inflate builds
 * the tree and bind looks both up by id. The binding returned has both set; otherwise bind throws
 * naming the first absent id.
 */
package com.evribex.mailbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.evribex.mailbox.R;

/**
 * Binding for dialog_enter_password: a password field inside its TextInputLayout, used as the body
 * of a confirmation dialog.
 */
public final class DialogEnterPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The inner text field; passwordLayout is the TextInputLayout that wraps it.
   */
  @NonNull
  public final TextInputEditText password;

  @NonNull
  public final TextInputLayout passwordLayout;

  private DialogEnterPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText password, @NonNull TextInputLayout passwordLayout) {
    this.rootView = rootView;
    this.password = password;
    this.passwordLayout = passwordLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEnterPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the view with no parent and no attach, so the root has no parent layout params until
    // it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEnterPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that the result is the layout root. Adding it happens below only when
    // asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_enter_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks the views up in field order and throws on the first id that is missing.
   */
  @NonNull
  public static DialogEnterPasswordBinding bind(@NonNull View rootView) {
    // Holds the id under test so that the failure message can name it.
    int id;
    missingId: {
      id = R.id.password;
      TextInputEditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.passwordLayout;
      TextInputLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new DialogEnterPasswordBinding((LinearLayout) rootView, password, passwordLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, an absent passwordLayout gives a message ending in
    // com.evribex.mailbox:id/passwordLayout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
