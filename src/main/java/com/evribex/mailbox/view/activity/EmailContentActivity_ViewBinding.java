/*
 * Connects EmailContentActivity's toolbar, thumbnail grid and three text fields to their views by
 * id, and routes taps on the select-all view to selectAllImages. The one-argument constructor
 * searches the activity's decor view. unbind clears the fields and the click listener; a second
 * call throws IllegalStateException.
 */
package com.evribex.mailbox.view.activity;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evribex.mailbox.R;

public class EmailContentActivity_ViewBinding implements Unbinder {
  private EmailContentActivity target;

  /**
   * Kept so unbind can detach the click listener from the same view it was set on.
   */
  private View view7f0a0464;

  public EmailContentActivity_ViewBinding(EmailContentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EmailContentActivity_ViewBinding(final EmailContentActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mThumbnailRecyclerView = Utils.findRequiredViewAsType(source, R.id.thumbnail_recycler_view, "field 'mThumbnailRecyclerView'", RecyclerView.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.emailEditText, "field 'email'", EditText.class);
    target.subject = Utils.findRequiredViewAsType(source, R.id.subjectEditText, "field 'subject'", EditText.class);
    target.message = Utils.findRequiredViewAsType(source, R.id.messageEditText, "field 'message'", EditText.class);
    // Missing this id throws, with the quoted method name in the message.
    view = Utils.findRequiredView(source, R.id.select_all, "method 'selectAllImages'");
    view7f0a0464 = view;
    // The debouncing listener guards against rapid repeated taps before forwarding the click to
    // the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.selectAllImages();
      }
    });
  }

  @Override
  public void unbind() {
    EmailContentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mThumbnailRecyclerView = null;
    target.email = null;
    target.subject = null;
    target.message = null;

    // Removing the listener drops the last reference from the view back to the activity.
    view7f0a0464.setOnClickListener(null);
    view7f0a0464 = null;
  }
}
