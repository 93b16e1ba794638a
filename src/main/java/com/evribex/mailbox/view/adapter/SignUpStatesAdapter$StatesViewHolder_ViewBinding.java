/*
 * Finds the state-name and branch-count text views of a state row and stores them in a
 * StatesViewHolder. unbind later nulls both fields and the held holder.
 */
package com.evribex.mailbox.view.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evribex.mailbox.R;

public class SignUpStatesAdapter$StatesViewHolder_ViewBinding implements Unbinder {
  private SignUpStatesAdapter.StatesViewHolder target;

  @UiThread
  public SignUpStatesAdapter$StatesViewHolder_ViewBinding(
      SignUpStatesAdapter.StatesViewHolder target, View source) {
    this.target = target;

    target.stateName = Utils.findRequiredViewAsType(source, R.id.stateName, "field 'stateName'", TextView.class);
    target.branchCount = Utils.findRequiredViewAsType(source, R.id.branchCount, "field 'branchCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignUpStatesAdapter.StatesViewHolder target = this.target;
    // unbind works only once: the line below sets target to null, so a repeat call finds it null
    // and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stateName = null;
    target.branchCount = null;
  }
}
