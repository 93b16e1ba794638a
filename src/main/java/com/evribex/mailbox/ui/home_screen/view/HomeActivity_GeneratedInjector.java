/*
 * Lets the injection graph fill the injected fields of a HomeActivity.
 */
package com.evribex.mailbox.ui.home_screen.view;

public interface HomeActivity_GeneratedInjector {
  void injectHomeActivity(HomeActivity homeActivity);
}
