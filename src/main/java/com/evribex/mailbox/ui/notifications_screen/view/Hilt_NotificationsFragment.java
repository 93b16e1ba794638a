package com.evribex.mailbox.ui.notifications_screen.view;

import com.evribex.mailbox.bases.BaseFragment;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of NotificationsFragment: its base, BaseFragment, already owns the fragment component and injects on
 * attach, so this only routes that injection to NotificationsFragment's own injector, once.
 */
public abstract class Hilt_NotificationsFragment extends BaseFragment {
  private boolean injected = false;

  Hilt_NotificationsFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((NotificationsFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectNotificationsFragment(UnsafeCasts.<NotificationsFragment>unsafeCast(this));
    }
  }
}
