/*
 * Connects the views of the inflated subscription layout to the view fields of
 * SubscriptionFragment, and later disconnects them. The constructor looks up fifteen ids in the
 * root view and casts each view to the type of its field: TextView, ConstraintLayout or Button.
 * unbind undoes this by setting those same fifteen fields back to null and dropping its reference
 * to the fragment. SubscriptionFragment keeps the returned Unbinder and calls unbind from
 * onDestroyView. After that, any fragment code that touches these fields sees null.
 */
package com.evribex.mailbox.view.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evribex.mailbox.R;

public class SubscriptionFragment_ViewBinding implements Unbinder {
  private SubscriptionFragment target;

  public SubscriptionFragment_ViewBinding(SubscriptionFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails, naming the field, if an id is absent or its view is of another
    // type. A layout that lacks any one of these views therefore cannot be bound at all.
    target.currentPlanName = Utils.findRequiredViewAsType(source, R.id.currentPlanName, "field 'currentPlanName'", TextView.class);
    target.currentPlanLayout = Utils.findRequiredViewAsType(source, R.id.currentPlanLayout, "field 'currentPlanLayout'", ConstraintLayout.class);
    target.creditCardLayout = Utils.findRequiredViewAsType(source, R.id.creditCardLayout, "field 'creditCardLayout'", ConstraintLayout.class);
    target.proposedPlanName = Utils.findRequiredViewAsType(source, R.id.proposedPlanName, "field 'proposedPlanName'", TextView.class);
    target.proposedPlanLayout = Utils.findRequiredViewAsType(source, R.id.proposedPlanLayout, "field 'proposedPlanLayout'", ConstraintLayout.class);
    target.proposedPlanDate = Utils.findRequiredViewAsType(source, R.id.proposedPlanDate, "field 'proposedPlanDate'", TextView.class);
    target.changeMyCurrentPlan = Utils.findRequiredViewAsType(source, R.id.changeMyCurrentPlan, "field 'changeMyCurrentPlan'", TextView.class);
    target.keepMyCurrentPlan = Utils.findRequiredViewAsType(source, R.id.keepMyCurrentPlan, "field 'keepMyCurrentPlan'", TextView.class);
    // The close-account button is always bound. Hiding it for users who are not owners happens
    // afterwards, in the fragment.
    target.closeAccountButton = Utils.findRequiredViewAsType(source, R.id.closeAccountButton, "field 'closeAccountButton'", Button.class);
    target.cardholderName = Utils.findRequiredViewAsType(source, R.id.cardholderName, "field 'cardholderName'", TextView.class);
    target.cardNumber = Utils.findRequiredViewAsType(source, R.id.cardNumber, "field 'cardNumber'", TextView.class);
    target.LastChangeDate = Utils.findRequiredViewAsType(source, R.id.LastChangeDate, "field 'LastChangeDate'", TextView.class);
    target.LastTransactionDate = Utils.findRequiredViewAsType(source, R.id.LastTransactionDate, "field 'LastTransactionDate'", TextView.class);
    target.changeCreditCard = Utils.findRequiredViewAsType(source, R.id.changeCreditCard, "field 'changeCreditCard'", TextView.class);
    target.subscriptionNote2 = Utils.findRequiredViewAsType(source, R.id.subscriptionNote2, "field 'subscriptionNote2'", TextView.class);
  }

  @Override
  public void unbind() {
    SubscriptionFragment target = this.target;
    // Clearing the target first means a second unbind call throws instead of running the clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is cleared here, so the fragment holds no views once this
    // has run.
    target.currentPlanName = null;
    target.currentPlanLayout = null;
    target.creditCardLayout = null;
    target.proposedPlanName = null;
    target.proposedPlanLayout = null;
    target.proposedPlanDate = null;
    target.changeMyCurrentPlan = null;
    target.keepMyCurrentPlan = null;
    target.closeAccountButton = null;
    target.cardholderName = null;
    target.cardNumber = null;
    target.LastChangeDate = null;
    target.LastTransactionDate = null;
    target.changeCreditCard = null;
    target.subscriptionNote2 = null;
  }
}
