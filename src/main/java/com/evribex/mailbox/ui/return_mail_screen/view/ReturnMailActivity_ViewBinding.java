/*
 * ButterKnife binding that assigns the activity's toolbar, comment field and comment layout from a
 * view tree, and clears them in unbind. Each lookup is required, so a missing id or a view of the
 * wrong type fails at bind time, and the error names the quoted field.
 */
package com.evribex.mailbox.ui.return_mail_screen.view;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.evribex.mailbox.R;

public class ReturnMailActivity_ViewBinding implements Unbinder {
  private ReturnMailActivity target;

  @UiThread
  public ReturnMailActivity_ViewBinding(ReturnMailActivity target) {
    // The single-argument form searches the window's decor view, so setContentView must already
    // have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReturnMailActivity_ViewBinding(ReturnMailActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.comment = Utils.findRequiredViewAsType(source, R.id.returnComment, "field 'comment'", EditText.class);
    target.returnCommentLayout = Utils.findRequiredViewAsType(source, R.id.returnCommentLayout, "field 'returnCommentLayout'", TextInputLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReturnMailActivity target = this.target;
    // unbind works once; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.comment = null;
    target.returnCommentLayout = null;
  }
}
