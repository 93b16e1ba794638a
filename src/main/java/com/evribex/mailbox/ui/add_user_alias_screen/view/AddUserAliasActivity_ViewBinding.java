/*
 * Binds the add-alias screen's toolbar, alias-type radio controls, the two alternate alias
 * layouts, the title spinner and the name and business input fields from a view hierarchy into the
 * activity's fields, and later clears them. The one-argument constructor searches the activity's
 * whole window, while the two-argument form accepts any root view. The constructor must run before
 * the activity reads these fields, and unbind may run only once, after which every bound field is
 * null.
 */
package com.evribex.mailbox.ui.add_user_alias_screen.view;

import android.view.View;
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

public class AddUserAliasActivity_ViewBinding implements Unbinder {
  private AddUserAliasActivity target;

  /**
   * The content layout must already be set on the window when this runs, or the required lookups
   * below find nothing and fail.
   */
  public AddUserAliasActivity_ViewBinding(AddUserAliasActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddUserAliasActivity_ViewBinding(AddUserAliasActivity target, View source) {
    // Kept so unbind can reach the same activity later; it is also the marker that tells unbind
    // whether clearing already happened.
    this.target = target;

    // Every lookup is required: Butter Knife throws if the id is absent under source or the view
    // is not of the given class, and names the quoted field in the message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.aliasTypeRadioGroup = Utils.findRequiredViewAsType(source, R.id.aliasTypeRadioGroup, "field 'aliasTypeRadioGroup'", RadioGroup.class);
    target.individualAlias = Utils.findRequiredViewAsType(source, R.id.individualAlias, "field 'individualAlias'", RadioButton.class);
    target.businessAlias = Utils.findRequiredViewAsType(source, R.id.businessAlias, "field 'businessAlias'", RadioButton.class);
    target.individualAliasLayout = Utils.findRequiredViewAsType(source, R.id.individualAliasLayout, "field 'individualAliasLayout'", ConstraintLayout.class);
    target.businessAliasLayout = Utils.findRequiredViewAsType(source, R.id.businessAliasLayout, "field 'businessAliasLayout'", ConstraintLayout.class);
    target.aliasTitleSpinner = Utils.findRequiredViewAsType(source, R.id.aliasTitleSpinner, "field 'aliasTitleSpinner'", Spinner.class);
    target.firstNameInputLayout = Utils.findRequiredViewAsType(source, R.id.firstNameInputLayout, "field 'firstNameInputLayout'", TextInputLayout.class);
    target.firstNameEditText = Utils.findRequiredViewAsType(source, R.id.firstNameEditText, "field 'firstNameEditText'", TextInputEditText.class);
    target.middleNameInputLayout = Utils.findRequiredViewAsType(source, R.id.middleNameInputLayout, "field 'middleNameInputLayout'", TextInputLayout.class);
    target.middleNameEditText = Utils.findRequiredViewAsType(source, R.id.middleNameEditText, "field 'middleNameEditText'", TextInputEditText.class);
    target.lastNameInputLayout = Utils.findRequiredViewAsType(source, R.id.lastNameInputLayout, "field 'lastNameInputLayout'", TextInputLayout.class);
    target.lastNameEditText = Utils.findRequiredViewAsType(source, R.id.lastNameEditText, "field 'lastNameEditText'", TextInputEditText.class);
    target.businessAliasInputLayout = Utils.findRequiredViewAsType(source, R.id.businessAliasInputLayout, "field 'businessAliasInputLayout'", TextInputLayout.class);
    target.businessAliasEditText = Utils.findRequiredViewAsType(source, R.id.businessAliasEditText, "field 'businessAliasEditText'", TextInputEditText.class);
  }

  @Override
  public void unbind() {
    AddUserAliasActivity target = this.target;
    // A second call throws instead of passing silently, because the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the object reads as unbound; the local copy still reaches the
    // activity for the nulling below.
    this.target = null;

    // Dropping these references lets the views be freed; any activity code that touches these
    // fields after unbind gets null.
    target.toolbar = null;
    target.aliasTypeRadioGroup = null;
    target.individualAlias = null;
    target.businessAlias = null;
    target.individualAliasLayout = null;
    target.businessAliasLayout = null;
    target.aliasTitleSpinner = null;
    target.firstNameInputLayout = null;
    target.firstNameEditText = null;
    target.middleNameInputLayout = null;
    target.middleNameEditText = null;
    target.lastNameInputLayout = null;
    target.lastNameEditText = null;
    target.businessAliasInputLayout = null;
    target.businessAliasEditText = null;
  }
}
