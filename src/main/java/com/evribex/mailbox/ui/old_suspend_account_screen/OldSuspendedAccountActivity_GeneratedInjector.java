/*
 * Declares the one call through which the component fills OldSuspendedAccountActivity's injected
 * members.
 */
package com.evribex.mailbox.ui.old_suspend_account_screen;

public interface OldSuspendedAccountActivity_GeneratedInjector {
  void injectOldSuspendedAccountActivity(OldSuspendedAccountActivity oldSuspendedAccountActivity);
}
