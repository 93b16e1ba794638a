/*
 * Looks up the views of an address form inside a given root view, stores each one in a field of an
 * UspsAddressViewHolder, and clears those fields again on request. The constructor does every
 * lookup at once, so every id listed must exist under source. Both methods share one piece of
 * state, the target field. The constructor sets it, and unbind uses it once and then nulls it, so
 * binding must come before unbinding and unbind may succeed only once per instance.
 */
package com.evribex.mailbox.view.custom;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.evribex.mailbox.R;

/**
 * Implementing Unbinder lets a caller that holds only the interface release the view references
 * later.
 */
public class UspsAddressViewHolder_ViewBinding implements Unbinder {
  /**
   * This is the holder whose fields get filled. It becomes null after unbind, which is how a
   * second unbind call is detected.
   */
  private UspsAddressViewHolder target;

  /**
   * Source must be the root view that contains all the listed ids. If a view is missing or has
   * another type, the lookup throws, and the holder keeps whatever fields were already assigned
   * above the failing line.
   */
  public UspsAddressViewHolder_ViewBinding(UspsAddressViewHolder target, View source) {
    this.target = target;

    // The string argument only names the field in the error message raised when this lookup fails;
    // it plays no part in finding the view.
    target.addressHeaderLayout = Utils.findRequiredViewAsType(source, R.id.addressHeaderLayout, "field 'addressHeaderLayout'", ConstraintLayout.class);
    target.addressTitle = Utils.findRequiredViewAsType(source, R.id.addressTitle, "field 'addressTitle'", TextView.class);
    target.expandArrow = Utils.findRequiredViewAsType(source, R.id.expandArrow, "field 'expandArrow'", ImageView.class);
    target.inputConstraintLayout = Utils.findRequiredViewAsType(source, R.id.inputConstraintLayout, "field 'inputConstraintLayout'", ConstraintLayout.class);
    target.countrySpinner = Utils.findRequiredViewAsType(source, R.id.countrySpinner, "field 'countrySpinner'", Spinner.class);
    target.countryInputLayout = Utils.findRequiredViewAsType(source, R.id.countryInputLayout, "field 'countryInputLayout'", LinearLayout.class);
    target.address1EditText = Utils.findRequiredViewAsType(source, R.id.address1EditText, "field 'address1EditText'", TextInputEditText.class);
    target.address1InputLayout = Utils.findRequiredViewAsType(source, R.id.address1InputLayout, "field 'address1InputLayout'", TextInputLayout.class);
    target.address2EditText = Utils.findRequiredViewAsType(source, R.id.address2EditText, "field 'address2EditText'", TextInputEditText.class);
    target.address2InputLayout = Utils.findRequiredViewAsType(source, R.id.address2InputLayout, "field 'address2InputLayout'", TextInputLayout.class);
    target.cityEditText = Utils.findRequiredViewAsType(source, R.id.cityEditText, "field 'cityEditText'", TextInputEditText.class);
    target.cityInputLayout = Utils.findRequiredViewAsType(source, R.id.cityInputLayout, "field 'cityInputLayout'", TextInputLayout.class);
    target.stateSpinner = Utils.findRequiredViewAsType(source, R.id.stateSpinner, "field 'stateSpinner'", Spinner.class);
    target.stateInputLayout = Utils.findRequiredViewAsType(source, R.id.stateInputLayout, "field 'stateInputLayout'", LinearLayout.class);
    target.stateEditText = Utils.findRequiredViewAsType(source, R.id.stateEditText, "field 'stateEditText'", TextInputEditText.class);
    target.stateTextInputLayout = Utils.findRequiredViewAsType(source, R.id.stateTextInputLayout, "field 'stateTextInputLayout'", TextInputLayout.class);
    target.zipCodeEditText = Utils.findRequiredViewAsType(source, R.id.zipCodeEditText, "field 'zipCodeEditText'", TextInputEditText.class);
    target.zipCodeInputLayout = Utils.findRequiredViewAsType(source, R.id.zipCodeInputLayout, "field 'zipCodeInputLayout'", TextInputLayout.class);
    target.phoneEditText = Utils.findRequiredViewAsType(source, R.id.phoneEditText, "field 'phoneEditText'", TextInputEditText.class);
    target.phoneInputLayout = Utils.findRequiredViewAsType(source, R.id.phoneInputLayout, "field 'phoneInputLayout'", TextInputLayout.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    target.yesIsUsCitizen = Utils.findRequiredViewAsType(source, R.id.yesIsUsCitizen, "field 'yesIsUsCitizen'", RadioButton.class);
    target.noIsUsCitizen = Utils.findRequiredViewAsType(source, R.id.noIsUsCitizen, "field 'noIsUsCitizen'", RadioButton.class);
    // The holder's field must be named exactly SSNInputLayout, with this capitalization, for the
    // assignment to compile.
    target.SSNInputLayout = Utils.findRequiredViewAsType(source, R.id.SSNInputLayout, "field 'SSNInputLayout'", LinearLayout.class);
    target.businessRegisteredCheckbox = Utils.findRequiredViewAsType(source, R.id.businessRegisteredCheckbox, "field 'businessRegisteredCheckbox'", CheckBox.class);
  }

  @Override
  public void unbind() {
    // The field is copied to a local first, so it can be cleared before the holder's fields are
    // nulled.
    UspsAddressViewHolder target = this.target;
    // A repeated call fails loudly with IllegalStateException instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field first means this binding no longer keeps the holder reachable, even if a
    // later line were to throw.
    this.target = null;

    // Each field set in the constructor is nulled below, so the holder stops referencing the
    // views. A field added to the constructor needs a matching line here, or its view stays
    // referenced after unbind.
    target.addressHeaderLayout = null;
    target.addressTitle = null;
    target.expandArrow = null;
    target.inputConstraintLayout = null;
    target.countrySpinner = null;
    target.countryInputLayout = null;
    target.address1EditText = null;
    target.address1InputLayout = null;
    target.address2EditText = null;
    target.address2InputLayout = null;
    target.cityEditText = null;
    target.cityInputLayout = null;
    target.stateSpinner = null;
    target.stateInputLayout = null;
    target.stateEditText = null;
    target.stateTextInputLayout = null;
    target.zipCodeEditText = null;
    target.zipCodeInputLayout = null;
    target.phoneEditText = null;
    target.phoneInputLayout = null;
    target.textView = null;
    target.yesIsUsCitizen = null;
    target.noIsUsCitizen = null;
    target.SSNInputLayout = null;
    target.businessRegisteredCheckbox = null;
  }
}
