package com.evribex.mailbox.ui.home_screen.view.outgoing;

import com.evribex.mailbox.bases.BaseFragment;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of PendingConsolidationFragment: its base, BaseFragment, already owns the fragment component and injects on
 * attach, so this only routes that injection to PendingConsolidationFragment's own injector, once.
 */
public abstract class Hilt_PendingConsolidationFragment extends BaseFragment {
  private boolean injected = false;

  Hilt_PendingConsolidationFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((PendingConsolidationFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectPendingConsolidationFragment(UnsafeCasts.<PendingConsolidationFragment>unsafeCast(this));
    }
  }
}
