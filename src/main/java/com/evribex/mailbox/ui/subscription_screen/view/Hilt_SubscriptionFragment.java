package com.evribex.mailbox.ui.subscription_screen.view;

import com.evribex.mailbox.bases.BaseFragment;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of SubscriptionFragment: its base, BaseFragment, already owns the fragment component and injects on
 * attach, so this only routes that injection to SubscriptionFragment's own injector, once.
 */
public abstract class Hilt_SubscriptionFragment extends BaseFragment {
  private boolean injected = false;

  Hilt_SubscriptionFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((SubscriptionFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectSubscriptionFragment(UnsafeCasts.<SubscriptionFragment>unsafeCast(this));
    }
  }
}
