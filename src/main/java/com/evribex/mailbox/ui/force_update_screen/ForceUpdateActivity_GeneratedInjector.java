/*
 * Declares the single method the Hilt component calls to inject ForceUpdateActivity.
 */
package com.evribex.mailbox.ui.force_update_screen;

public interface ForceUpdateActivity_GeneratedInjector {
  void injectForceUpdateActivity(ForceUpdateActivity forceUpdateActivity);
}
