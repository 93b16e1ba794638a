/*
 * Gives typed access to the eleven required views of the activity_reset_password layout, whose
 * root is a RelativeLayout. inflate builds the tree, attaches it to a parent if asked, and hands
 * the root to bind. bind finds each view by id in a fixed order. It either builds the binding
 * through the private constructor or throws, naming the first view it could not find.
 */
package com.evribex.mailbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.evribex.mailbox.R;

public final class ActivityResetPasswordBinding implements ViewBinding {
  /**
   * Returned by getRoot as a RelativeLayout; bind's cast at construction requires the root to be
   * that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout buttonsLayer;

  @NonNull
  public final Button cancelButton;

  /**
   * confirmPassword and password are plain EditText fields, each paired with a TextInputLayout
   * field of the same base name.
   */
  @NonNull
  public final EditText confirmPassword;

  @NonNull
  public final TextInputLayout confirmPasswordLayout;

  /**
   * Found by id beneath the root and stored apart from rootView, although both have the type
   * RelativeLayout.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ScrollView loginForm;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final EditText password;

  @NonNull
  public final TextInputLayout passwordLayout;

  @NonNull
  public final Button resetButton;

  @NonNull
  public final LinearLayout resetPasswordForm;

  /**
   * Private, so the only way in is bind, after every argument has passed its null check.
   */
  private ActivityResetPasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout buttonsLayer, @NonNull Button cancelButton,
      @NonNull EditText confirmPassword, @NonNull TextInputLayout confirmPasswordLayout,
      @NonNull RelativeLayout container, @NonNull ScrollView loginForm, @NonNull ImageView logo,
      @NonNull EditText password, @NonNull TextInputLayout passwordLayout,
      @NonNull Button resetButton, @NonNull LinearLayout resetPasswordForm) {
    this.rootView = rootView;
    this.buttonsLayer = buttonsLayer;
    this.cancelButton = cancelButton;
    this.confirmPassword = confirmPassword;
    this.confirmPasswordLayout = confirmPasswordLayout;
    this.container = container;
    this.loginForm = loginForm;
    this.logo = logo;
    this.password = password;
    this.passwordLayout = passwordLayout;
    this.resetButton = resetButton;
    this.resetPasswordForm = resetPasswordForm;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build the root's LayoutParams; attaching is left to the explicit
    // addView below, so the returned root is the inflated view itself.
    View root = inflater.inflate(R.layout.activity_reset_password, parent, false);
    // attachToParent true with a null parent fails at addView, so callers pass a parent whenever
    // they ask to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout containing every required id, or this throws instead of
   * returning.
   */
  @NonNull
  public static ActivityResetPasswordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The order of these checks decides the report; if both cancel_button and reset_button are
      // absent, cancel_button is named.
      id = R.id.buttons_layer;
      LinearLayout buttonsLayer = ViewBindings.findChildViewById(rootView, id);
      if (buttonsLayer == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.confirm_password;
      EditText confirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (confirmPassword == null) {
        break missingId;
      }

      id = R.id.confirm_password_layout;
      TextInputLayout confirmPasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordLayout == null) {
        break missingId;
      }

      id = R.id.container;
      RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.login_form;
      ScrollView loginForm = ViewBindings.findChildViewById(rootView, id);
      if (loginForm == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.password;
      EditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.password_layout;
      TextInputLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordLayout == null) {
        break missingId;
      }

      id = R.id.reset_button;
      Button resetButton = ViewBindings.findChildViewById(rootView, id);
      if (resetButton == null) {
        break missingId;
      }

      id = R.id.reset_password_form;
      LinearLayout resetPasswordForm = ViewBindings.findChildViewById(rootView, id);
      if (resetPasswordForm == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; the cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new ActivityResetPasswordBinding((RelativeLayout) rootView, buttonsLayer, cancelButton,
          confirmPassword, confirmPasswordLayout, container, loginForm, logo, password,
          passwordLayout, resetButton, resetPasswordForm);
    }
    // The message uses the full resource name of the first missing view, e.g.
    // com.evribex.mailbox:id/cancel_button.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first absent id is reported; others that are also missing show up only after that
    // one is restored.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
