/*
 * Finds each view UspsIntroductionFragment needs in its layout and stores it in the matching
 * field, then nulls those fields on unbind. The constructor runs when the fragment binds in
 * onCreateView and unbind runs from its onDestroyView. Ids Address, title2, description2 and card2
 * fill fields with other names, so renaming either side means changing it here too.
 */
package com.evribex.mailbox.view.fragment.usps;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evribex.mailbox.R;

public class UspsIntroductionFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which marks the binding as used up.
   */
  private UspsIntroductionFragment target;

  @UiThread
  public UspsIntroductionFragment_ViewBinding(UspsIntroductionFragment target, View source) {
    this.target = target;

    // Each required lookup throws, naming the field, when the id is absent or the view has another
    // type.
    target.AddressTextView = Utils.findRequiredViewAsType(source, R.id.Address, "field 'AddressTextView'", TextView.class);
    target.uspsLaunchButton = Utils.findRequiredViewAsType(source, R.id.uspsLaunchButton, "field 'uspsLaunchButton'", Button.class);
    target.slowerOptionTitle = Utils.findRequiredViewAsType(source, R.id.title2, "field 'slowerOptionTitle'", TextView.class);
    target.slowerOptionDescription = Utils.findRequiredViewAsType(source, R.id.description2, "field 'slowerOptionDescription'", TextView.class);
    target.onlineNotaryCard = Utils.findRequiredViewAsType(source, R.id.card2, "field 'onlineNotaryCard'", ConstraintLayout.class);
    target.onlineNotaryDescription = Utils.findRequiredViewAsType(source, R.id.onlineNotaryDescription, "field 'onlineNotaryDescription'", TextView.class);
    target.onlineNotaryDropDown = Utils.findRequiredViewAsType(source, R.id.onlineNotaryDropDown, "field 'onlineNotaryDropDown'", ImageView.class);
    target.localNotaryDropDown = Utils.findRequiredViewAsType(source, R.id.localNotaryDropDown, "field 'localNotaryDropDown'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UspsIntroductionFragment target = this.target;
    // Unbinding twice throws instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.AddressTextView = null;
    target.uspsLaunchButton = null;
    target.slowerOptionTitle = null;
    target.slowerOptionDescription = null;
    target.onlineNotaryCard = null;
    target.onlineNotaryDescription = null;
    target.onlineNotaryDropDown = null;
    target.localNotaryDropDown = null;
  }
}
