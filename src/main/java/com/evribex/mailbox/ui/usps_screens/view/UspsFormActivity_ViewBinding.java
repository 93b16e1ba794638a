/*
 * Binds the activity's toolbar and fragment container to their fields from the view hierarchy and
 * clears those fields again on unbind.
 */
package com.evribex.mailbox.ui.usps_screens.view;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evribex.mailbox.R;

public class UspsFormActivity_ViewBinding implements Unbinder {
  private UspsFormActivity target;

  @UiThread
  public UspsFormActivity_ViewBinding(UspsFormActivity target) {
    // Uses the window's decor view as the root for the view lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UspsFormActivity_ViewBinding(UspsFormActivity target, View source) {
    this.target = target;

    // The lookup fails if the view is missing or has another type, and the error names the field.
    target.uspsToolbar = Utils.findRequiredViewAsType(source, R.id.uspsToolbar, "field 'uspsToolbar'", Toolbar.class);
    target.uspsFragmentContainer = Utils.findRequiredViewAsType(source, R.id.uspsFragmentContainer, "field 'uspsFragmentContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UspsFormActivity target = this.target;
    // A second unbind throws, because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.uspsToolbar = null;
    target.uspsFragmentContainer = null;
  }
}
