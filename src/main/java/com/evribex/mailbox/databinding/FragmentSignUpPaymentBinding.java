/*
 * Gives typed access to the 32 required views of the fragment_sign_up_payment layout, rooted at a
 * ScrollView. inflate loads the layout and passes its root to bind, which looks up every child by
 * id in a fixed order. Only when all are present does bind pass them to the private constructor,
 * in that same order. Card number and code use TextInputEditText; month, year, country and state
 * choices use Spinner; address, city, state and zip use AutoCapitalizeEditText. The first missing
 * id stops the lookups and is reported in the thrown exception.
 */
package com.evribex.mailbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.evribex.mailbox.R;
import com.evribex.mailbox.view.custom.AutoCapitalizeEditText;

/**
 * All 32 view fields are public and final, set once by the constructor and never null; the root is
 * private and reached through getRoot.
 */
public final class FragmentSignUpPaymentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Keeps the capitalised spelling of its id, R.id.SSNInputLayout; like countryInputLayout and
   * stateInputLayout it is a LinearLayout rather than a TextInputLayout.
   */
  @NonNull
  public final LinearLayout SSNInputLayout;

  /**
   * AutoCapitalizeEditText comes from the app's view.custom package; a layout view of another
   * class under this id fails in bind.
   */
  @NonNull
  public final AutoCapitalizeEditText addressEditText;

  @NonNull
  public final TextInputLayout addressInputLayout;

  /**
   * addressLayout and creditCardLayout are ConstraintLayouts found below the root; every other
   * field is looked up from the root too, not from within them.
   */
  @NonNull
  public final ConstraintLayout addressLayout;

  @NonNull
  public final TextView addressTitle;

  @NonNull
  public final TextInputEditText cardCodeEditText;

  @NonNull
  public final TextInputLayout cardCodeInputLayout;

  /**
   * cardDateError and usCitizenError are plain TextViews, bound like any other view; nothing here
   * shows or hides them.
   */
  @NonNull
  public final TextView cardDateError;

  @NonNull
  public final LinearLayout cardMonthLayout;

  /**
   * Month and year are each a Spinner paired with a separate LinearLayout field; both of each pair
   * must exist for bind to succeed.
   */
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

  @NonNull
  public final LinearLayout countryInputLayout;

  /**
   * countrySpinner and countryInputLayout are the only country views; unlike state there is no
   * text form.
   */
  @NonNull
  public final Spinner countrySpinner;

  @NonNull
  public final ConstraintLayout creditCardLayout;

  @NonNull
  public final TextView creditCardTitle;

  /**
   * noIsUsCitizen and yesIsUsCitizen are two separate RadioButton fields; this class holds no
   * group for them.
   */
  @NonNull
  public final RadioButton noIsUsCitizen;

  @NonNull
  public final TextView signUpPaymentNote;

  /**
   * State is bound in two forms, stateEditText with stateTextInputLayout and stateSpinner with
   * stateInputLayout. bind requires all four to exist in the layout, whichever one is shown.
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
   * textView and textView4 keep the generic ids they have in the layout; their field names say
   * nothing about their content.
   */
  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView usCitizenError;

  @NonNull
  public final RadioButton yesIsUsCitizen;

  @NonNull
  public final AutoCapitalizeEditText zipCodeEditText;

  @NonNull
  public final TextInputLayout zipCodeInputLayout;

  /**
   * Parameter order matches both the field assignments and the argument list in bind. Many
   * parameters share a type, such as the TextViews or the Spinners, so swapping two of them would
   * still compile but wire each field to the wrong view.
   */
  private FragmentSignUpPaymentBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout SSNInputLayout, @NonNull AutoCapitalizeEditText addressEditText,
      @NonNull TextInputLayout addressInputLayout, @NonNull ConstraintLayout addressLayout,
      @NonNull TextView addressTitle, @NonNull TextInputEditText cardCodeEditText,
      @NonNull TextInputLayout cardCodeInputLayout, @NonNull TextView cardDateError,
      @NonNull LinearLayout cardMonthLayout, @NonNull Spinner cardMonthSpinner,
      @NonNull TextInputEditText cardNumberEditText, @NonNull TextInputLayout cardNumberInputLayout,
      @NonNull LinearLayout cardYearLayout, @NonNull Spinner cardYearSpinner,
      @NonNull AutoCapitalizeEditText cityEditText, @NonNull TextInputLayout cityInputLayout,
      @NonNull LinearLayout countryInputLayout, @NonNull Spinner countrySpinner,
      @NonNull ConstraintLayout creditCardLayout, @NonNull TextView creditCardTitle,
      @NonNull RadioButton noIsUsCitizen, @NonNull TextView signUpPaymentNote,
      @NonNull AutoCapitalizeEditText stateEditText, @NonNull LinearLayout stateInputLayout,
      @NonNull Spinner stateSpinner, @NonNull TextInputLayout stateTextInputLayout,
      @NonNull TextView textView, @NonNull TextView textView4, @NonNull TextView usCitizenError,
      @NonNull RadioButton yesIsUsCitizen, @NonNull AutoCapitalizeEditText zipCodeEditText,
      @NonNull TextInputLayout zipCodeInputLayout) {
    this.rootView = rootView;
    this.SSNInputLayout = SSNInputLayout;
    this.addressEditText = addressEditText;
    this.addressInputLayout = addressInputLayout;
    this.addressLayout = addressLayout;
    this.addressTitle = addressTitle;
    this.cardCodeEditText = cardCodeEditText;
    this.cardCodeInputLayout = cardCodeInputLayout;
    this.cardDateError = cardDateError;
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
    this.creditCardTitle = creditCardTitle;
    this.noIsUsCitizen = noIsUsCitizen;
    this.signUpPaymentNote = signUpPaymentNote;
    this.stateEditText = stateEditText;
    this.stateInputLayout = stateInputLayout;
    this.stateSpinner = stateSpinner;
    this.stateTextInputLayout = stateTextInputLayout;
    this.textView = textView;
    this.textView4 = textView4;
    this.usCitizenError = usCitizenError;
    this.yesIsUsCitizen = yesIsUsCitizen;
    this.zipCodeEditText = zipCodeEditText;
    this.zipCodeInputLayout = zipCodeInputLayout;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignUpPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no parent layout params and stays unattached until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignUpPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here; attaching is done by hand below so that bind receives the
    // inflated root itself. A true attachToParent needs a non-null parent, since addView is called
    // on it.
    View root = inflater.inflate(R.layout.fragment_sign_up_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignUpPaymentBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id, which is reported below.
    int id;
    // id always holds the id of the lookup under way, so a break leaves the failing one in it.
    // Lookups run in a fixed order and stop at the first gap. If both cardMonthSpinner and
    // countrySpinner were missing, only cardMonthSpinner would be reported, because countrySpinner
    // is never reached.
    missingId: {
      id = R.id.SSNInputLayout;
      // findChildViewById returns a generic type, so assigning it casts; a view of some other
      // class under this id throws ClassCastException here instead of reaching the null check.
      LinearLayout SSNInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (SSNInputLayout == null) {
        break missingId;
      }

      id = R.id.addressEditText;
      AutoCapitalizeEditText addressEditText = ViewBindings.findChildViewById(rootView, id);
      if (addressEditText == null) {
        break missingId;
      }

      id = R.id.addressInputLayout;
      TextInputLayout addressInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressInputLayout == null) {
        break missingId;
      }

      id = R.id.addressLayout;
      ConstraintLayout addressLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressLayout == null) {
        break missingId;
      }

      id = R.id.addressTitle;
      TextView addressTitle = ViewBindings.findChildViewById(rootView, id);
      if (addressTitle == null) {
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

      id = R.id.cardMonthLayout;
      LinearLayout cardMonthLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardMonthLayout == null) {
        break missingId;
      }

      // Spinners are checked only for presence; their entries are not touched while binding.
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

      id = R.id.creditCardTitle;
      TextView creditCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (creditCardTitle == null) {
        break missingId;
      }

      id = R.id.noIsUsCitizen;
      RadioButton noIsUsCitizen = ViewBindings.findChildViewById(rootView, id);
      if (noIsUsCitizen == null) {
        break missingId;
      }

      id = R.id.signUpPaymentNote;
      TextView signUpPaymentNote = ViewBindings.findChildViewById(rootView, id);
      if (signUpPaymentNote == null) {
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

      // The id is us_citizen_error while the field is usCitizenError, so search the layout by the
      // snake_case id.
      id = R.id.us_citizen_error;
      TextView usCitizenError = ViewBindings.findChildViewById(rootView, id);
      if (usCitizenError == null) {
        break missingId;
      }

      id = R.id.yesIsUsCitizen;
      RadioButton yesIsUsCitizen = ViewBindings.findChildViewById(rootView, id);
      if (yesIsUsCitizen == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all 32 views were found.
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

      // The cast needs the layout root to be a ScrollView, otherwise ClassCastException is thrown;
      // arguments follow the constructor's parameter order exactly.
      return new FragmentSignUpPaymentBinding((ScrollView) rootView, SSNInputLayout,
          addressEditText, addressInputLayout, addressLayout, addressTitle, cardCodeEditText,
          cardCodeInputLayout, cardDateError, cardMonthLayout, cardMonthSpinner, cardNumberEditText,
          cardNumberInputLayout, cardYearLayout, cardYearSpinner, cityEditText, cityInputLayout,
          countryInputLayout, countrySpinner, creditCardLayout, creditCardTitle, noIsUsCitizen,
          signUpPaymentNote, stateEditText, stateInputLayout, stateSpinner, stateTextInputLayout,
          textView, textView4, usCitizenError, yesIsUsCitizen, zipCodeEditText, zipCodeInputLayout);
    }
    // getResourceName turns the failed id into its package:id/name form, so the
    // NullPointerException message names the exact view to restore in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
