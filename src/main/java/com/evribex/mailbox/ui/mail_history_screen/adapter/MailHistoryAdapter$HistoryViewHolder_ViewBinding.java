/*
 * Binds the three TextView fields of a MailHistoryAdapter.HistoryViewHolder to the views with
 * matching ids inside the given item view, and clears them again on unbind. The fields are set in
 * the constructor. unbind may run only once, because a second call finds the target already null
 * and throws.
 */
package com.evribex.mailbox.ui.mail_history_screen.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evribex.mailbox.R;

public class MailHistoryAdapter$HistoryViewHolder_ViewBinding implements Unbinder {
  private MailHistoryAdapter.HistoryViewHolder target;

  public MailHistoryAdapter$HistoryViewHolder_ViewBinding(MailHistoryAdapter.HistoryViewHolder target,
      View source) {
    this.target = target;

    target.date = Utils.findRequiredViewAsType(source, R.id.text_view_date, "field 'date'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.text_view_time, "field 'time'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.text_view_status, "field 'status'", TextView.class);
  }

  @Override
  public void unbind() {
    MailHistoryAdapter.HistoryViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.date = null;
    target.time = null;
    target.status = null;
  }
}
