package com.evribex.mailbox.ui.home_screen.view;

import com.evribex.mailbox.bases.BaseFragment;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of ChangeAddressFragment: its base, BaseFragment, already owns the fragment component and injects on
 * attach, so this only routes that injection to ChangeAddressFragment's own injector, once.
 */
public abstract class Hilt_ChangeAddressFragment extends BaseFragment {
  private boolean injected = false;

  Hilt_ChangeAddressFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((ChangeAddressFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectChangeAddressFragment(UnsafeCasts.<ChangeAddressFragment>unsafeCast(this));
    }
  }
}
