/*
 * Binds every view field of AddUserAliasActivity by its resource id and clears them again on
 * unbind. The one-argument constructor uses the window's decor view as the root. Each lookup goes
 * through Utils.findRequiredViewAsType, which fails with the given field description if the view
 * is missing or has the wrong type. unbind works once; a second call throws because the target has
 * already been cleared.
 */
package com.evribex.mailbox.view.activity;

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
    /**
     * Holds the activity between binding and unbind; null afterwards marks the bindings as
     * cleared.
     */
    private AddUserAliasActivity target;

    public AddUserAliasActivity_ViewBinding(AddUserAliasActivity target) {
        // The decor view holds the layout inflated by setContentView, so that call must come
        // before the binding.
        this(target, target.getWindow().getDecorView());
    }

    public AddUserAliasActivity_ViewBinding(AddUserAliasActivity target, View source) {
        this.target = target;

        // The description string names the field in the error raised when its view cannot be found
        // or cast.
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
        // Stops a second unbind, since the fields have already been cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field ensures the activity keeps no view references after unbind.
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
