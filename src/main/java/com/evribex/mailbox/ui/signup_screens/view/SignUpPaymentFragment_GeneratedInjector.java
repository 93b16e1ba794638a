/*
 * Declares the one method a component uses to inject a SignUpPaymentFragment.
 */
package com.evribex.mailbox.ui.signup_screens.view;

public interface SignUpPaymentFragment_GeneratedInjector {
  void injectSignUpPaymentFragment(SignUpPaymentFragment signUpPaymentFragment);
}
