/*
 * Gives typed access to the 18 required child views of the fragment_security layout, whose root is
 * a ScrollView. inflate inflates that layout, optionally adds it to a parent, and hands the root
 * to bind. bind resolves each id in a fixed order and leaves at the first view it cannot find with
 * a NullPointerException naming it. When all are present, bind builds the instance through the
 * private constructor. After that the object only hands out the stored references, with getRoot
 * returning the ScrollView.
 */
package com.evribex.mailbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputLayout;
import com.evribex.mailbox.R;

public final class FragmentSecurityBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot; bind casts its argument to ScrollView only after all
   * children are found, so another root type fails with ClassCastException at that point.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Like every public field here, set once from a lookup bind has already checked for null, so it
   * is never null on a constructed binding.
   */
  @NonNull
  public final SwitchMaterial biometricSwitch;

  @NonNull
  public final ConstraintLayout biometricSwitchLayout;

  @NonNull
  public final ConstraintLayout changePasswordBtn;

  @NonNull
  public final LinearLayout changePasswordLayout;

  @NonNull
  public final TextView changePasswordTxt;

  @NonNull
  public final EditText confirmNewPassword;

  @NonNull
  public final TextInputLayout confirmNewPasswordLayout;

  @NonNull
  public final EditText currentPassword;

  @NonNull
  public final TextInputLayout currentPasswordLayout;

  @NonNull
  public final TextView forgotPassword;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final EditText newPassword;

  @NonNull
  public final TextInputLayout newPasswordLayout;

  /**
   * securityLayout is located by a child lookup, so it lies below the ScrollView root rather than
   * being the root.
   */
  @NonNull
  public final ConstraintLayout securityLayout;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final ConstraintLayout twoFactorAuthenticationButton;

  @NonNull
  public final TextView twoFactorAuthenticationText;

  /**
   * Called only from bind. Several parameters share a type: four ConstraintLayout, four TextView
   * and three each of EditText and TextInputLayout. A swapped argument in bind would compile yet
   * bind a field to the wrong view, so the order there must follow this signature.
   */
  private FragmentSecurityBinding(@NonNull ScrollView rootView,
      @NonNull SwitchMaterial biometricSwitch,
      @NonNull ConstraintLayout biometricSwitchLayout,
      @NonNull ConstraintLayout changePasswordBtn, @NonNull LinearLayout changePasswordLayout,
      @NonNull TextView changePasswordTxt, @NonNull EditText confirmNewPassword,
      @NonNull TextInputLayout confirmNewPasswordLayout, @NonNull EditText currentPassword,
      @NonNull TextInputLayout currentPasswordLayout, @NonNull TextView forgotPassword,
      @NonNull ImageView imageView4, @NonNull ImageView imageView5,
      @NonNull EditText newPassword, @NonNull TextInputLayout newPasswordLayout,
      @NonNull ConstraintLayout securityLayout, @NonNull TextView textView2,
      @NonNull ConstraintLayout twoFactorAuthenticationButton,
      @NonNull TextView twoFactorAuthenticationText) {
    this.rootView = rootView;
    this.biometricSwitch = biometricSwitch;
    this.biometricSwitchLayout = biometricSwitchLayout;
    this.changePasswordBtn = changePasswordBtn;
    this.changePasswordLayout = changePasswordLayout;
    this.changePasswordTxt = changePasswordTxt;
    this.confirmNewPassword = confirmNewPassword;
    this.confirmNewPasswordLayout = confirmNewPasswordLayout;
    this.currentPassword = currentPassword;
    this.currentPasswordLayout = currentPasswordLayout;
    this.forgotPassword = forgotPassword;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.newPassword = newPassword;
    this.newPasswordLayout = newPasswordLayout;
    this.securityLayout = securityLayout;
    this.textView2 = textView2;
    this.twoFactorAuthenticationButton = twoFactorAuthenticationButton;
    this.twoFactorAuthenticationText = twoFactorAuthenticationText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSecurityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, is passed to the inflater only so it can build LayoutParams for the
   * root; attaching happens through addView, which needs a non-null parent whenever attachToParent
   * is true.
   */
  @NonNull
  public static FragmentSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_security, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so a missing view throws with the root already
    // attached to parent.
    return bind(root);
  }

  /**
   * Checks 18 ids in sequence and stops at the first absent one. For example, if every view
   * through current_password_layout exists but forgot_password does not, id is left at
   * R.id.forgot_password and the later ids are never looked up.
   */
  @NonNull
  public static FragmentSecurityBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // id is set before each lookup, never after, so that a break leaves it naming the view that
      // failed rather than the one before it.
      id = R.id.biometric_switch;
      // The generic result is cast on assignment to SwitchMaterial, so a view of another class
      // under this id throws ClassCastException instead of counting as missing.
      SwitchMaterial biometricSwitch = ViewBindings.findChildViewById(rootView, id);
      if (biometricSwitch == null) {
        break missingId;
      }

      id = R.id.biometric_switch_layout;
      ConstraintLayout biometricSwitchLayout = ViewBindings.findChildViewById(rootView, id);
      if (biometricSwitchLayout == null) {
        break missingId;
      }

      id = R.id.change_password_btn;
      ConstraintLayout changePasswordBtn = ViewBindings.findChildViewById(rootView, id);
      if (changePasswordBtn == null) {
        break missingId;
      }

      id = R.id.change_password_layout;
      LinearLayout changePasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (changePasswordLayout == null) {
        break missingId;
      }

      id = R.id.change_password_txt;
      TextView changePasswordTxt = ViewBindings.findChildViewById(rootView, id);
      if (changePasswordTxt == null) {
        break missingId;
      }

      id = R.id.confirm_new_password;
      EditText confirmNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (confirmNewPassword == null) {
        break missingId;
      }

      id = R.id.confirm_new_password_layout;
      TextInputLayout confirmNewPasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (confirmNewPasswordLayout == null) {
        break missingId;
      }

      id = R.id.current_password;
      EditText currentPassword = ViewBindings.findChildViewById(rootView, id);
      if (currentPassword == null) {
        break missingId;
      }

      id = R.id.current_password_layout;
      TextInputLayout currentPasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (currentPasswordLayout == null) {
        break missingId;
      }

      id = R.id.forgot_password;
      TextView forgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (forgotPassword == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.new_password;
      EditText newPassword = ViewBindings.findChildViewById(rootView, id);
      if (newPassword == null) {
        break missingId;
      }

      id = R.id.new_password_layout;
      TextInputLayout newPasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordLayout == null) {
        break missingId;
      }

      id = R.id.security_layout;
      ConstraintLayout securityLayout = ViewBindings.findChildViewById(rootView, id);
      if (securityLayout == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.two_factor_authentication_button;
      ConstraintLayout twoFactorAuthenticationButton = ViewBindings.findChildViewById(rootView, id);
      if (twoFactorAuthenticationButton == null) {
        break missingId;
      }

      id = R.id.two_factor_authentication_text;
      TextView twoFactorAuthenticationText = ViewBindings.findChildViewById(rootView, id);
      if (twoFactorAuthenticationText == null) {
        break missingId;
      }

      // Reached only when none of the 18 lookups returned null; the ScrollView cast of the root is
      // the last check before the constructor runs.
      return new FragmentSecurityBinding((ScrollView) rootView, biometricSwitch,
          biometricSwitchLayout, changePasswordBtn, changePasswordLayout, changePasswordTxt,
          confirmNewPassword, confirmNewPasswordLayout, currentPassword, currentPasswordLayout,
          forgotPassword, imageView4, imageView5, newPassword, newPasswordLayout, securityLayout,
          textView2, twoFactorAuthenticationButton, twoFactorAuthenticationText);
    }
    // id is the one whose lookup just failed, e.g. com.evribex.mailbox:id/forgot_password
    // once resolved to its name.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown directly, so a caller never receives a binding with a missing field; the text is the
    // fixed prefix plus the resolved resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
