/*
 * Entry point through which the dependency graph injects the notifications fragment.
 */
package com.evribex.mailbox.ui.notifications_screen.view;

abstract public interface NotificationsFragment_GeneratedInjector {
  void injectNotificationsFragment(NotificationsFragment notificationsFragment);
}
