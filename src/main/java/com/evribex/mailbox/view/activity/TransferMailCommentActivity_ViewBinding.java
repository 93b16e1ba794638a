/*
 * Fills TransferMailCommentActivity's toolbar, comment field, note text and input layout from
 * their ids in a view tree, and clears them in unbind.
 */
package com.evribex.mailbox.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.evribex.mailbox.R;

public class TransferMailCommentActivity_ViewBinding implements Unbinder {
  private TransferMailCommentActivity target;

  public TransferMailCommentActivity_ViewBinding(TransferMailCommentActivity target) {
    // Uses the window's decor view as the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public TransferMailCommentActivity_ViewBinding(TransferMailCommentActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is absent or holds a view of another type, naming the
    // field in the message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.transferComment = Utils.findRequiredViewAsType(source, R.id.transferComment, "field 'transferComment'", EditText.class);
    target.transferNote = Utils.findRequiredViewAsType(source, R.id.transferNote, "field 'transferNote'", TextView.class);
    target.transferCommentInputLayout = Utils.findRequiredViewAsType(source, R.id.transferCommentInputLayout, "field 'transferCommentInputLayout'", TextInputLayout.class);
  }

  @Override
  public void unbind() {
    TransferMailCommentActivity target = this.target;
    // A second unbind throws, because `target` is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.transferComment = null;
    target.transferNote = null;
    target.transferCommentInputLayout = null;
  }
}
