/*
 * Finds the four views the comment activity uses by id and assigns them to its fields, then clears
 * those fields on unbind. findRequiredViewAsType fails when a view is missing or has another type.
 */
package com.evribex.mailbox.ui.transfer_mail_comment_screen;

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
    // Without an explicit root, the lookup searches the activity window's decor view, so the
    // layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public TransferMailCommentActivity_ViewBinding(TransferMailCommentActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.transferComment = Utils.findRequiredViewAsType(source, R.id.transferComment, "field 'transferComment'", EditText.class);
    target.transferNote = Utils.findRequiredViewAsType(source, R.id.transferNote, "field 'transferNote'", TextView.class);
    target.transferCommentInputLayout = Utils.findRequiredViewAsType(source, R.id.transferCommentInputLayout, "field 'transferCommentInputLayout'", TextInputLayout.class);
  }

  @Override
  public void unbind() {
    TransferMailCommentActivity target = this.target;
    // Bindings can be cleared only once: the target is nulled below, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.transferComment = null;
    target.transferNote = null;
    target.transferCommentInputLayout = null;
  }
}
