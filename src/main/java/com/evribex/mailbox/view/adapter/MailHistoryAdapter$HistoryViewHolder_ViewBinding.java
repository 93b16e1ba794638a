/*
 * Binds the three TextView fields of a history row to their views by id and clears them again on
 * unbind. The constructor fails if a required view is missing or has the wrong type. unbind may
 * run only once; a second call throws IllegalStateException.
 */
package com.evribex.mailbox.view.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evribex.mailbox.R;

public class MailHistoryAdapter$HistoryViewHolder_ViewBinding implements Unbinder {
  private MailHistoryAdapter.HistoryViewHolder target;

  public MailHistoryAdapter$HistoryViewHolder_ViewBinding(MailHistoryAdapter.HistoryViewHolder target, View source) {
    this.target = target;

    // The quoted field name is used in the error message when the view is absent.
    target.date = Utils.findRequiredViewAsType(source, R.id.text_view_date, "field 'date'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.text_view_time, "field 'time'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.text_view_status, "field 'status'", TextView.class);
  }

  @Override
  public void unbind() {
    MailHistoryAdapter.HistoryViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any repeated unbind hit the check above.
    this.target = null;

    target.date = null;
    target.time = null;
    target.status = null;
  }
}
