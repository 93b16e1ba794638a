package com.evribex.mailbox.ui.notification_settings_screen.view;

import com.evribex.mailbox.bases.BaseFragment;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of NotificationSettingsFragment: its base, BaseFragment, already owns the fragment component and injects on
 * attach, so this only routes that injection to NotificationSettingsFragment's own injector, once.
 */
public abstract class Hilt_NotificationSettingsFragment extends BaseFragment {
  private boolean injected = false;

  Hilt_NotificationSettingsFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((NotificationSettingsFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectNotificationSettingsFragment(UnsafeCasts.<NotificationSettingsFragment>unsafeCast(this));
    }
  }
}
