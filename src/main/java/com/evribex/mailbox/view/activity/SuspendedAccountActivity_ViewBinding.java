/*
 * Looks up SuspendedAccountActivity's title, message, redirect text and logout button by id within
 * a source view, which is the decor view by default, and assigns them to its fields. Any missing
 * or wrongly typed view makes the lookup fail. unbind nulls all four fields and the target
 * reference, so the bindings cannot be cleared twice: the second call throws
 * IllegalStateException.
 */
package com.evribex.mailbox.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evribex.mailbox.R;

public class SuspendedAccountActivity_ViewBinding implements Unbinder {
    private SuspendedAccountActivity target;

    public SuspendedAccountActivity_ViewBinding(SuspendedAccountActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SuspendedAccountActivity_ViewBinding(SuspendedAccountActivity target, View source) {
        this.target = target;

        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", TextView.class);
        target.redirectText = Utils.findRequiredViewAsType(source, R.id.redirect_text, "field 'redirectText'", TextView.class);
        // The button is looked up as a Button, so a different widget type under that id fails
        // binding.
        target.logoutButton = Utils.findRequiredViewAsType(source, R.id.logout_button, "field 'logoutButton'", Button.class);
    }

    @Override
    public void unbind() {
        SuspendedAccountActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.message = null;
        target.redirectText = null;
        target.logoutButton = null;
    }
}
