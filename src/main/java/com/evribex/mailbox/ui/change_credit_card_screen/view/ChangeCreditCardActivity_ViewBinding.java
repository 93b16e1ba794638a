/*
 * Looks up each widget of the credit-card screen by resource id and stores it in the matching
 * field of the activity. Later it sets those fields back to null. The one-argument constructor
 * uses the window's decor view as the search root and passes it to the two-argument constructor,
 * which does every lookup. After construction, unbind may run once; a second call throws. The
 * activity's fields are therefore usable only between construction and unbind.
 */
package com.evribex.mailbox.ui.change_credit_card_screen.view;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.evribex.mailbox.R;

public class ChangeCreditCardActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled and cleared; it becomes null after unbind, which marks the
   * binding as cleared.
   */
  private ChangeCreditCardActivity target;

  public ChangeCreditCardActivity_ViewBinding(ChangeCreditCardActivity target) {
    // The decor view is the root of the whole window, so the activity's layout must already be
    // set; otherwise the required lookups find nothing and construction fails.
    this(target, target.getWindow().getDecorView());
  }

  public ChangeCreditCardActivity_ViewBinding(ChangeCreditCardActivity target, View source) {
    this.target = target;

    // Each lookup searches the source view for the id and casts the result to the given class. If
    // the view is absent or has another type, it throws with the quoted field description in the
    // message, so removing or retyping any of these ids in the layout breaks construction.
    target.cardHolderNameEditText = Utils.findRequiredViewAsType(source, R.id.cardHolderNameEditText, "field 'cardHolderNameEditText'", TextInputEditText.class);
    target.cardHolderNameInputLayout = Utils.findRequiredViewAsType(source, R.id.cardHolderNameInputLayout, "field 'cardHolderNameInputLayout'", TextInputLayout.class);
    target.cardNumberEditText = Utils.findRequiredViewAsType(source, R.id.cardNumberEditText, "field 'cardNumberEditText'", TextInputEditText.class);
    target.cardNumberInputLayout = Utils.findRequiredViewAsType(source, R.id.cardNumberInputLayout, "field 'cardNumberInputLayout'", TextInputLayout.class);
    target.cardMonthSpinner = Utils.findRequiredViewAsType(source, R.id.cardMonthSpinner, "field 'cardMonthSpinner'", Spinner.class);
    target.cardMonthLayout = Utils.findRequiredViewAsType(source, R.id.cardMonthLayout, "field 'cardMonthLayout'", LinearLayout.class);
    target.cardYearSpinner = Utils.findRequiredViewAsType(source, R.id.cardYearSpinner, "field 'cardYearSpinner'", Spinner.class);
    target.cardYearLayout = Utils.findRequiredViewAsType(source, R.id.cardYearLayout, "field 'cardYearLayout'", LinearLayout.class);
    target.cardCodeEditText = Utils.findRequiredViewAsType(source, R.id.cardCodeEditText, "field 'cardCodeEditText'", TextInputEditText.class);
    target.cardCodeInputLayout = Utils.findRequiredViewAsType(source, R.id.cardCodeInputLayout, "field 'cardCodeInputLayout'", TextInputLayout.class);
    target.cardDateError = Utils.findRequiredViewAsType(source, R.id.cardDateError, "field 'cardDateError'", TextView.class);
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
    // The field name and the id differ in letter case (ssn vs SSN), so renaming either side must
    // keep this pairing.
    target.ssnInputLayout = Utils.findRequiredViewAsType(source, R.id.SSNInputLayout, "field 'ssnInputLayout'", LinearLayout.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.yesIsUsCitizen = Utils.findRequiredViewAsType(source, R.id.yesIsUsCitizen, "field 'yesIsUsCitizen'", RadioButton.class);
    target.noIsUsCitizen = Utils.findRequiredViewAsType(source, R.id.noIsUsCitizen, "field 'noIsUsCitizen'", RadioButton.class);
    target.stateEditText = Utils.findRequiredViewAsType(source, R.id.stateEditText, "field 'stateEditText'", TextInputEditText.class);
    target.stateTextInputLayout = Utils.findRequiredViewAsType(source, R.id.stateTextInputLayout, "field 'stateTextInputLayout'", TextInputLayout.class);
    target.zipCodeEditText = Utils.findRequiredViewAsType(source, R.id.zipCodeEditText, "field 'zipCodeEditText'", TextInputEditText.class);
    target.zipCodeInputLayout = Utils.findRequiredViewAsType(source, R.id.zipCodeInputLayout, "field 'zipCodeInputLayout'", TextInputLayout.class);
    // The field is called checkbox but is bound to the terms_check_box id; the two names are
    // linked only here.
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.terms_check_box, "field 'checkbox'", CheckBox.class);
    target.usCitizenError = Utils.findRequiredViewAsType(source, R.id.usCitizenError, "field 'usCitizenError'", TextView.class);
    target.acknowledgmentTextView = Utils.findRequiredViewAsType(source, R.id.acknowledgmentTextView, "field 'acknowledgmentTextView'", TextView.class);
    target.acknowledgmentCheckBox = Utils.findRequiredViewAsType(source, R.id.acknowledgmentCheckBox, "field 'acknowledgmentCheckBox'", CheckBox.class);
    // The toolbar is looked up like the other widgets, so it must exist in the same layout.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    // Copies the target into a local so the field can be cleared before the activity's views are
    // released.
    ChangeCreditCardActivity target = this.target;
    // A second unbind fails loudly instead of doing nothing, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes any later unbind hit the check above.
    this.target = null;

    // Sets every bound field to null so the activity stops referring to its views. Any field added
    // to the constructor must also be cleared here, or it keeps its view after unbinding.
    target.cardHolderNameEditText = null;
    target.cardHolderNameInputLayout = null;
    target.cardNumberEditText = null;
    target.cardNumberInputLayout = null;
    target.cardMonthSpinner = null;
    target.cardMonthLayout = null;
    target.cardYearSpinner = null;
    target.cardYearLayout = null;
    target.cardCodeEditText = null;
    target.cardCodeInputLayout = null;
    target.cardDateError = null;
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
    target.ssnInputLayout = null;
    target.radioGroup = null;
    target.yesIsUsCitizen = null;
    target.noIsUsCitizen = null;
    target.stateEditText = null;
    target.stateTextInputLayout = null;
    target.zipCodeEditText = null;
    target.zipCodeInputLayout = null;
    target.checkbox = null;
    target.usCitizenError = null;
    target.acknowledgmentTextView = null;
    target.acknowledgmentCheckBox = null;
    target.toolbar = null;
  }
}
