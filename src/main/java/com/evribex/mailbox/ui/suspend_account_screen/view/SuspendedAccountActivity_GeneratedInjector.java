/*
 * Contract that a generated component implements to inject the suspended-account activity.
 */
package com.evribex.mailbox.ui.suspend_account_screen.view;

public interface SuspendedAccountActivity_GeneratedInjector {
  void injectSuspendedAccountActivity(SuspendedAccountActivity suspendedAccountActivity);
}
