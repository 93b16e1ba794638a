/*
 * Holds typed references to the views of the activity_change_credit_card layout, so callers read
 * fields instead of searching the view tree themselves. A caller gets an instance either from
 * inflate, which inflates the layout and hands its root to bind, or from bind on a view that is
 * already inflated. bind looks up each required id in a fixed order and passes every result to the
 * private constructor, which only stores them. If any lookup fails, no instance is built and a
 * NullPointerException names the first missing id. The fields are final, so a binding stays tied
 * to the one view tree it was built from.
 */
package com.evribex.mailbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.evribex.mailbox.R;
import com.evribex.mailbox.view.custom.AutoCapitalizeEditText;

/**
 * Implements ViewBinding so generic code can reach the layout's root through getRoot; every public
 * field below is non-null once an instance exists, because bind returns only after all 39 lookups
 * succeed.
 */
public final class ActivityChangeCreditCardBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the view passed to bind, cast to
   * ConstraintLayout, so the layout's top element must be a ConstraintLayout or bind fails with a
   * ClassCastException after the lookups.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A LinearLayout, unlike the TextInputLayout fields such as address1InputLayout, so
   * TextInputLayout methods like setError are not available through it.
   */
  @NonNull
  public final LinearLayout SSNInputLayout;

  @NonNull
  public final CheckBox acknowledgmentCheckBox;

  @NonNull
  public final TextView acknowledgmentTextView;

  /**
   * Typed as the custom AutoCapitalizeEditText; the generic lookup result is cast to this type
   * when assigned in bind, so a view of another class under this id makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final AutoCapitalizeEditText address1EditText;

  @NonNull
  public final TextInputLayout address1InputLayout;

  @NonNull
  public final AutoCapitalizeEditText address2EditText;

  @NonNull
  public final TextInputLayout address2InputLayout;

  @NonNull
  public final ConstraintLayout addressLayout;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final TextInputEditText cardCodeEditText;

  @NonNull
  public final TextInputLayout cardCodeInputLayout;

  @NonNull
  public final TextView cardDateError;

  @NonNull
  public final AutoCapitalizeEditText cardHolderNameEditText;

  @NonNull
  public final TextInputLayout cardHolderNameInputLayout;

  @NonNull
  public final LinearLayout cardMonthLayout;

  @NonNull
  public final Spinner cardMonthSpinner;

  @NonNull
  public final TextInputEditText cardNumberEditText;

  @NonNull
  public final TextInputLayout cardNumberInputLayout;

  @NonNull
  public final LinearLayout cardYearLayout;

  @NonNull
  public final Spinner cardYearSpinner;

  @NonNull
  public final AutoCapitalizeEditText cityEditText;

  @NonNull
  public final TextInputLayout cityInputLayout;

  /**
   * Like SSNInputLayout and stateInputLayout, a LinearLayout; its spinner, countrySpinner, is a
   * separate field found by its own id.
   */
  @NonNull
  public final LinearLayout countryInputLayout;

  @NonNull
  public final Spinner countrySpinner;

  @NonNull
  public final ConstraintLayout creditCardLayout;

  /**
   * noIsUsCitizen, yesIsUsCitizen and radioGroup are each found from the root, not through the
   * group, so bind does not check that the buttons sit inside radioGroup.
   */
  @NonNull
  public final RadioButton noIsUsCitizen;

  @NonNull
  public final RadioGroup radioGroup;

  /**
   * stateEditText and stateSpinner must both exist in the inflated tree for bind to succeed; id
   * lookup also finds hidden or gone views, so visibility plays no part in binding.
   */
  @NonNull
  public final AutoCapitalizeEditText stateEditText;

  @NonNull
  public final LinearLayout stateInputLayout;

  @NonNull
  public final Spinner stateSpinner;

  @NonNull
  public final TextInputLayout stateTextInputLayout;

  /**
   * Bound from R.id.terms_check_box, not from an id spelled like this field, so searching the
   * layout for termsCheckBox will not find it.
   */
  @NonNull
  public final CheckBox termsCheckBox;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView usCitizenError;

  @NonNull
  public final RadioButton yesIsUsCitizen;

  @NonNull
  public final AutoCapitalizeEditText zipCodeEditText;

  @NonNull
  public final TextInputLayout zipCodeInputLayout;

  /**
   * Private so instances come only from bind, which has already checked every argument for null;
   * it stores each reference without further checks.
   */
  private ActivityChangeCreditCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout SSNInputLayout, @NonNull CheckBox acknowledgmentCheckBox,
      @NonNull TextView acknowledgmentTextView, @NonNull AutoCapitalizeEditText address1EditText,
      @NonNull TextInputLayout address1InputLayout,
      @NonNull AutoCapitalizeEditText address2EditText,
      @NonNull TextInputLayout address2InputLayout, @NonNull ConstraintLayout addressLayout,
      @NonNull AppBarLayout appbar, @NonNull TextInputEditText cardCodeEditText,
      @NonNull TextInputLayout cardCodeInputLayout, @NonNull TextView cardDateError,
      @NonNull AutoCapitalizeEditText cardHolderNameEditText,
      @NonNull TextInputLayout cardHolderNameInputLayout, @NonNull LinearLayout cardMonthLayout,
      @NonNull Spinner cardMonthSpinner, @NonNull TextInputEditText cardNumberEditText,
      @NonNull TextInputLayout cardNumberInputLayout, @NonNull LinearLayout cardYearLayout,
      @NonNull Spinner cardYearSpinner, @NonNull AutoCapitalizeEditText cityEditText,
      @NonNull TextInputLayout cityInputLayout, @NonNull LinearLayout countryInputLayout,
      @NonNull Spinner countrySpinner, @NonNull ConstraintLayout creditCardLayout,
      @NonNull RadioButton noIsUsCitizen, @NonNull RadioGroup radioGroup,
      @NonNull AutoCapitalizeEditText stateEditText, @NonNull LinearLayout stateInputLayout,
      @NonNull Spinner stateSpinner, @NonNull TextInputLayout stateTextInputLayout,
      @NonNull CheckBox termsCheckBox, @NonNull TextView textView, @NonNull TextView textView4,
      @NonNull Toolbar toolbar, @NonNull TextView usCitizenError,
      @NonNull RadioButton yesIsUsCitizen, @NonNull AutoCapitalizeEditText zipCodeEditText,
      @NonNull TextInputLayout zipCodeInputLayout) {
    this.rootView = rootView;
    this.SSNInputLayout = SSNInputLayout;
    this.acknowledgmentCheckBox = acknowledgmentCheckBox;
    this.acknowledgmentTextView = acknowledgmentTextView;
    this.address1EditText = address1EditText;
    this.address1InputLayout = address1InputLayout;
    this.address2EditText = address2EditText;
    this.address2InputLayout = address2InputLayout;
    this.addressLayout = addressLayout;
    this.appbar = appbar;
    this.cardCodeEditText = cardCodeEditText;
    this.cardCodeInputLayout = cardCodeInputLayout;
    this.cardDateError = cardDateError;
    this.cardHolderNameEditText = cardHolderNameEditText;
    this.cardHolderNameInputLayout = cardHolderNameInputLayout;
    this.cardMonthLayout = cardMonthLayout;
    this.cardMonthSpinner = cardMonthSpinner;
    this.cardNumberEditText = cardNumberEditText;
    this.cardNumberInputLayout = cardNumberInputLayout;
    this.cardYearLayout = cardYearLayout;
    this.cardYearSpinner = cardYearSpinner;
    this.cityEditText = cityEditText;
    this.cityInputLayout = cityInputLayout;
    this.countryInputLayout = countryInputLayout;
    this.countrySpinner = countrySpinner;
    this.creditCardLayout = creditCardLayout;
    this.noIsUsCitizen = noIsUsCitizen;
    this.radioGroup = radioGroup;
    this.stateEditText = stateEditText;
    this.stateInputLayout = stateInputLayout;
    this.stateSpinner = stateSpinner;
    this.stateTextInputLayout = stateTextInputLayout;
    this.termsCheckBox = termsCheckBox;
    this.textView = textView;
    this.textView4 = textView4;
    this.toolbar = toolbar;
    this.usCitizenError = usCitizenError;
    this.yesIsUsCitizen = yesIsUsCitizen;
    this.zipCodeEditText = zipCodeEditText;
    this.zipCodeInputLayout = zipCodeInputLayout;
  }

  /**
   * Returns the root passed to bind on every call; all public fields are views that were found
   * beneath it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a container
   * and the caller must place the returned root itself.
   */
  @NonNull
  public static ActivityChangeCreditCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always calls LayoutInflater.inflate with attachToRoot false and adds the root itself when
   * attachToParent is true; passing parent still lets the inflater build layout params for the
   * root. parent must be non-null whenever attachToParent is true, because addView is called on it
   * directly.
   */
  @NonNull
  public static ActivityChangeCreditCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_change_credit_card, parent, false);
    // Adding after inflation keeps root as the new layout's root; had the inflater attached it,
    // inflate would have returned parent instead.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing id throws only after the root has already been
    // added to parent.
    return bind(root);
  }

  /**
   * Lookups run in field order, so when several views are missing only the first in that order is
   * reported; with cardMonthSpinner and zipCodeInputLayout both absent, the message names
   * cardMonthSpinner.
   */
  @NonNull
  public static ActivityChangeCreditCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The block ends in a return, so breaking out of it is the only way to reach the throw below.
    missingId: {
      // id is reassigned before each lookup so that, on break, it already holds the id that
      // failed.
      id = R.id.SSNInputLayout;
      LinearLayout SSNInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (SSNInputLayout == null) {
        break missingId;
      }

      id = R.id.acknowledgmentCheckBox;
      CheckBox acknowledgmentCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (acknowledgmentCheckBox == null) {
        break missingId;
      }

      id = R.id.acknowledgmentTextView;
      TextView acknowledgmentTextView = ViewBindings.findChildViewById(rootView, id);
      if (acknowledgmentTextView == null) {
        break missingId;
      }

      id = R.id.address1EditText;
      AutoCapitalizeEditText address1EditText = ViewBindings.findChildViewById(rootView, id);
      if (address1EditText == null) {
        break missingId;
      }

      id = R.id.address1InputLayout;
      TextInputLayout address1InputLayout = ViewBindings.findChildViewById(rootView, id);
      if (address1InputLayout == null) {
        break missingId;
      }

      id = R.id.address2EditText;
      AutoCapitalizeEditText address2EditText = ViewBindings.findChildViewById(rootView, id);
      if (address2EditText == null) {
        break missingId;
      }

      id = R.id.address2InputLayout;
      TextInputLayout address2InputLayout = ViewBindings.findChildViewById(rootView, id);
      if (address2InputLayout == null) {
        break missingId;
      }

      id = R.id.addressLayout;
      ConstraintLayout addressLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressLayout == null) {
        break missingId;
      }

      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.cardCodeEditText;
      TextInputEditText cardCodeEditText = ViewBindings.findChildViewById(rootView, id);
      if (cardCodeEditText == null) {
        break missingId;
      }

      id = R.id.cardCodeInputLayout;
      TextInputLayout cardCodeInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardCodeInputLayout == null) {
        break missingId;
      }

      id = R.id.cardDateError;
      TextView cardDateError = ViewBindings.findChildViewById(rootView, id);
      if (cardDateError == null) {
        break missingId;
      }

      id = R.id.cardHolderNameEditText;
      AutoCapitalizeEditText cardHolderNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (cardHolderNameEditText == null) {
        break missingId;
      }

      id = R.id.cardHolderNameInputLayout;
      TextInputLayout cardHolderNameInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardHolderNameInputLayout == null) {
        break missingId;
      }

      id = R.id.cardMonthLayout;
      LinearLayout cardMonthLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardMonthLayout == null) {
        break missingId;
      }

      id = R.id.cardMonthSpinner;
      Spinner cardMonthSpinner = ViewBindings.findChildViewById(rootView, id);
      if (cardMonthSpinner == null) {
        break missingId;
      }

      id = R.id.cardNumberEditText;
      TextInputEditText cardNumberEditText = ViewBindings.findChildViewById(rootView, id);
      if (cardNumberEditText == null) {
        break missingId;
      }

      id = R.id.cardNumberInputLayout;
      TextInputLayout cardNumberInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardNumberInputLayout == null) {
        break missingId;
      }

      id = R.id.cardYearLayout;
      LinearLayout cardYearLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardYearLayout == null) {
        break missingId;
      }

      id = R.id.cardYearSpinner;
      Spinner cardYearSpinner = ViewBindings.findChildViewById(rootView, id);
      if (cardYearSpinner == null) {
        break missingId;
      }

      id = R.id.cityEditText;
      AutoCapitalizeEditText cityEditText = ViewBindings.findChildViewById(rootView, id);
      if (cityEditText == null) {
        break missingId;
      }

      id = R.id.cityInputLayout;
      TextInputLayout cityInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (cityInputLayout == null) {
        break missingId;
      }

      id = R.id.countryInputLayout;
      LinearLayout countryInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (countryInputLayout == null) {
        break missingId;
      }

      id = R.id.countrySpinner;
      Spinner countrySpinner = ViewBindings.findChildViewById(rootView, id);
      if (countrySpinner == null) {
        break missingId;
      }

      id = R.id.creditCardLayout;
      ConstraintLayout creditCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (creditCardLayout == null) {
        break missingId;
      }

      id = R.id.noIsUsCitizen;
      RadioButton noIsUsCitizen = ViewBindings.findChildViewById(rootView, id);
      if (noIsUsCitizen == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.stateEditText;
      AutoCapitalizeEditText stateEditText = ViewBindings.findChildViewById(rootView, id);
      if (stateEditText == null) {
        break missingId;
      }

      id = R.id.stateInputLayout;
      LinearLayout stateInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateInputLayout == null) {
        break missingId;
      }

      id = R.id.stateSpinner;
      Spinner stateSpinner = ViewBindings.findChildViewById(rootView, id);
      if (stateSpinner == null) {
        break missingId;
      }

      id = R.id.stateTextInputLayout;
      TextInputLayout stateTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateTextInputLayout == null) {
        break missingId;
      }

      // The id is terms_check_box while the field is termsCheckBox; renaming either side means
      // updating this lookup.
      id = R.id.terms_check_box;
      CheckBox termsCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (termsCheckBox == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.usCitizenError;
      TextView usCitizenError = ViewBindings.findChildViewById(rootView, id);
      if (usCitizenError == null) {
        break missingId;
      }

      id = R.id.yesIsUsCitizen;
      RadioButton yesIsUsCitizen = ViewBindings.findChildViewById(rootView, id);
      if (yesIsUsCitizen == null) {
        break missingId;
      }

      id = R.id.zipCodeEditText;
      AutoCapitalizeEditText zipCodeEditText = ViewBindings.findChildViewById(rootView, id);
      if (zipCodeEditText == null) {
        break missingId;
      }

      id = R.id.zipCodeInputLayout;
      TextInputLayout zipCodeInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (zipCodeInputLayout == null) {
        break missingId;
      }

      // rootView is cast only here, after all lookups, so a root that is not a ConstraintLayout
      // surfaces as ClassCastException rather than as the missing-view error.
      return new ActivityChangeCreditCardBinding((ConstraintLayout) rootView, SSNInputLayout,
          acknowledgmentCheckBox, acknowledgmentTextView, address1EditText, address1InputLayout,
          address2EditText, address2InputLayout, addressLayout, appbar, cardCodeEditText,
          cardCodeInputLayout, cardDateError, cardHolderNameEditText, cardHolderNameInputLayout,
          cardMonthLayout, cardMonthSpinner, cardNumberEditText, cardNumberInputLayout,
          cardYearLayout, cardYearSpinner, cityEditText, cityInputLayout, countryInputLayout,
          countrySpinner, creditCardLayout, noIsUsCitizen, radioGroup, stateEditText,
          stateInputLayout, stateSpinner, stateTextInputLayout, termsCheckBox, textView, textView4,
          toolbar, usCitizenError, yesIsUsCitizen, zipCodeEditText, zipCodeInputLayout);
    }
    // getResourceName turns the int id into its full resource name of package, type and entry for
    // a readable message; this local may share the block label's name because Java keeps labels
    // and variables in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and inflate never check the result
    // for null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
