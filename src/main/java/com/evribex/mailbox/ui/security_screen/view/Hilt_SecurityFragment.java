package com.evribex.mailbox.ui.security_screen.view;

import com.evribex.mailbox.bases.BaseFragment;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of SecurityFragment: its base, BaseFragment, already owns the fragment component and injects on
 * attach, so this only routes that injection to SecurityFragment's own injector, once.
 */
public abstract class Hilt_SecurityFragment extends BaseFragment {
  private boolean injected = false;

  Hilt_SecurityFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((SecurityFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectSecurityFragment(UnsafeCasts.<SecurityFragment>unsafeCast(this));
    }
  }
}
