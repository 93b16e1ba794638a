/*
 * Looks up SpecialInstructionsActivity's toolbar and instructions edit text by id and assigns them
 * to its fields, failing when either is absent or has the wrong type. unbind reverses this by
 * nulling both fields and the target, and calling it again throws IllegalStateException.
 */
package com.evribex.mailbox.view.activity;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evribex.mailbox.R;

public class SpecialInstructionsActivity_ViewBinding implements Unbinder {
    private SpecialInstructionsActivity target;

    public SpecialInstructionsActivity_ViewBinding(SpecialInstructionsActivity target) {
        // Defaults the search root to the decor view, so this must run after the layout is set.
        this(target, target.getWindow().getDecorView());
    }

    public SpecialInstructionsActivity_ViewBinding(SpecialInstructionsActivity target, View source) {
        this.target = target;

        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mSpecialInstructions = Utils.findRequiredViewAsType(source, R.id.special_instructions, "field 'mSpecialInstructions'", EditText.class);
    }

    @Override
    public void unbind() {
        SpecialInstructionsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.mSpecialInstructions = null;
    }
}
