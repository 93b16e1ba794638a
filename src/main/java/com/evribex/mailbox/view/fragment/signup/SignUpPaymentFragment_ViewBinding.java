/*
 * Connects each @BindView field of SignUpPaymentFragment to its view in the inflated layout and
 * disconnects them again. The constructor runs when the fragment calls ButterKnife.bind, and it
 * looks up each id in the given root view with findRequiredViewAsType, which fails if the id is
 * absent or holds a different view type. The fragment keeps this object as its Unbinder and calls
 * unbind from onDestroyView.
 */
package com.evribex.mailbox.view.fragment.signup;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.evribex.mailbox.R;

public class SignUpPaymentFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields were filled; it is set to null on unbind so that a second unbind can
   * be detected.
   */
  private SignUpPaymentFragment target;

  public SignUpPaymentFragment_ViewBinding(SignUpPaymentFragment target, View source) {
    this.target = target;

    target.countrySpinner = Utils.findRequiredViewAsType(source, R.id.countrySpinner, "field 'countrySpinner'", Spinner.class);
    target.addressEditText = Utils.findRequiredViewAsType(source, R.id.addressEditText, "field 'addressEditText'", TextInputEditText.class);
    target.addressInputLayout = Utils.findRequiredViewAsType(source, R.id.addressInputLayout, "field 'addressInputLayout'", TextInputLayout.class);
    target.cityEditText = Utils.findRequiredViewAsType(source, R.id.cityEditText, "field 'cityEditText'", TextInputEditText.class);
    target.cityInputLayout = Utils.findRequiredViewAsType(source, R.id.cityInputLayout, "field 'cityInputLayout'", TextInputLayout.class);
    target.stateSpinner = Utils.findRequiredViewAsType(source, R.id.stateSpinner, "field 'stateSpinner'", Spinner.class);
    target.stateInputLayout = Utils.findRequiredViewAsType(source, R.id.stateInputLayout, "field 'stateInputLayout'", LinearLayout.class);
    target.stateEditText = Utils.findRequiredViewAsType(source, R.id.stateEditText, "field 'stateEditText'", TextInputEditText.class);
    target.stateTextInputLayout = Utils.findRequiredViewAsType(source, R.id.stateTextInputLayout, "field 'stateTextInputLayout'", TextInputLayout.class);
    target.zipCodeEditText = Utils.findRequiredViewAsType(source, R.id.zipCodeEditText, "field 'zipCodeEditText'", TextInputEditText.class);
    target.zipCodeInputLayout = Utils.findRequiredViewAsType(source, R.id.zipCodeInputLayout, "field 'zipCodeInputLayout'", TextInputLayout.class);
    target.yesIsUsCitizen = Utils.findRequiredViewAsType(source, R.id.yesIsUsCitizen, "field 'yesIsUsCitizen'", RadioButton.class);
    target.noIsUsCitizen = Utils.findRequiredViewAsType(source, R.id.noIsUsCitizen, "field 'noIsUsCitizen'", RadioButton.class);
    target.cardNumberEditText = Utils.findRequiredViewAsType(source, R.id.cardNumberEditText, "field 'cardNumberEditText'", TextInputEditText.class);
    target.cardNumberInputLayout = Utils.findRequiredViewAsType(source, R.id.cardNumberInputLayout, "field 'cardNumberInputLayout'", TextInputLayout.class);
    target.cardMonthSpinner = Utils.findRequiredViewAsType(source, R.id.cardMonthSpinner, "field 'cardMonthSpinner'", Spinner.class);
    target.cardYearSpinner = Utils.findRequiredViewAsType(source, R.id.cardYearSpinner, "field 'cardYearSpinner'", Spinner.class);
    target.cardCodeEditText = Utils.findRequiredViewAsType(source, R.id.cardCodeEditText, "field 'cardCodeEditText'", TextInputEditText.class);
    target.cardCodeInputLayout = Utils.findRequiredViewAsType(source, R.id.cardCodeInputLayout, "field 'cardCodeInputLayout'", TextInputLayout.class);
    target.cardDateError = Utils.findRequiredViewAsType(source, R.id.cardDateError, "field 'cardDateError'", TextView.class);
    target.signUpPaymentNote = Utils.findRequiredViewAsType(source, R.id.signUpPaymentNote, "field 'signUpPaymentNote'", TextView.class);
  }

  @Override
  public void unbind() {
    SignUpPaymentFragment target = this.target;
    // A second unbind throws instead of silently clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every view reference lets the destroyed view hierarchy be collected while the
    // fragment itself lives on; any fragment code that touches these fields afterwards sees null.
    target.countrySpinner = null;
    target.addressEditText = null;
    target.addressInputLayout = null;
    target.cityEditText = null;
    target.cityInputLayout = null;
    target.stateSpinner = null;
    target.stateInputLayout = null;
    target.stateEditText = null;
    target.stateTextInputLayout = null;
    target.zipCodeEditText = null;
    target.zipCodeInputLayout = null;
    target.yesIsUsCitizen = null;
    target.noIsUsCitizen = null;
    target.cardNumberEditText = null;
    target.cardNumberInputLayout = null;
    target.cardMonthSpinner = null;
    target.cardYearSpinner = null;
    target.cardCodeEditText = null;
    target.cardCodeInputLayout = null;
    target.cardDateError = null;
    target.signUpPaymentNote = null;
  }
}
