/*
 * Finds the day and time text views of a business-hours row by id and assigns them to the holder,
 * then clears both fields on unbind.
 */
package com.evribex.mailbox.ui.addresses_screen.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evribex.mailbox.R;

public class BusinessHoursAdapter$BusinessHourViewHolder_ViewBinding implements Unbinder {
  private BusinessHoursAdapter.BusinessHourViewHolder target;

  public BusinessHoursAdapter$BusinessHourViewHolder_ViewBinding(
      BusinessHoursAdapter.BusinessHourViewHolder target, View source) {
    this.target = target;

    // Both lookups are required, and construction fails with an exception naming the field if a
    // view is absent.
    target.businessDay = Utils.findRequiredViewAsType(source, R.id.businessDay, "field 'businessDay'", TextView.class);
    target.businessTime = Utils.findRequiredViewAsType(source, R.id.businessTime, "field 'businessTime'", TextView.class);
  }

  @Override
  public void unbind() {
    BusinessHoursAdapter.BusinessHourViewHolder target = this.target;
    // The target is set to null on the first unbind, so any later call fails here instead of
    // clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.businessDay = null;
    target.businessTime = null;
  }
}
