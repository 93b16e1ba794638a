/*
 * Gives typed access to the views of the add-alias screen layout, so callers reach them without
 * repeated id lookups. Either inflate overload turns R.layout.activity_add_user_alias into a view
 * tree and passes it to bind. bind finds every required child id under that root, casts the root
 * to ConstraintLayout and hands all seventeen views to the private constructor. The fields are
 * final and set only there, so a returned instance always holds every view. A tree lacking any
 * listed id makes bind throw, and no partial binding is ever returned.
 */
package com.evribex.mailbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.evribex.mailbox.R;
import com.evribex.mailbox.view.custom.AutoCapitalizeEditText;

/**
 * An instance belongs to one inflated tree: its fields point into that tree, so inflating again
 * yields a new binding rather than refreshing this one.
 */
public final class ActivityAddUserAliasBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot with the ConstraintLayout type that bind casts the
   * root to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView aliasTitle;

  @NonNull
  public final Spinner aliasTitleSpinner;

  @NonNull
  public final RadioGroup aliasTypeRadioGroup;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final RadioButton businessAlias;

  @NonNull
  public final AutoCapitalizeEditText businessAliasEditText;

  @NonNull
  public final TextInputLayout businessAliasInputLayout;

  @NonNull
  public final ConstraintLayout businessAliasLayout;

  @NonNull
  public final AutoCapitalizeEditText firstNameEditText;

  @NonNull
  public final TextInputLayout firstNameInputLayout;

  @NonNull
  public final RadioButton individualAlias;

  @NonNull
  public final ConstraintLayout individualAliasLayout;

  @NonNull
  public final AutoCapitalizeEditText lastNameEditText;

  @NonNull
  public final TextInputLayout lastNameInputLayout;

  @NonNull
  public final AutoCapitalizeEditText middleNameEditText;

  @NonNull
  public final TextInputLayout middleNameInputLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so bind is the only way to build an instance; it stores the arguments unchecked and
   * relies on bind having already rejected any missing view.
   */
  private ActivityAddUserAliasBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView aliasTitle, @NonNull Spinner aliasTitleSpinner,
      @NonNull RadioGroup aliasTypeRadioGroup, @NonNull AppBarLayout appbar,
      @NonNull RadioButton businessAlias, @NonNull AutoCapitalizeEditText businessAliasEditText,
      @NonNull TextInputLayout businessAliasInputLayout,
      @NonNull ConstraintLayout businessAliasLayout,
      @NonNull AutoCapitalizeEditText firstNameEditText,
      @NonNull TextInputLayout firstNameInputLayout, @NonNull RadioButton individualAlias,
      @NonNull ConstraintLayout individualAliasLayout,
      @NonNull AutoCapitalizeEditText lastNameEditText,
      @NonNull TextInputLayout lastNameInputLayout,
      @NonNull AutoCapitalizeEditText middleNameEditText,
      @NonNull TextInputLayout middleNameInputLayout, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.aliasTitle = aliasTitle;
    this.aliasTitleSpinner = aliasTitleSpinner;
    this.aliasTypeRadioGroup = aliasTypeRadioGroup;
    this.appbar = appbar;
    this.businessAlias = businessAlias;
    this.businessAliasEditText = businessAliasEditText;
    this.businessAliasInputLayout = businessAliasInputLayout;
    this.businessAliasLayout = businessAliasLayout;
    this.firstNameEditText = firstNameEditText;
    this.firstNameInputLayout = firstNameInputLayout;
    this.individualAlias = individualAlias;
    this.individualAliasLayout = individualAliasLayout;
    this.lastNameEditText = lastNameEditText;
    this.lastNameInputLayout = lastNameInputLayout;
    this.middleNameEditText = middleNameEditText;
    this.middleNameInputLayout = middleNameInputLayout;
    this.toolbar = toolbar;
  }

  /**
   * Returns the same root that bind received, so callers can display or attach the tree whose
   * children the fields refer to.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attaching; with no parent, LayoutInflater has nothing to build
   * layout parameters from, so the root's own layout attributes in the XML are not applied.
   */
  @NonNull
  public static ActivityAddUserAliasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddUserAliasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is wanted, so the returned view is the
    // layout's root and not parent; parent still supplies layout parameters, and addView then
    // attaches it by hand. When attachToParent is true, parent must not be null, since addView is
    // called on it.
    View root = inflater.inflate(R.layout.activity_add_user_alias, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attaching, so a missing view throws with the root already added to
    // parent.
    return bind(root);
  }

  /**
   * Precondition: rootView must hold all seventeen ids and must itself be a ConstraintLayout;
   * otherwise the cast in the return throws ClassCastException, but only after every lookup has
   * passed.
   */
  @NonNull
  public static ActivityAddUserAliasBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // with its id, which is then reported.
    int id;
    missingId: {
      // The checking order fixes which id is reported when several are absent: with both
      // aliasTitle and toolbar gone, the message names aliasTitle, which is checked first.
      id = R.id.aliasTitle;
      TextView aliasTitle = ViewBindings.findChildViewById(rootView, id);
      if (aliasTitle == null) {
        break missingId;
      }

      id = R.id.aliasTitleSpinner;
      Spinner aliasTitleSpinner = ViewBindings.findChildViewById(rootView, id);
      if (aliasTitleSpinner == null) {
        break missingId;
      }

      id = R.id.aliasTypeRadioGroup;
      RadioGroup aliasTypeRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (aliasTypeRadioGroup == null) {
        break missingId;
      }

      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.businessAlias;
      RadioButton businessAlias = ViewBindings.findChildViewById(rootView, id);
      if (businessAlias == null) {
        break missingId;
      }

      id = R.id.businessAliasEditText;
      AutoCapitalizeEditText businessAliasEditText = ViewBindings.findChildViewById(rootView, id);
      if (businessAliasEditText == null) {
        break missingId;
      }

      id = R.id.businessAliasInputLayout;
      TextInputLayout businessAliasInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (businessAliasInputLayout == null) {
        break missingId;
      }

      id = R.id.businessAliasLayout;
      ConstraintLayout businessAliasLayout = ViewBindings.findChildViewById(rootView, id);
      if (businessAliasLayout == null) {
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

      id = R.id.individualAlias;
      RadioButton individualAlias = ViewBindings.findChildViewById(rootView, id);
      if (individualAlias == null) {
        break missingId;
      }

      id = R.id.individualAliasLayout;
      ConstraintLayout individualAliasLayout = ViewBindings.findChildViewById(rootView, id);
      if (individualAliasLayout == null) {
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

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned a view, so every @NonNull field receives
      // a real reference.
      return new ActivityAddUserAliasBinding((ConstraintLayout) rootView, aliasTitle,
          aliasTitleSpinner, aliasTypeRadioGroup, appbar, businessAlias, businessAliasEditText,
          businessAliasInputLayout, businessAliasLayout, firstNameEditText, firstNameInputLayout,
          individualAlias, individualAliasLayout, lastNameEditText, lastNameInputLayout,
          middleNameEditText, middleNameInputLayout, toolbar);
    }
    // getResourceName turns the int id into a package:type/entry name, so a missing toolbar is
    // reported as something ending in ":id/toolbar" rather than as a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // The caller gets an exception and no binding, so code using the fields never sees a null
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
