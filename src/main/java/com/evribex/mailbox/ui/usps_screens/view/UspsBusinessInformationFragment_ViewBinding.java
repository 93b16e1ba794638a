/*
 * Looks up each annotated view of the fragment by id in an inflated layout and assigns it to the
 * matching field, then nulls those fields again when unbinding.
 */
package com.evribex.mailbox.ui.usps_screens.view;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.evribex.mailbox.R;

public class UspsBusinessInformationFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is also how a second unbind is detected.
   */
  private UspsBusinessInformationFragment target;

  /**
   * Each lookup fails with an exception if the id is missing from the layout or the view has a
   * different type. The quoted field name is used only in that error message.
   */
  public UspsBusinessInformationFragment_ViewBinding(UspsBusinessInformationFragment target,
      View source) {
    this.target = target;

    target.registrationDataTitle = Utils.findRequiredViewAsType(source, R.id.registrationData, "field 'registrationDataTitle'", TextView.class);
    target.registrationCountyEditText = Utils.findRequiredViewAsType(source, R.id.registrationCountyEditText, "field 'registrationCountyEditText'", TextInputEditText.class);
    target.registrationCountyTextInputLayout = Utils.findRequiredViewAsType(source, R.id.registrationCountyTextInputLayout, "field 'registrationCountyTextInputLayout'", TextInputLayout.class);
    target.registrationStateEditText = Utils.findRequiredViewAsType(source, R.id.registrationStateEditText, "field 'registrationStateEditText'", TextInputEditText.class);
    target.registrationStateTextInputLayout = Utils.findRequiredViewAsType(source, R.id.registrationStateTextInputLayout, "field 'registrationStateTextInputLayout'", TextInputLayout.class);
    target.registrationDate = Utils.findRequiredViewAsType(source, R.id.registrationDate, "field 'registrationDate'", TextView.class);
    target.registrationDateText = Utils.findRequiredViewAsType(source, R.id.registrationDateText, "field 'registrationDateText'", EditText.class);
    target.registrationDataLayout = Utils.findRequiredViewAsType(source, R.id.registrationDataLayout, "field 'registrationDataLayout'", ConstraintLayout.class);
    target.corporateOfficesRecyclerView = Utils.findRequiredViewAsType(source, R.id.corporateOfficesRecyclerView, "field 'corporateOfficesRecyclerView'", RecyclerView.class);
  }

  /**
   * Can only be used once: target is cleared before the fields, so a repeated call reaches the
   * check and throws IllegalStateException.
   */
  @Override
  public void unbind() {
    UspsBusinessInformationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.registrationDataTitle = null;
    target.registrationCountyEditText = null;
    target.registrationCountyTextInputLayout = null;
    target.registrationStateEditText = null;
    target.registrationStateTextInputLayout = null;
    target.registrationDate = null;
    target.registrationDateText = null;
    target.registrationDataLayout = null;
    target.corporateOfficesRecyclerView = null;
  }
}
