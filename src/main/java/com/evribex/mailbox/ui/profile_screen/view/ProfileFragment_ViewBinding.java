/*
 * Wires the profile fragment's view fields to views found in an inflated layout, and clears them
 * again on unbind. The constructor looks up each view by id under the given root view, checks its
 * class and stores it straight into a field of the fragment, so those fields must be reachable
 * from this package. unbind must follow the constructor exactly once. After it, the fragment's
 * view fields are all null and must not be used until a new binding is made.
 */
package com.evribex.mailbox.ui.profile_screen.view;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.evribex.mailbox.R;

/**
 * Unlike the activity binding, this one registers no click listeners, so unbinding only has to
 * null out fields.
 */
public class ProfileFragment_ViewBinding implements Unbinder {
    /**
     * Held until unbind so the fragment's fields can be cleared; null afterwards marks the binding
     * as spent.
     */
    private ProfileFragment target;

    /**
     * source is the root of the fragment's inflated layout and every lookup searches only within
     * it, so the fragment's view must already be inflated when this runs.
     */
    public ProfileFragment_ViewBinding(ProfileFragment target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field if the id is absent or the view has
        // another class. A layout change that drops or retypes one of these views therefore breaks
        // binding at once, not later when the field is used.
        target.userProfileLayout = Utils.findRequiredViewAsType(source, R.id.user_profile_layout, "field 'userProfileLayout'", LinearLayout.class);
        target.allNameLayout = Utils.findRequiredViewAsType(source, R.id.all_name_layout, "field 'allNameLayout'", LinearLayout.class);
        target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", EditText.class);
        target.usernameLayout = Utils.findRequiredViewAsType(source, R.id.username_layout, "field 'usernameLayout'", TextInputLayout.class);
        target.fname = Utils.findRequiredViewAsType(source, R.id.fname, "field 'fname'", EditText.class);
        target.fnameLayout = Utils.findRequiredViewAsType(source, R.id.fname_layout, "field 'fnameLayout'", TextInputLayout.class);
        target.mname = Utils.findRequiredViewAsType(source, R.id.mname, "field 'mname'", EditText.class);
        target.mnameLayout = Utils.findRequiredViewAsType(source, R.id.mname_layout, "field 'mnameLayout'", TextInputLayout.class);
        target.lname = Utils.findRequiredViewAsType(source, R.id.lname, "field 'lname'", EditText.class);
        target.lnameLayout = Utils.findRequiredViewAsType(source, R.id.lname_layout, "field 'lnameLayout'", TextInputLayout.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
        target.nameLayout = Utils.findRequiredViewAsType(source, R.id.name_layout, "field 'nameLayout'", TextInputLayout.class);
        target.businessNameEditText = Utils.findRequiredViewAsType(source, R.id.business_name_edittext, "field 'businessNameEditText'", EditText.class);
        target.businessNameEditTextLayout = Utils.findRequiredViewAsType(source, R.id.business_name_edittext_layout, "field 'businessNameEditTextLayout'", TextInputLayout.class);
        target.businessNameTextViewLayout = Utils.findRequiredViewAsType(source, R.id.business_name_textview_layout, "field 'businessNameTextViewLayout'", LinearLayout.class);
        target.businessNameLayout = Utils.findRequiredViewAsType(source, R.id.business_name_layout, "field 'businessNameLayout'", LinearLayout.class);
        // The business name has both an editable field and a plain TextView, each inside its own
        // container, plus an outer container around them.
        target.businessNameTextView = Utils.findRequiredViewAsType(source, R.id.business_name_textview, "field 'businessNameTextView'", TextView.class);
        target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", EditText.class);
        target.emailLayout = Utils.findRequiredViewAsType(source, R.id.email_layout, "field 'emailLayout'", TextInputLayout.class);
        target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
        target.phoneLayout = Utils.findRequiredViewAsType(source, R.id.phone_layout, "field 'phoneLayout'", TextInputLayout.class);
        target.alternatePhone = Utils.findRequiredViewAsType(source, R.id.alternate_phone, "field 'alternatePhone'", EditText.class);
        target.alternatePhoneLayout = Utils.findRequiredViewAsType(source, R.id.alternate_phone_layout, "field 'alternatePhoneLayout'", TextInputLayout.class);
        target.timezone = Utils.findRequiredViewAsType(source, R.id.timezone, "field 'timezone'", Spinner.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        target.mSwipeContainer = Utils.findRequiredViewAsType(source, R.id.swipeContainer, "field 'mSwipeContainer'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        // Copying to a local first lets the binding's own field be cleared before the fragment's
        // fields are reset.
        ProfileFragment target = this.target;
        // A second unbind call lands here and throws, because the first call already set target to
        // null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Dropping every view reference lets the destroyed view hierarchy be collected while the
        // fragment object lives on. Any field added to the constructor needs a matching line here.
        target.userProfileLayout       = null;
        target.allNameLayout           = null;
        target.username                = null;
        target.usernameLayout          = null;
        target.fname                   = null;
        target.fnameLayout             = null;
        target.mname                   = null;
        target.mnameLayout             = null;
        target.lname                   = null;
        target.lnameLayout             = null;
        target.name                    = null;
        target.nameLayout              = null;
        target.businessNameEditText          = null;
        target.businessNameEditTextLayout    = null;
        target.businessNameTextViewLayout    = null;
        target.businessNameLayout            = null;
        target.businessNameTextView          = null;
        target.email                   = null;
        target.emailLayout             = null;
        target.phone                   = null;
        target.phoneLayout             = null;
        target.alternatePhone          = null;
        target.alternatePhoneLayout    = null;
        target.timezone                = null;
        target.progressBar             = null;
        target.mSwipeContainer         = null;
    }
}
