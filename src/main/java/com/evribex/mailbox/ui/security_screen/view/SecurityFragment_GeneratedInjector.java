/*
 * Hilt entry point for injecting dependencies into a SecurityFragment.
 */
package com.evribex.mailbox.ui.security_screen.view;

public interface SecurityFragment_GeneratedInjector {
  void injectSecurityFragment(SecurityFragment securityFragment);
}
