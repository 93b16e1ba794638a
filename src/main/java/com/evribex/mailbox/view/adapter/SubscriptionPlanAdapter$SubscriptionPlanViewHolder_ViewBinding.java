/*
 * Puts a plan row's views into a SubscriptionPlanViewHolder: title, name, price, two feature-limit
 * texts, a divider and the action text. The constructor must get the row's root view as source so
 * that every id can be found. unbind nulls all seven fields and the held holder, and throws if it
 * is called again.
 */
package com.evribex.mailbox.view.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evribex.mailbox.R;

public class SubscriptionPlanAdapter$SubscriptionPlanViewHolder_ViewBinding implements Unbinder {
  private SubscriptionPlanAdapter.SubscriptionPlanViewHolder target;

  @UiThread
  public SubscriptionPlanAdapter$SubscriptionPlanViewHolder_ViewBinding(
      SubscriptionPlanAdapter.SubscriptionPlanViewHolder target, View source) {
    this.target = target;

    // Each TextView lookup throws if the id is absent or the view found is not a TextView.
    target.planTitle = Utils.findRequiredViewAsType(source, R.id.planTitle, "field 'planTitle'", TextView.class);
    target.planName = Utils.findRequiredViewAsType(source, R.id.planName, "field 'planName'", TextView.class);
    target.planPrice = Utils.findRequiredViewAsType(source, R.id.planPrice, "field 'planPrice'", TextView.class);
    target.incomingMail = Utils.findRequiredViewAsType(source, R.id.incomingMail, "field 'incomingMail'", TextView.class);
    target.openAndScan = Utils.findRequiredViewAsType(source, R.id.openAndScan, "field 'openAndScan'", TextView.class);
    // divider3 is fetched as a plain View with no type check, matching its View-typed field in the
    // holder.
    target.divider3 = Utils.findRequiredView(source, R.id.divider3, "field 'divider3'");
    target.planAction = Utils.findRequiredViewAsType(source, R.id.planAction, "field 'planAction'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubscriptionPlanAdapter.SubscriptionPlanViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.planTitle = null;
    target.planName = null;
    target.planPrice = null;
    target.incomingMail = null;
    target.openAndScan = null;
    target.divider3 = null;
    target.planAction = null;
  }
}
