/*
 * Holds the views of the login layout, whose root is a ScrollView. inflate builds the tree and
 * bind resolves ten children by id in alphabetical field order. It stops at the first absent one
 * with a NullPointerException naming it, so a returned binding has every field set. Callers read
 * the credential fields, buttons and biometric controls directly from the public fields.
 */
package com.evribex.mailbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evribex.mailbox.R;

/**
 * Binding for activity_login: the credential fields, the sign-in, sign-up and social buttons and the
 * biometric controls. bind throws on the first view that is missing, so no public field is null.
 */
public final class ActivityLoginBinding implements ViewBinding {
  /**
   * A ScrollView, unlike most bindings here, so getRoot() returns that type.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button appleSignInButton;

  @NonNull
  public final ImageView biometricLogin;

  @NonNull
  public final SwitchCompat biometricSwitch;

  @NonNull
  public final EditText email;

  @NonNull
  public final Button facebookSignInButton;

  @NonNull
  public final TextView forgotPassword;

  @NonNull
  public final Button googleSignInButton;

  @NonNull
  public final EditText password;

  @NonNull
  public final Button signInButton;

  @NonNull
  public final Button signUpButton;

  private ActivityLoginBinding(@NonNull ScrollView rootView,
      @NonNull Button appleSignInButton, @NonNull ImageView biometricLogin,
      @NonNull SwitchCompat biometricSwitch, @NonNull EditText email,
      @NonNull Button facebookSignInButton, @NonNull TextView forgotPassword,
      @NonNull Button googleSignInButton, @NonNull EditText password,
      @NonNull Button signInButton, @NonNull Button signUpButton) {
    this.rootView = rootView;
    this.appleSignInButton = appleSignInButton;
    this.biometricLogin = biometricLogin;
    this.biometricSwitch = biometricSwitch;
    this.email = email;
    this.facebookSignInButton = facebookSignInButton;
    this.forgotPassword = forgotPassword;
    this.googleSignInButton = googleSignInButton;
    this.password = password;
    this.signInButton = signInButton;
    this.signUpButton = signUpButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root has no parent layout params until it is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so that the return value is the ScrollView itself. Attaching
    // happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks the views up in field order and throws on the first id that is missing.
   */
  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Tracks the id under test, so the message after the block reports the right view.
    int id;
    missingId: {
      // The first check: if this view is absent, none of the later lookups run.
      id = R.id.appleSignInButton;
      Button appleSignInButton = ViewBindings.findChildViewById(rootView, id);
      if (appleSignInButton == null) {
        break missingId;
      }

      id = R.id.biometricLogin;
      ImageView biometricLogin = ViewBindings.findChildViewById(rootView, id);
      if (biometricLogin == null) {
        break missingId;
      }

      // Typed as SwitchCompat, so the layout view with this id must be that class or a subclass.
      id = R.id.biometricSwitch;
      SwitchCompat biometricSwitch = ViewBindings.findChildViewById(rootView, id);
      if (biometricSwitch == null) {
        break missingId;
      }

      id = R.id.email;
      EditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.facebookSignInButton;
      Button facebookSignInButton = ViewBindings.findChildViewById(rootView, id);
      if (facebookSignInButton == null) {
        break missingId;
      }

      id = R.id.forgotPassword;
      TextView forgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (forgotPassword == null) {
        break missingId;
      }

      id = R.id.googleSignInButton;
      Button googleSignInButton = ViewBindings.findChildViewById(rootView, id);
      if (googleSignInButton == null) {
        break missingId;
      }

      // email and password are both EditText, and each is found by its own id.
      id = R.id.password;
      EditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.signInButton;
      Button signInButton = ViewBindings.findChildViewById(rootView, id);
      if (signInButton == null) {
        break missingId;
      }

      id = R.id.signUpButton;
      Button signUpButton = ViewBindings.findChildViewById(rootView, id);
      if (signUpButton == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a ScrollView.
      return new ActivityLoginBinding((ScrollView) rootView, appleSignInButton,
          biometricLogin, biometricSwitch, email, facebookSignInButton, forgotPassword,
          googleSignInButton, password, signInButton, signUpButton);
    }
    // For example, an absent forgotPassword view gives a message ending in
    // com.evribex.mailbox:id/forgotPassword.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
