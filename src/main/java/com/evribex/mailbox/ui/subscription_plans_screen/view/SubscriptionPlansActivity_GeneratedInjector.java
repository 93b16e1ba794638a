/*
 * Declares the one call that injects dependencies into a SubscriptionPlansActivity.
 */
package com.evribex.mailbox.ui.subscription_plans_screen.view;

public interface SubscriptionPlansActivity_GeneratedInjector {
  void injectSubscriptionPlansActivity(SubscriptionPlansActivity _subscriptionPlansActivity);
}
