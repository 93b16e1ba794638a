/*
 * Connects AddUserActivity's view fields to the views in its layout by resource id, and later
 * disconnects them. A constructor looks up each field's view inside a source view and assigns it
 * straight into the activity's package-visible fields, which is why those fields cannot be
 * private. unbind() nulls the same fields and the stored target, so calling it twice throws
 * instead of passing silently.
 */
package com.evribex.mailbox.view.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.evribex.mailbox.R;

public class AddUserActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first by unbind; a null value marks the bindings as already
   * released.
   */
  private AddUserActivity target;

  public AddUserActivity_ViewBinding(AddUserActivity target) {
    // Searches the activity's whole window through its decor view, so it has to run after
    // setContentView has installed the layout.
    this(target, target.getWindow().getDecorView());
  }

  public AddUserActivity_ViewBinding(AddUserActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is not found under source or the view is not of the
    // given class, naming the field through the description string. A layout that drops or retypes
    // one of these views therefore fails at bind time.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.emailInputLayout = Utils.findRequiredViewAsType(source, R.id.emailInputLayout, "field 'emailInputLayout'", TextInputLayout.class);
    target.emailEditText = Utils.findRequiredViewAsType(source, R.id.emailEditText, "field 'emailEditText'", TextInputEditText.class);
    target.userTypeRadioGroup = Utils.findRequiredViewAsType(source, R.id.userTypeRadioGroup, "field 'userTypeRadioGroup'", RadioGroup.class);
    target.individualUser = Utils.findRequiredViewAsType(source, R.id.individualUser, "field 'individualUser'", RadioButton.class);
    target.businessUser = Utils.findRequiredViewAsType(source, R.id.businessUser, "field 'businessUser'", RadioButton.class);
    target.individualUserLayout = Utils.findRequiredViewAsType(source, R.id.individualUserLayout, "field 'individualUserLayout'", ConstraintLayout.class);
    target.businessUserLayout = Utils.findRequiredViewAsType(source, R.id.businessUserLayout, "field 'businessUserLayout'", ConstraintLayout.class);
    target.firstNameInputLayout = Utils.findRequiredViewAsType(source, R.id.firstNameInputLayout, "field 'firstNameInputLayout'", TextInputLayout.class);
    target.firstNameEditText = Utils.findRequiredViewAsType(source, R.id.firstNameEditText, "field 'firstNameEditText'", TextInputEditText.class);
    target.middleNameInputLayout = Utils.findRequiredViewAsType(source, R.id.middleNameInputLayout, "field 'middleNameInputLayout'", TextInputLayout.class);
    target.middleNameEditText = Utils.findRequiredViewAsType(source, R.id.middleNameEditText, "field 'middleNameEditText'", TextInputEditText.class);
    target.lastNameInputLayout = Utils.findRequiredViewAsType(source, R.id.lastNameInputLayout, "field 'lastNameInputLayout'", TextInputLayout.class);
    target.lastNameEditText = Utils.findRequiredViewAsType(source, R.id.lastNameEditText, "field 'lastNameEditText'", TextInputEditText.class);
    target.businessInputLayout = Utils.findRequiredViewAsType(source, R.id.businessInputLayout, "field 'businessInputLayout'", TextInputLayout.class);
    target.businessEditText = Utils.findRequiredViewAsType(source, R.id.businessEditText, "field 'businessEditText'", TextInputEditText.class);
    target.phoneInputLayout = Utils.findRequiredViewAsType(source, R.id.phoneInputLayout, "field 'phoneInputLayout'", TextInputLayout.class);
    target.phoneEditText = Utils.findRequiredViewAsType(source, R.id.phoneEditText, "field 'phoneEditText'", TextInputEditText.class);
    target.alternatePhoneInputLayout = Utils.findRequiredViewAsType(source, R.id.alternatePhoneInputLayout, "field 'alternatePhoneInputLayout'", TextInputLayout.class);
    target.alternatePhoneEditText = Utils.findRequiredViewAsType(source, R.id.alternatePhoneEditText, "field 'alternatePhoneEditText'", TextInputEditText.class);
    target.userTitleSpinner = Utils.findRequiredViewAsType(source, R.id.userTitleSpinner, "field 'userTitleSpinner'", Spinner.class);
    target.timezoneSpinner = Utils.findRequiredViewAsType(source, R.id.timezoneSpinner, "field 'timezoneSpinner'", Spinner.class);
    target.adminCheckBox = Utils.findRequiredViewAsType(source, R.id.adminCheckBox, "field 'adminCheckBox'", CheckBox.class);
  }

  @Override
  public void unbind() {
    AddUserActivity target = this.target;
    // Guards against a second unbind, which would otherwise find nothing to clear.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what makes any repeated call reach the guard above.
    this.target = null;

    // After this, every view field of the activity is null, so any code touching them later would
    // fail.
    target.toolbar = null;
    target.emailInputLayout = null;
    target.emailEditText = null;
    target.userTypeRadioGroup = null;
    target.individualUser = null;
    target.businessUser = null;
    target.individualUserLayout = null;
    target.businessUserLayout = null;
    target.firstNameInputLayout = null;
    target.firstNameEditText = null;
    target.middleNameInputLayout = null;
    target.middleNameEditText = null;
    target.lastNameInputLayout = null;
    target.lastNameEditText = null;
    target.businessInputLayout = null;
    target.businessEditText = null;
    target.phoneInputLayout = null;
    target.phoneEditText = null;
    target.alternatePhoneInputLayout = null;
    target.alternatePhoneEditText = null;
    target.userTitleSpinner = null;
    target.timezoneSpinner = null;
    target.adminCheckBox = null;
  }
}
