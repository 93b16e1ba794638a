/*
 * Looks up UnderMaintenanceActivity's message text and try-again button by id, and sets both
 * fields to null again on unbind.
 */
package com.evribex.mailbox.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evribex.mailbox.R;

public class UnderMaintenanceActivity_ViewBinding implements Unbinder {
  private UnderMaintenanceActivity target;

  public UnderMaintenanceActivity_ViewBinding(UnderMaintenanceActivity target) {
    // Searches the decor view of the activity's window, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public UnderMaintenanceActivity_ViewBinding(UnderMaintenanceActivity target, View source) {
    this.target = target;

    target.maintenanceMessage = Utils.findRequiredViewAsType(source, R.id.maintenanceMessage, "field 'maintenanceMessage'", TextView.class);
    target.tryAgainButton = Utils.findRequiredViewAsType(source, R.id.tryAgainButton, "field 'tryAgainButton'", Button.class);
  }

  @Override
  public void unbind() {
    UnderMaintenanceActivity target = this.target;
    // A second unbind throws, since `target` is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.maintenanceMessage = null;
    target.tryAgainButton = null;
  }
}
