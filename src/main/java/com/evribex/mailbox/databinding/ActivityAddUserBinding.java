/*
 * Gives typed access to the twenty-seven views of the add-user screen layout, so callers reach
 * them through named fields instead of id lookups. Either inflate overload turns
 * R.layout.activity_add_user into a view tree and hands it to bind. bind looks up each required id
 * under that root, casts the root to ConstraintLayout and passes every view to the private
 * constructor. Because the fields are final and set only there, a returned binding always holds
 * every view. A layout missing any listed id makes bind throw, so no instance exists with only
 * some views found.
 */
package com.evribex.mailbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.evribex.mailbox.R;
import com.evribex.mailbox.view.custom.AutoCapitalizeEditText;

/**
 * Each instance refers into exactly one inflated tree; inflating the layout again gives a new
 * binding whose fields point at new views.
 */
public final class ActivityAddUserBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, typed as ConstraintLayout because bind casts the
   * root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only CheckBox among the bound views, and so the only checkable control this binding
   * exposes.
   */
  @NonNull
  public final CheckBox adminCheckBox;

  @NonNull
  public final AutoCapitalizeEditText alternatePhoneEditText;

  @NonNull
  public final TextInputLayout alternatePhoneInputLayout;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ConstraintLayout basicDataLayout;

  @NonNull
  public final TextView basicDataTitle;

  @NonNull
  public final AutoCapitalizeEditText businessEditText;

  @NonNull
  public final TextInputLayout businessInputLayout;

  @NonNull
  public final ConstraintLayout businessUserLayout;

  @NonNull
  public final ConstraintLayout detailsLayout;

  @NonNull
  public final TextView detailsTitle;

  /**
   * Typed as TextInputEditText, unlike the other text fields here, which are
   * AutoCapitalizeEditText; code reaching it through this field gets only the library type's API.
   */
  @NonNull
  public final TextInputEditText emailEditText;

  @NonNull
  public final TextInputLayout emailInputLayout;

  @NonNull
  public final AutoCapitalizeEditText firstNameEditText;

  @NonNull
  public final TextInputLayout firstNameInputLayout;

  @NonNull
  public final ConstraintLayout individualUserLayout;

  @NonNull
  public final AutoCapitalizeEditText lastNameEditText;

  @NonNull
  public final TextInputLayout lastNameInputLayout;

  @NonNull
  public final AutoCapitalizeEditText middleNameEditText;

  @NonNull
  public final TextInputLayout middleNameInputLayout;

  @NonNull
  public final AutoCapitalizeEditText phoneEditText;

  @NonNull
  public final TextInputLayout phoneInputLayout;

  /**
   * One of two Spinners here, along with userTitleSpinner; both go through the same required-view
   * check as the text fields.
   */
  @NonNull
  public final Spinner timezoneSpinner;

  @NonNull
  public final TextView timezoneTitle;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView userTitle;

  @NonNull
  public final Spinner userTitleSpinner;

  /**
   * Private so that bind is the sole entry point; it copies the arguments into the fields without
   * checks and relies on bind having found every view.
   */
  private ActivityAddUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox adminCheckBox, @NonNull AutoCapitalizeEditText alternatePhoneEditText,
      @NonNull TextInputLayout alternatePhoneInputLayout, @NonNull AppBarLayout appbar,
      @NonNull ConstraintLayout basicDataLayout, @NonNull TextView basicDataTitle,
      @NonNull AutoCapitalizeEditText businessEditText,
      @NonNull TextInputLayout businessInputLayout,
      @NonNull ConstraintLayout businessUserLayout, @NonNull ConstraintLayout detailsLayout,
      @NonNull TextView detailsTitle, @NonNull TextInputEditText emailEditText,
      @NonNull TextInputLayout emailInputLayout,
      @NonNull AutoCapitalizeEditText firstNameEditText,
      @NonNull TextInputLayout firstNameInputLayout,
      @NonNull ConstraintLayout individualUserLayout,
      @NonNull AutoCapitalizeEditText lastNameEditText,
      @NonNull TextInputLayout lastNameInputLayout,
      @NonNull AutoCapitalizeEditText middleNameEditText,
      @NonNull TextInputLayout middleNameInputLayout,
      @NonNull AutoCapitalizeEditText phoneEditText,
      @NonNull TextInputLayout phoneInputLayout,
      @NonNull Spinner timezoneSpinner, @NonNull TextView timezoneTitle,
      @NonNull Toolbar toolbar, @NonNull TextView userTitle,
      @NonNull Spinner userTitleSpinner) {
    this.rootView = rootView;
    this.adminCheckBox = adminCheckBox;
    this.alternatePhoneEditText = alternatePhoneEditText;
    this.alternatePhoneInputLayout = alternatePhoneInputLayout;
    this.appbar = appbar;
    this.basicDataLayout = basicDataLayout;
    this.basicDataTitle = basicDataTitle;
    this.businessEditText = businessEditText;
    this.businessInputLayout = businessInputLayout;
    this.businessUserLayout = businessUserLayout;
    this.detailsLayout = detailsLayout;
    this.detailsTitle = detailsTitle;
    this.emailEditText = emailEditText;
    this.emailInputLayout = emailInputLayout;
    this.firstNameEditText = firstNameEditText;
    this.firstNameInputLayout = firstNameInputLayout;
    this.individualUserLayout = individualUserLayout;
    this.lastNameEditText = lastNameEditText;
    this.lastNameInputLayout = lastNameInputLayout;
    this.middleNameEditText = middleNameEditText;
    this.middleNameInputLayout = middleNameInputLayout;
    this.phoneEditText = phoneEditText;
    this.phoneInputLayout = phoneInputLayout;
    this.timezoneSpinner = timezoneSpinner;
    this.timezoneTitle = timezoneTitle;
    this.toolbar = toolbar;
    this.userTitle = userTitle;
    this.userTitleSpinner = userTitleSpinner;
  }

  /**
   * Returns the root passed to bind, the tree that all the public fields belong to.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and no attaching; with no parent, LayoutInflater cannot build layout
   * parameters, so the root's own layout attributes in the XML are not applied.
   */
  @NonNull
  public static ActivityAddUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's root and not parent;
    // parent, when given, still supplies layout parameters. Attaching is done afterwards by
    // addView, which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_add_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after the root may already be in parent, so a missing view throws with the root already
    // attached.
    return bind(root);
  }

  /**
   * Precondition: rootView must contain all twenty-seven ids and must itself be a
   * ConstraintLayout; the cast in the return throws ClassCastException otherwise, and only after
   * every lookup has succeeded.
   */
  @NonNull
  public static ActivityAddUserBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // with its id, which is then reported.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first failure, so when several views are
      // absent only the earliest is reported: with both emailEditText and phoneEditText gone, the
      // message names emailEditText.
      id = R.id.adminCheckBox;
      CheckBox adminCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (adminCheckBox == null) {
        break missingId;
      }

      id = R.id.alternatePhoneEditText;
      AutoCapitalizeEditText alternatePhoneEditText = ViewBindings.findChildViewById(rootView, id);
      if (alternatePhoneEditText == null) {
        break missingId;
      }

      id = R.id.alternatePhoneInputLayout;
      TextInputLayout alternatePhoneInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (alternatePhoneInputLayout == null) {
        break missingId;
      }

      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.basicDataLayout;
      ConstraintLayout basicDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (basicDataLayout == null) {
        break missingId;
      }

      id = R.id.basicDataTitle;
      TextView basicDataTitle = ViewBindings.findChildViewById(rootView, id);
      if (basicDataTitle == null) {
        break missingId;
      }

      id = R.id.businessEditText;
      AutoCapitalizeEditText businessEditText = ViewBindings.findChildViewById(rootView, id);
      if (businessEditText == null) {
        break missingId;
      }

      id = R.id.businessInputLayout;
      TextInputLayout businessInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (businessInputLayout == null) {
        break missingId;
      }

      id = R.id.businessUserLayout;
      ConstraintLayout businessUserLayout = ViewBindings.findChildViewById(rootView, id);
      if (businessUserLayout == null) {
        break missingId;
      }

      id = R.id.detailsLayout;
      ConstraintLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      id = R.id.detailsTitle;
      TextView detailsTitle = ViewBindings.findChildViewById(rootView, id);
      if (detailsTitle == null) {
        break missingId;
      }

      id = R.id.emailEditText;
      // Same lookup as the rest but bound to TextInputEditText; if the layout put a different
      // class under this id, the assignment would fail with ClassCastException instead of the
      // missing-view error.
      TextInputEditText emailEditText = ViewBindings.findChildViewById(rootView, id);
      if (emailEditText == null) {
        break missingId;
      }

      id = R.id.emailInputLayout;
      TextInputLayout emailInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailInputLayout == null) {
        break missingId;
      }

      id = R.id.firstNameEditText;
      AutoCapitalizeEditText firstNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (firstNameEditText == null) {
        break missingId;
      }

      id = R.id.firstNameInputLayout;
      TextInputLayout firstNameInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstNameInputLayout == null) {
        break missingId;
      }

      id = R.id.individualUserLayout;
      ConstraintLayout individualUserLayout = ViewBindings.findChildViewById(rootView, id);
      if (individualUserLayout == null) {
        break missingId;
      }

      id = R.id.lastNameEditText;
      AutoCapitalizeEditText lastNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (lastNameEditText == null) {
        break missingId;
      }

      id = R.id.lastNameInputLayout;
      TextInputLayout lastNameInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (lastNameInputLayout == null) {
        break missingId;
      }

      id = R.id.middleNameEditText;
      AutoCapitalizeEditText middleNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (middleNameEditText == null) {
        break missingId;
      }

      id = R.id.middleNameInputLayout;
      TextInputLayout middleNameInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (middleNameInputLayout == null) {
        break missingId;
      }

      id = R.id.phoneEditText;
      AutoCapitalizeEditText phoneEditText = ViewBindings.findChildViewById(rootView, id);
      if (phoneEditText == null) {
        break missingId;
      }

      id = R.id.phoneInputLayout;
      TextInputLayout phoneInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneInputLayout == null) {
        break missingId;
      }

      id = R.id.timezoneSpinner;
      Spinner timezoneSpinner = ViewBindings.findChildViewById(rootView, id);
      if (timezoneSpinner == null) {
        break missingId;
      }

      id = R.id.timezoneTitle;
      TextView timezoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (timezoneTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.userTitle;
      TextView userTitle = ViewBindings.findChildViewById(rootView, id);
      if (userTitle == null) {
        break missingId;
      }

      id = R.id.userTitleSpinner;
      Spinner userTitleSpinner = ViewBindings.findChildViewById(rootView, id);
      if (userTitleSpinner == null) {
        break missingId;
      }

      // Reached only when all twenty-seven lookups returned a view, so no @NonNull field can end
      // up null.
      return new ActivityAddUserBinding((ConstraintLayout) rootView, adminCheckBox,
          alternatePhoneEditText, alternatePhoneInputLayout, appbar, basicDataLayout,
          basicDataTitle, businessEditText, businessInputLayout, businessUserLayout,
          detailsLayout, detailsTitle, emailEditText, emailInputLayout, firstNameEditText,
          firstNameInputLayout, individualUserLayout, lastNameEditText, lastNameInputLayout,
          middleNameEditText, middleNameInputLayout, phoneEditText, phoneInputLayout,
          timezoneSpinner, timezoneTitle, toolbar, userTitle, userTitleSpinner);
    }
    // getResourceName turns the int id into its package:type/entry name, e.g. a missing
    // userTitleSpinner is reported with a name ending in ":id/userTitleSpinner" instead of a bare
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means the caller gets an exception and no binding, so code using the fields
    // never meets a null view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
