/*
 * Binds and clears the two view fields of UspsFormActivity. The one-argument constructor searches
 * the window's decor view; both look up the toolbar and fragment container by id and type and fail
 * when either is absent. unbind nulls those fields and throws if called again.
 */
package com.evribex.mailbox.view.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evribex.mailbox.R;

public class UspsFormActivity_ViewBinding implements Unbinder {
  private UspsFormActivity target;

  public UspsFormActivity_ViewBinding(UspsFormActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UspsFormActivity_ViewBinding(UspsFormActivity target, View source) {
    this.target = target;

    target.uspsToolbar = Utils.findRequiredViewAsType(source, R.id.uspsToolbar, "field 'uspsToolbar'", Toolbar.class);
    target.uspsFragmentContainer = Utils.findRequiredViewAsType(source, R.id.uspsFragmentContainer, "field 'uspsFragmentContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    UspsFormActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.uspsToolbar = null;
    target.uspsFragmentContainer = null;
  }
}
