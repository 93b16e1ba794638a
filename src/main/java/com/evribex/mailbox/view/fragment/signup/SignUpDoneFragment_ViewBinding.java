/*
 * Binds the done screen's address and trial-note text views to SignUpDoneFragment, and unbind
 * clears them later. The fragment writes to both views after binding, so both ids must exist in
 * its layout.
 */
package com.evribex.mailbox.view.fragment.signup;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evribex.mailbox.R;

public class SignUpDoneFragment_ViewBinding implements Unbinder {
  private SignUpDoneFragment target;

  public SignUpDoneFragment_ViewBinding(SignUpDoneFragment target, View source) {
    this.target = target;

    target.addressDetails = Utils.findRequiredViewAsType(source, R.id.address_details, "field 'addressDetails'", TextView.class);
    target.signUpTrialNote = Utils.findRequiredViewAsType(source, R.id.signUpTrialNote, "field 'signUpTrialNote'", TextView.class);
  }

  @Override
  public void unbind() {
    SignUpDoneFragment target = this.target;
    // A repeated unbind throws here, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addressDetails = null;
    target.signUpTrialNote = null;
  }
}
