/*
 * Binds the activity_inactive_user layout, whose root is a RelativeLayout, to one typed, non-null
 * field per required view. Callers either use an inflate overload, which inflates the layout and
 * then calls bind, or call bind on an existing root. bind looks up each required id below the root
 * in a fixed order and either builds the binding through the private constructor or throws, naming
 * the first id it did not find. Unlike the other bindings here, no field is the root itself.
 */
package com.evribex.mailbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evribex.mailbox.R;

/**
 * All fields are final and set once, so the binding keeps the views found at bind time.
 */
public final class ActivityInactiveUserBinding implements ViewBinding {
  /**
   * The view bind was given, cast to RelativeLayout; it is kept only for getRoot and has no public
   * field of its own.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView alternatePhone;

  @NonNull
  public final TextView alternatePhoneValue;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView email;

  @NonNull
  public final TextView emailValue;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView logoutButton;

  @NonNull
  public final TextView phone;

  @NonNull
  public final TextView phoneValue;

  @NonNull
  public final NestedScrollView scrollLayout;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final RelativeLayout submitLayout;

  @NonNull
  public final CheckBox termsCheckBox;

  @NonNull
  public final TextView termsError;

  @NonNull
  public final TextView userActivationLabel;

  @NonNull
  public final TextView userInfo;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView userNameValue;

  /**
   * Private so instances come only from bind, after every required view has been found.
   */
  private ActivityInactiveUserBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView alternatePhone, @NonNull TextView alternatePhoneValue,
      @NonNull View divider, @NonNull TextView email, @NonNull TextView emailValue,
      @NonNull ImageView logo, @NonNull TextView logoutButton, @NonNull TextView phone,
      @NonNull TextView phoneValue, @NonNull NestedScrollView scrollLayout,
      @NonNull Button submitButton, @NonNull RelativeLayout submitLayout,
      @NonNull CheckBox termsCheckBox, @NonNull TextView termsError,
      @NonNull TextView userActivationLabel, @NonNull TextView userInfo, @NonNull TextView userName,
      @NonNull TextView userNameValue) {
    this.rootView = rootView;
    this.alternatePhone = alternatePhone;
    this.alternatePhoneValue = alternatePhoneValue;
    this.divider = divider;
    this.email = email;
    this.emailValue = emailValue;
    this.logo = logo;
    this.logoutButton = logoutButton;
    this.phone = phone;
    this.phoneValue = phoneValue;
    this.scrollLayout = scrollLayout;
    this.submitButton = submitButton;
    this.submitLayout = submitLayout;
    this.termsCheckBox = termsCheckBox;
    this.termsError = termsError;
    this.userActivationLabel = userActivationLabel;
    this.userInfo = userInfo;
    this.userName = userName;
    this.userNameValue = userNameValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent-based layout params and is not attached
   * anywhere.
   */
  @NonNull
  public static ActivityInactiveUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because the true branch calls
   * parent.addView.
   */
  @NonNull
  public static ActivityInactiveUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for that parent
    // without adding the view; adding happens in the next step only when asked.
    View root = inflater.inflate(R.layout.activity_inactive_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, the root has already been added to parent when attachToParent was true.
    return bind(root);
  }

  /**
   * Lookups run in alphabetical order of id name and the first failure ends the search, so only
   * one missing id is ever reported even when several are absent.
   */
  @NonNull
  public static ActivityInactiveUserBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // id is assigned before each lookup so that on a break it names the lookup that failed; if
      // terms_error and user_info are both missing, the error names terms_error because it is
      // checked first.
      id = R.id.alternate_phone;
      TextView alternatePhone = ViewBindings.findChildViewById(rootView, id);
      if (alternatePhone == null) {
        break missingId;
      }

      id = R.id.alternate_phone_value;
      TextView alternatePhoneValue = ViewBindings.findChildViewById(rootView, id);
      if (alternatePhoneValue == null) {
        break missingId;
      }

      id = R.id.divider;
      // Kept as a plain View, so this lookup succeeds whatever widget type carries the divider id.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.email;
      TextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.email_value;
      TextView emailValue = ViewBindings.findChildViewById(rootView, id);
      if (emailValue == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.logout_button;
      TextView logoutButton = ViewBindings.findChildViewById(rootView, id);
      if (logoutButton == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.phone_value;
      TextView phoneValue = ViewBindings.findChildViewById(rootView, id);
      if (phoneValue == null) {
        break missingId;
      }

      id = R.id.scrollLayout;
      NestedScrollView scrollLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollLayout == null) {
        break missingId;
      }

      id = R.id.submit_button;
      // The declared Button type comes from the assignment target; a view with this id of another
      // class would fail with ClassCastException rather than the missing-view error.
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.submit_layout;
      RelativeLayout submitLayout = ViewBindings.findChildViewById(rootView, id);
      if (submitLayout == null) {
        break missingId;
      }

      id = R.id.terms_check_box;
      CheckBox termsCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (termsCheckBox == null) {
        break missingId;
      }

      id = R.id.terms_error;
      TextView termsError = ViewBindings.findChildViewById(rootView, id);
      if (termsError == null) {
        break missingId;
      }

      id = R.id.user_activation_label;
      TextView userActivationLabel = ViewBindings.findChildViewById(rootView, id);
      if (userActivationLabel == null) {
        break missingId;
      }

      id = R.id.user_info;
      TextView userInfo = ViewBindings.findChildViewById(rootView, id);
      if (userInfo == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.user_name_value;
      TextView userNameValue = ViewBindings.findChildViewById(rootView, id);
      if (userNameValue == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded; the root is cast to RelativeLayout here,
      // so a root of any other class fails at this point.
      return new ActivityInactiveUserBinding((RelativeLayout) rootView, alternatePhone,
          alternatePhoneValue, divider, email, emailValue, logo, logoutButton, phone, phoneValue,
          scrollLayout, submitButton, submitLayout, termsCheckBox, termsError, userActivationLabel,
          userInfo, userName, userNameValue);
    }
    // Only a break reaches here; getResourceName turns id into its "package:type/entry" name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps every field's @NonNull promise true for callers.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
