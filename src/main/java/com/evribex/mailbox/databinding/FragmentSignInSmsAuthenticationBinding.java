/*
 * Binds the views of the fragment_sign_in_sms_authentication layout to typed final fields, so
 * callers need no findViewById casts. inflate builds the view tree from that layout and hands its
 * root to bind. bind looks up each required child by id in a fixed order, and either returns a
 * fully populated binding or throws, naming the first id it did not find. The root must be a
 * ConstraintLayout, and it is held both as the private root and as the public fragmentLayout
 * field.
 */
package com.evribex.mailbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.evribex.mailbox.R;

public final class FragmentSignInSmsAuthenticationBinding implements ViewBinding {
  /**
   * Returned by getRoot, and the same object as fragmentLayout, because bind passes the root view
   * for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final EditText confirmationCodeEditText;

  @NonNull
  public final TextInputLayout confirmationCodeTextInputLayout;

  @NonNull
  public final TextView enterConfirmationCodeTextView;

  @NonNull
  public final ConstraintLayout fragmentLayout;

  @NonNull
  public final TextView otpInputInstructionsTextView;

  @NonNull
  public final TextView resendCodeTextView;

  @NonNull
  public final TextView resendCodeTimerTextView;

  @NonNull
  public final CheckBox trustDeviceCheckBox;

  /**
   * Private, so every instance comes from bind, which calls this only after every lookup returned
   * non-null; that is what keeps the NonNull fields true.
   */
  private FragmentSignInSmsAuthenticationBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button confirmButton, @NonNull EditText confirmationCodeEditText,
      @NonNull TextInputLayout confirmationCodeTextInputLayout,
      @NonNull TextView enterConfirmationCodeTextView, @NonNull ConstraintLayout fragmentLayout,
      @NonNull TextView otpInputInstructionsTextView, @NonNull TextView resendCodeTextView,
      @NonNull TextView resendCodeTimerTextView, @NonNull CheckBox trustDeviceCheckBox) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.confirmationCodeEditText = confirmationCodeEditText;
    this.confirmationCodeTextInputLayout = confirmationCodeTextInputLayout;
    this.enterConfirmationCodeTextView = enterConfirmationCodeTextView;
    this.fragmentLayout = fragmentLayout;
    this.otpInputInstructionsTextView = otpInputInstructionsTextView;
    this.resendCodeTextView = resendCodeTextView;
    this.resendCodeTimerTextView = resendCodeTimerTextView;
    this.trustDeviceCheckBox = trustDeviceCheckBox;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignInSmsAuthenticationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters are not resolved against any container, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignInSmsAuthenticationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the layout's own root rather than the parent,
    // and bind needs that root. A given parent still supplies layout parameters, and attaching is
    // done by hand just below.
    View root = inflater.inflate(R.layout.fragment_sign_in_sms_authentication, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignInSmsAuthenticationBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out with its id for the error message.
    int id;
    // Lookups run in this order and id holds the id being tried, so a break reports the first
    // absent view. For example, if the button is found but the edit text is not, the message names
    // confirmation_code_edit_text.
    missingId: {
      id = R.id.confirm_button;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.confirmation_code_edit_text;
      EditText confirmationCodeEditText = ViewBindings.findChildViewById(rootView, id);
      if (confirmationCodeEditText == null) {
        break missingId;
      }

      id = R.id.confirmation_code_text_input_layout;
      TextInputLayout confirmationCodeTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (confirmationCodeTextInputLayout == null) {
        break missingId;
      }

      id = R.id.enterConfirmationCodeTextView;
      TextView enterConfirmationCodeTextView = ViewBindings.findChildViewById(rootView, id);
      if (enterConfirmationCodeTextView == null) {
        break missingId;
      }

      // The root is taken by cast rather than by lookup, so a root that is not a ConstraintLayout
      // throws ClassCastException here.
      ConstraintLayout fragmentLayout = (ConstraintLayout) rootView;

      id = R.id.otp_input_instructions_text_view;
      TextView otpInputInstructionsTextView = ViewBindings.findChildViewById(rootView, id);
      if (otpInputInstructionsTextView == null) {
        break missingId;
      }

      id = R.id.resend_code_text_view;
      TextView resendCodeTextView = ViewBindings.findChildViewById(rootView, id);
      if (resendCodeTextView == null) {
        break missingId;
      }

      id = R.id.resend_code_timer_text_view;
      TextView resendCodeTimerTextView = ViewBindings.findChildViewById(rootView, id);
      if (resendCodeTimerTextView == null) {
        break missingId;
      }

      id = R.id.trust_device_check_box;
      CheckBox trustDeviceCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (trustDeviceCheckBox == null) {
        break missingId;
      }

      return new FragmentSignInSmsAuthenticationBinding((ConstraintLayout) rootView, confirmButton,
          confirmationCodeEditText, confirmationCodeTextInputLayout, enterConfirmationCodeTextView,
          fragmentLayout, otpInputInstructionsTextView, resendCodeTextView, resendCodeTimerTextView,
          trustDeviceCheckBox);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
