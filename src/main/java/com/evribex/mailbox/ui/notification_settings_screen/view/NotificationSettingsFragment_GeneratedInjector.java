/*
 * Entry point through which the dependency graph injects the notification settings fragment.
 */
package com.evribex.mailbox.ui.notification_settings_screen.view;

abstract public interface NotificationSettingsFragment_GeneratedInjector {
  void injectNotificationSettingsFragment(NotificationSettingsFragment notificationSettingsFragment);
}
