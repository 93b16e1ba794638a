/*
 * Routes taps on the update button of ForceUpdateActivity to its update method. The one-argument
 * constructor searches the activity's decor view. unbind detaches the listener and may run only
 * once; a second call throws IllegalStateException.
 */
package com.evribex.mailbox.view.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evribex.mailbox.R;

public class ForceUpdateActivity_ViewBinding implements Unbinder {
  private ForceUpdateActivity target;

  private View view7f0a0557;

  public ForceUpdateActivity_ViewBinding(ForceUpdateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ForceUpdateActivity_ViewBinding(final ForceUpdateActivity target, View source) {
    this.target = target;

    View view;
    // Throws with the quoted method name if the layout has no update button.
    view = Utils.findRequiredView(source, R.id.update_button, "method 'update'");
    view7f0a0557 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.update();
      }
    });
  }

  @Override
  public void unbind() {
    ForceUpdateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Detaching the listener keeps the button from holding a reference to the finished activity.
    view7f0a0557.setOnClickListener(null);
    view7f0a0557 = null;
  }
}
