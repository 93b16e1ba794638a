package com.evribex.mailbox.ui.home_screen.view.outgoing;

import com.evribex.mailbox.bases.BaseFragment;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of PickedUpItemsFragment: its base, BaseFragment, already owns the fragment component and injects on
 * attach, so this only routes that injection to PickedUpItemsFragment's own injector, once.
 */
public abstract class Hilt_PickedUpItemsFragment extends BaseFragment {
  private boolean injected = false;

  Hilt_PickedUpItemsFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((PickedUpItemsFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectPickedUpItemsFragment(UnsafeCasts.<PickedUpItemsFragment>unsafeCast(this));
    }
  }
}
