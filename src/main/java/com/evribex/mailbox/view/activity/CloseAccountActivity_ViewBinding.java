/*
 * Connects CloseAccountActivity's toolbar, three checkboxes and two text views to their views by
 * id, and clears them on unbind. The one-argument constructor searches the activity's decor view.
 * unbind nulls target first, so a second call throws IllegalStateException instead of running
 * twice.
 */
package com.evribex.mailbox.view.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evribex.mailbox.R;

public class CloseAccountActivity_ViewBinding implements Unbinder {
    private CloseAccountActivity target;

    public CloseAccountActivity_ViewBinding(CloseAccountActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CloseAccountActivity_ViewBinding(CloseAccountActivity target, View source) {
        this.target = target;

        // Each lookup throws with the quoted field name if the id is missing or the view is not of
        // the expected class. The activity therefore never sees a null field after binding
        // succeeds.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.checkBox1 = Utils.findRequiredViewAsType(source, R.id.checkBox1, "field 'checkBox1'", CheckBox.class);
        target.desc1 = Utils.findRequiredViewAsType(source, R.id.desc1, "field 'desc1'", TextView.class);
        target.checkBox2 = Utils.findRequiredViewAsType(source, R.id.checkBox2, "field 'checkBox2'", CheckBox.class);
        target.checkBox3 = Utils.findRequiredViewAsType(source, R.id.checkBox3, "field 'checkBox3'", CheckBox.class);
        target.closeAccountNote2 = Utils.findRequiredViewAsType(source, R.id.closeAccountNote2, "field 'closeAccountNote2'", TextView.class);
    }

    @Override
    public void unbind() {
        CloseAccountActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // From here on the binder holds no reference to the activity.
        this.target = null;

        target.toolbar = null;
        target.checkBox1 = null;
        target.desc1 = null;
        target.checkBox2 = null;
        target.checkBox3 = null;
        target.closeAccountNote2 = null;
    }
}
