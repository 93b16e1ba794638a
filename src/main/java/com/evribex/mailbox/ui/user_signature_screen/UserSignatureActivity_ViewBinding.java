/*
 * Fills the activity's seven view fields from a view tree and clears them again on unbind. The
 * one-argument constructor searches the window's decor view, and the two-argument one searches any
 * given root. Each lookup throws, naming the field, when its id is missing or has another type, so
 * a layout change shows up at bind time. unbind works once; a second call throws because target is
 * already null.
 */
package com.evribex.mailbox.ui.user_signature_screen;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.evribex.mailbox.R;

public class UserSignatureActivity_ViewBinding implements Unbinder {
  private UserSignatureActivity target;

  @UiThread
  public UserSignatureActivity_ViewBinding(UserSignatureActivity target) {
    // Searching the decor view covers the whole window content, which needs setContentView to have
    // run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserSignatureActivity_ViewBinding(UserSignatureActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.signatureText = Utils.findRequiredViewAsType(source, R.id.signatureText, "field 'signatureText'", EditText.class);
    target.undo = Utils.findRequiredViewAsType(source, R.id.undo, "field 'undo'", TextView.class);
    target.reset = Utils.findRequiredViewAsType(source, R.id.reset, "field 'reset'", TextView.class);
    // The two dividers are bound as plain View, so no type is checked for them.
    target.dividerSign1 = Utils.findRequiredView(source, R.id.dividerSign1, "field 'dividerSign1'");
    target.dividerSign2 = Utils.findRequiredView(source, R.id.dividerSign2, "field 'dividerSign2'");
  }

  @Override
  @CallSuper
  public void unbind() {
    UserSignatureActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tabLayout = null;
    target.signatureText = null;
    target.undo = null;
    target.reset = null;
    target.dividerSign1 = null;
    target.dividerSign2 = null;
  }
}
