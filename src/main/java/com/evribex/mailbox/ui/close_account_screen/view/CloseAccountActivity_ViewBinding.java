/*
 * Assigns the activity's annotated view fields from views found by id, and sets them back to null
 * on unbind.
 */
package com.evribex.mailbox.ui.close_account_screen.view;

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
    // With no explicit root, the window's decor view is searched, and it contains the content set
    // by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public CloseAccountActivity_ViewBinding(CloseAccountActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the view is missing or has a different
    // type.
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
    // A second unbind throws because the target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.checkBox1 = null;
    target.desc1 = null;
    target.checkBox2 = null;
    target.checkBox3 = null;
    target.closeAccountNote2 = null;
  }
}
