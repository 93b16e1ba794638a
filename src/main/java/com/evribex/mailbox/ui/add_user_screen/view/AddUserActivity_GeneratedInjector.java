/*
 * Entry point through which the Hilt component injects dependencies into an AddUserActivity
 * instance.
 */
package com.evribex.mailbox.ui.add_user_screen.view;

public interface AddUserActivity_GeneratedInjector {
  void injectAddUserActivity(AddUserActivity addUserActivity);
}
