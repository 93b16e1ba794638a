/*
 * Declares the single method the Hilt component calls to inject ForgotPasswordActivity.
 */
package com.evribex.mailbox.ui.forget_password_screen.view;

public interface ForgotPasswordActivity_GeneratedInjector {
  void injectForgotPasswordActivity(ForgotPasswordActivity forgotPasswordActivity);
}
