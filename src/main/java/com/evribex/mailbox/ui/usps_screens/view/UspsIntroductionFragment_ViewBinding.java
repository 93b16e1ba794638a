/*
 * Fills the six annotated view fields of UspsIntroductionFragment from its layout and clears them
 * again in unbind, throwing if unbind runs twice.
 */
package com.evribex.mailbox.ui.usps_screens.view;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evribex.mailbox.R;

public class UspsIntroductionFragment_ViewBinding implements Unbinder {
  private UspsIntroductionFragment target;

  @UiThread
  public UspsIntroductionFragment_ViewBinding(UspsIntroductionFragment target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is missing or the view has another type; the Address id
    // fills AddressTextView.
    target.AddressTextView = Utils.findRequiredViewAsType(source, R.id.Address, "field 'AddressTextView'", TextView.class);
    target.uspsLaunchButton = Utils.findRequiredViewAsType(source, R.id.uspsLaunchButton, "field 'uspsLaunchButton'", Button.class);
    // The ids title2, description2 and card2 map to differently named fields.
    target.slowerOptionTitle = Utils.findRequiredViewAsType(source, R.id.title2, "field 'slowerOptionTitle'", TextView.class);
    target.slowerOptionDescription = Utils.findRequiredViewAsType(source, R.id.description2, "field 'slowerOptionDescription'", TextView.class);
    target.onlineNotaryCard = Utils.findRequiredViewAsType(source, R.id.card2, "field 'onlineNotaryCard'", ConstraintLayout.class);
    target.onlineNotaryDescription = Utils.findRequiredViewAsType(source, R.id.onlineNotaryDescription, "field 'onlineNotaryDescription'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UspsIntroductionFragment target = this.target;
    // target is cleared on the first call, so a repeat unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields is what makes the fragment's setOnlineNotaryEnabled skip its updates
    // once the view is gone.
    target.AddressTextView = null;
    target.uspsLaunchButton = null;
    target.slowerOptionTitle = null;
    target.slowerOptionDescription = null;
    target.onlineNotaryCard = null;
    target.onlineNotaryDescription = null;
  }
}
