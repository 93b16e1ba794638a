/*
 * Declares the one call that injects dependencies into a SubscriptionFragment.
 */
package com.evribex.mailbox.ui.subscription_screen.view;

public interface SubscriptionFragment_GeneratedInjector {
  void injectSubscriptionFragment(SubscriptionFragment _subscriptionFragment);
}
