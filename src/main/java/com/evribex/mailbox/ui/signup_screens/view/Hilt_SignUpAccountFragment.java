package com.evribex.mailbox.ui.signup_screens.view;

import com.evribex.mailbox.bases.BaseFragment;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of SignUpAccountFragment: its base, BaseFragment, already owns the fragment component and injects on
 * attach, so this only routes that injection to SignUpAccountFragment's own injector, once.
 */
public abstract class Hilt_SignUpAccountFragment extends BaseFragment {
  private boolean injected = false;

  Hilt_SignUpAccountFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((SignUpAccountFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectSignUpAccountFragment(UnsafeCasts.<SignUpAccountFragment>unsafeCast(this));
    }
  }
}
