/*
 * Binds the activity's view fields by resource id and clears them again. The two-argument
 * constructor looks up each view under the given source and assigns it to the matching field, and
 * the one-argument form uses the window's decor view as that source. unbind nulls the same fields
 * and the stored target, so a second call throws IllegalStateException. The card, expiry, address,
 * state, zip and toolbar fields are covered here.
 */
package com.evribex.mailbox.view.activity;

import android.view.View;
import android.widget.LinearLayout;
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
   * Holds the activity only between construction and unbind; being null is what marks the bindings
   * as cleared.
   */
  private ChangeCreditCardActivity target;

  public ChangeCreditCardActivity_ViewBinding(ChangeCreditCardActivity target) {
    // The decor view is the root of the window, so every view in the activity's content layout can
    // be found under it.
    this(target, target.getWindow().getDecorView());
  }

  public ChangeCreditCardActivity_ViewBinding(ChangeCreditCardActivity target, View source) {
    this.target = target;

    // The quoted text names the field in the exception raised when the id is missing from the
    // layout or the view has another type, so a layout change surfaces here at construction.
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
    target.stateEditText = Utils.findRequiredViewAsType(source, R.id.stateEditText, "field 'stateEditText'", TextInputEditText.class);
    target.stateTextInputLayout = Utils.findRequiredViewAsType(source, R.id.stateTextInputLayout, "field 'stateTextInputLayout'", TextInputLayout.class);
    target.zipCodeEditText = Utils.findRequiredViewAsType(source, R.id.zipCodeEditText, "field 'zipCodeEditText'", TextInputEditText.class);
    target.zipCodeInputLayout = Utils.findRequiredViewAsType(source, R.id.zipCodeInputLayout, "field 'zipCodeInputLayout'", TextInputLayout.class);
    // The toolbar is bound here as well, since initToolbar passes it to setSupportActionBar.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    ChangeCreditCardActivity target = this.target;
    // A second unbind finds the target already null and fails rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is released before its fields are cleared; the local copy keeps it reachable
    // until the end of this method.
    this.target = null;

    // Nulling the fields drops the activity's references to its views, and any later use of them
    // would throw NullPointerException.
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
    target.stateEditText = null;
    target.stateTextInputLayout = null;
    target.zipCodeEditText = null;
    target.zipCodeInputLayout = null;
    target.toolbar = null;
  }
}
