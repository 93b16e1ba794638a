/*
 * Contract the activity component implements to inject a login activity's members.
 */
package com.evribex.mailbox.ui.login_screen.view;

public interface LoginActivity_GeneratedInjector {
  void injectLoginActivity(LoginActivity loginActivity);
}
