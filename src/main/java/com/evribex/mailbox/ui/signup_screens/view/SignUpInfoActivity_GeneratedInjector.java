/*
 * Declares the one method a component uses to inject a SignUpInfoActivity.
 */
package com.evribex.mailbox.ui.signup_screens.view;

public interface SignUpInfoActivity_GeneratedInjector {
  void injectSignUpInfoActivity(SignUpInfoActivity signUpInfoActivity);
}
