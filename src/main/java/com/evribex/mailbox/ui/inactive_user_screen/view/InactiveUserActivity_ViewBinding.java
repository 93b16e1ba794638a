/*
 * Fills each annotated view field of InactiveUserActivity by finding its id under a root view and
 * casting it to the field's type, then clears the fields again on unbind. The one-argument
 * constructor uses the activity window's decor view as the root, so it only finds views once the
 * content view has been set. Every lookup is required, so a missing id or a wrong view type fails
 * at bind time, and the failure message names the field.
 */
package com.evribex.mailbox.ui.inactive_user_screen.view;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evribex.mailbox.R;

public class InactiveUserActivity_ViewBinding implements Unbinder {
    private InactiveUserActivity target;

    public InactiveUserActivity_ViewBinding(InactiveUserActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public InactiveUserActivity_ViewBinding(InactiveUserActivity target, View source) {
        this.target = target;

        // The quoted string only names the field in the failure message.
        target.checkbox = Utils.findRequiredViewAsType(source, R.id.terms_check_box, "field 'checkbox'", CheckBox.class);
        target.submitBtn = Utils.findRequiredViewAsType(source, R.id.submit_button, "field 'submitBtn'", Button.class);
        target.logoutBtn = Utils.findRequiredViewAsType(source, R.id.logout_button, "field 'logoutBtn'", TextView.class);
        target.userInfo = Utils.findRequiredViewAsType(source, R.id.user_info, "field 'userInfo'", TextView.class);
        target.email = Utils.findRequiredViewAsType(source, R.id.email_value, "field 'email'", TextView.class);
        target.userName = Utils.findRequiredViewAsType(source, R.id.user_name_value, "field 'userName'", TextView.class);
        target.phone = Utils.findRequiredViewAsType(source, R.id.phone_value, "field 'phone'", TextView.class);
        target.phoneLabel = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phoneLabel'", TextView.class);
        target.alternatePhone = Utils.findRequiredViewAsType(source, R.id.alternate_phone_value, "field 'alternatePhone'", TextView.class);
        target.alternatePhoneLabel = Utils.findRequiredViewAsType(source, R.id.alternate_phone, "field 'alternatePhoneLabel'", TextView.class);
        target.termsError = Utils.findRequiredViewAsType(source, R.id.terms_error, "field 'termsError'", TextView.class);
    }

    @Override
    public void unbind() {
        InactiveUserActivity target = this.target;
        // A second call throws, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Resetting each field releases the views, so the activity no longer refers to them after
        // unbinding.
        target.checkbox = null;
        target.submitBtn = null;
        target.logoutBtn = null;
        target.userInfo = null;
        target.email = null;
        target.userName = null;
        target.phone = null;
        target.phoneLabel = null;
        target.alternatePhone = null;
        target.alternatePhoneLabel = null;
        target.termsError = null;
    }
}
