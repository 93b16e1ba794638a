/*
 * Contract the activity component implements to inject an intro activity's members.
 */
package com.evribex.mailbox.ui.intro_screen.view;

public interface IntroActivity_GeneratedInjector {
  void injectIntroActivity(IntroActivity introActivity);
}
