package com.evribex.mailbox.ui.signup_screens.view;

import com.evribex.mailbox.bases.BaseFragment;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of SignUpPaymentFragment: its base, BaseFragment, already owns the fragment component and injects on
 * attach, so this only routes that injection to SignUpPaymentFragment's own injector, once.
 */
public abstract class Hilt_SignUpPaymentFragment extends BaseFragment {
  private boolean injected = false;

  Hilt_SignUpPaymentFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((SignUpPaymentFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectSignUpPaymentFragment(UnsafeCasts.<SignUpPaymentFragment>unsafeCast(this));
    }
  }
}
