/*
 * Declares the one method a component uses to inject a SignUpAccountFragment.
 */
package com.evribex.mailbox.ui.signup_screens.view;

public interface SignUpAccountFragment_GeneratedInjector {
  void injectSignUpAccountFragment(SignUpAccountFragment signUpAccountFragment);
}
