/*
 * Binds the views of the fragment_sign_in_app_authenticator layout to typed fields. inflate
 * inflates the layout, optionally adds it to a parent, and calls bind. bind finds seven child
 * views by id, uses the root ConstraintLayout itself as codeFragmentLayout, and throws
 * NullPointerException naming the first id it cannot find.
 */
package com.evribex.mailbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.evribex.mailbox.R;

public final class FragmentSignInAppAuthenticatorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView authAppTitle1;

  @NonNull
  public final TextView authAppTitle2;

  /**
   * Refers to the same object as rootView, because bind takes it from the root instead of a child
   * lookup.
   */
  @NonNull
  public final ConstraintLayout codeFragmentLayout;

  @NonNull
  public final TextView confirmButtonText;

  @NonNull
  public final CardView confirmCodeButton;

  @NonNull
  public final TextInputEditText confirmCodeEditText;

  @NonNull
  public final TextInputLayout confirmCodeInputLayout;

  @NonNull
  public final CheckBox trustDeviceCheckBox;

  /**
   * Only bind calls this, once every lookup has succeeded; three TextView parameters sit side by
   * side, so the argument order in bind must match this signature or a field gets the wrong view.
   */
  private FragmentSignInAppAuthenticatorBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView authAppTitle1, @NonNull TextView authAppTitle2,
      @NonNull ConstraintLayout codeFragmentLayout, @NonNull TextView confirmButtonText,
      @NonNull CardView confirmCodeButton, @NonNull TextInputEditText confirmCodeEditText,
      @NonNull TextInputLayout confirmCodeInputLayout, @NonNull CheckBox trustDeviceCheckBox) {
    this.rootView = rootView;
    this.authAppTitle1 = authAppTitle1;
    this.authAppTitle2 = authAppTitle2;
    this.codeFragmentLayout = codeFragmentLayout;
    this.confirmButtonText = confirmButtonText;
    this.confirmCodeButton = confirmCodeButton;
    this.confirmCodeEditText = confirmCodeEditText;
    this.confirmCodeInputLayout = confirmCodeInputLayout;
    this.trustDeviceCheckBox = trustDeviceCheckBox;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignInAppAuthenticatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignInAppAuthenticatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build LayoutParams for the root.
    // Attaching is done by addView below, which needs parent to be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_sign_in_app_authenticator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignInAppAuthenticatorBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.auth_app_title1;
      TextView authAppTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (authAppTitle1 == null) {
        break missingId;
      }

      id = R.id.auth_app_title2;
      TextView authAppTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (authAppTitle2 == null) {
        break missingId;
      }

      // There is no lookup here and no change to id. If the root is not a ConstraintLayout, this
      // cast throws ClassCastException before the remaining four lookups run. A child lookup would
      // not find the root, since it searches only below rootView.
      ConstraintLayout codeFragmentLayout = (ConstraintLayout) rootView;

      id = R.id.confirm_button_text;
      TextView confirmButtonText = ViewBindings.findChildViewById(rootView, id);
      if (confirmButtonText == null) {
        break missingId;
      }

      id = R.id.confirm_code_button;
      CardView confirmCodeButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmCodeButton == null) {
        break missingId;
      }

      id = R.id.confirm_code_edit_text;
      TextInputEditText confirmCodeEditText = ViewBindings.findChildViewById(rootView, id);
      if (confirmCodeEditText == null) {
        break missingId;
      }

      id = R.id.confirm_code_input_layout;
      TextInputLayout confirmCodeInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (confirmCodeInputLayout == null) {
        break missingId;
      }

      id = R.id.trust_device_check_box;
      CheckBox trustDeviceCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (trustDeviceCheckBox == null) {
        break missingId;
      }

      // Reached only when all seven lookups found their views; codeFragmentLayout and the cast
      // root passed first are the same object.
      return new FragmentSignInAppAuthenticatorBinding((ConstraintLayout) rootView, authAppTitle1,
          authAppTitle2, codeFragmentLayout, confirmButtonText, confirmCodeButton,
          confirmCodeEditText, confirmCodeInputLayout, trustDeviceCheckBox);
    }
    // Reached only through a break, so id holds the last id assigned. For example, if only the
    // check box is absent, the message ends in the resource name of trust_device_check_box.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
