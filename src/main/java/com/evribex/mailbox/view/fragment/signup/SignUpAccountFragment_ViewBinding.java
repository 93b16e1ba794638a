/*
 * Connects the sign-up account screen's views to the fields of a SignUpAccountFragment. The
 * constructor looks up each view by resource id inside the given root view and stores it in the
 * matching fragment field, and unbind later clears them all. Every lookup is required, so the
 * constructor must run after the layout is inflated. unbind is meant to run once: a second call
 * finds no target and throws.
 */
package com.evribex.mailbox.view.fragment.signup;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.evribex.mailbox.R;

public class SignUpAccountFragment_ViewBinding implements Unbinder {
  /**
   * Holds the single fragment whose fields are filled; unbind drops this reference for good, so an
   * instance cannot be reused.
   */
  private SignUpAccountFragment target;

  /**
   * source is the root of the inflated layout, and each lookup searches only inside it. A missing
   * id, or a view of another type, fails with an error that carries the quoted field description.
   * Fields assigned before that point stay set.
   */
  public SignUpAccountFragment_ViewBinding(SignUpAccountFragment target, View source) {
    this.target = target;

    target.signUpAccountScrollView = Utils.findRequiredViewAsType(source, R.id.signUpAccountScrollView, "field 'signUpAccountScrollView'", ScrollView.class);
    target.userPassword = Utils.findRequiredViewAsType(source, R.id.user_password, "field 'userPassword'", EditText.class);
    target.userConfirmPassword = Utils.findRequiredViewAsType(source, R.id.user_confirm_password, "field 'userConfirmPassword'", EditText.class);
    target.userFirstName = Utils.findRequiredViewAsType(source, R.id.user_first_name, "field 'userFirstName'", EditText.class);
    target.userLastName = Utils.findRequiredViewAsType(source, R.id.user_last_name, "field 'userLastName'", EditText.class);
    // Field names and ids do not always match, for example phoneNumber reads user_phone_number,
    // and the quoted text names the field, not the id.
    target.phoneNumber = Utils.findRequiredViewAsType(source, R.id.user_phone_number, "field 'phoneNumber'", EditText.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.user_email, "field 'email'", EditText.class);
    target.userCompany = Utils.findRequiredViewAsType(source, R.id.user_company, "field 'userCompany'", EditText.class);
    target.companyName = Utils.findRequiredViewAsType(source, R.id.address_company_name, "field 'companyName'", TextView.class);
    target.changeButton = Utils.findRequiredViewAsType(source, R.id.change_button, "field 'changeButton'", TextView.class);
    target.doneButton = Utils.findRequiredViewAsType(source, R.id.done_button, "field 'doneButton'", TextView.class);
    target.plan = Utils.findRequiredViewAsType(source, R.id.current_plan, "field 'plan'", TextView.class);
    target.address1 = Utils.findRequiredViewAsType(source, R.id.address1, "field 'address1'", TextView.class);
    target.address2 = Utils.findRequiredViewAsType(source, R.id.address2, "field 'address2'", TextView.class);
    // The id is named like a radio button, but the view found there must be a RadioGroup or the
    // typed lookup fails.
    target.plansGroup = Utils.findRequiredViewAsType(source, R.id.plans_radio_button, "field 'plansGroup'", RadioGroup.class);
    target.subscriptionFee = Utils.findRequiredViewAsType(source, R.id.subscription_fee_val, "field 'subscriptionFee'", TextView.class);
    target.incomingMail = Utils.findRequiredViewAsType(source, R.id.incoming_mail_val, "field 'incomingMail'", TextView.class);
    target.openScan = Utils.findRequiredViewAsType(source, R.id.open_scan_val, "field 'openScan'", TextView.class);
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.terms_check_box, "field 'checkbox'", CheckBox.class);
    target.userFirstNameInputLayout = Utils.findRequiredViewAsType(source, R.id.user_first_name_input_layout, "field 'userFirstNameInputLayout'", TextInputLayout.class);
    target.userLastNameInputLayout = Utils.findRequiredViewAsType(source, R.id.user_last_name_input_layout, "field 'userLastNameInputLayout'", TextInputLayout.class);
    target.userEmailInputLayout = Utils.findRequiredViewAsType(source, R.id.user_email_input_layout, "field 'userEmailInputLayout'", TextInputLayout.class);
    target.userPhoneNumberInputLayout = Utils.findRequiredViewAsType(source, R.id.user_phone_number_input_layout, "field 'userPhoneNumberInputLayout'", TextInputLayout.class);
    target.userPasswordInputLayout = Utils.findRequiredViewAsType(source, R.id.user_password_input_layout, "field 'userPasswordInputLayout'", TextInputLayout.class);
    target.userConfirmPasswordInputLayout = Utils.findRequiredViewAsType(source, R.id.user_confirm_password_input_layout, "field 'userConfirmPasswordInputLayout'", TextInputLayout.class);
    target.userCompanyInputLayout = Utils.findRequiredViewAsType(source, R.id.user_company_input_layout, "field 'userCompanyInputLayout'", TextInputLayout.class);
  }

  @Override
  public void unbind() {
    // Copies the target into a local before the field is cleared, so the nulling below can still
    // reach the fragment while this binding already counts as cleared.
    SignUpAccountFragment target = this.target;
    // A second call to unbind fails here, because the first one left the target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so the fragment keeps no view references
    // after unbinding. A new binding must be added to both lists.
    target.signUpAccountScrollView = null;
    target.userPassword = null;
    target.userConfirmPassword = null;
    target.userFirstName = null;
    target.userLastName = null;
    target.phoneNumber = null;
    target.email = null;
    target.userCompany = null;
    target.companyName = null;
    target.changeButton = null;
    target.doneButton = null;
    target.plan = null;
    target.address1 = null;
    target.address2 = null;
    target.plansGroup = null;
    target.subscriptionFee = null;
    target.incomingMail = null;
    target.openScan = null;
    target.checkbox = null;
    target.userFirstNameInputLayout = null;
    target.userLastNameInputLayout = null;
    target.userEmailInputLayout = null;
    target.userPhoneNumberInputLayout = null;
    target.userPasswordInputLayout = null;
    target.userConfirmPasswordInputLayout = null;
    target.userCompanyInputLayout = null;
  }
}
