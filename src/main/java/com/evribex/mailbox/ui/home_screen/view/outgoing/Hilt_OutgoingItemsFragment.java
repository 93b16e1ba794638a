package com.evribex.mailbox.ui.home_screen.view.outgoing;

import com.evribex.mailbox.bases.BaseFragment;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of OutgoingItemsFragment: its base, BaseFragment, already owns the fragment component and injects on
 * attach, so this only routes that injection to OutgoingItemsFragment's own injector, once.
 */
public abstract class Hilt_OutgoingItemsFragment extends BaseFragment {
  private boolean injected = false;

  Hilt_OutgoingItemsFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((OutgoingItemsFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectOutgoingItemsFragment(UnsafeCasts.<OutgoingItemsFragment>unsafeCast(this));
    }
  }
}
