/*
 * Registers the view model with Hilt's view-model lookup under its fully qualified class name.
 * BindsModule places the instance in a string-keyed map of ViewModel, and KeyModule adds the
 * identical string to a set, pairing the map entry with its key.
 */
package com.evribex.mailbox.ui.suspend_account_screen.view_model;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SuspendedAccountViewModel_HiltModules {
  private SuspendedAccountViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds the concrete view model as a ViewModel map entry, so no separate provider method is
     * needed.
     */
    @Binds
    @IntoMap
    @StringKey("com.evribex.mailbox.ui.suspend_account_screen.view_model.SuspendedAccountViewModel")
    public abstract ViewModel binds(SuspendedAccountViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.evribex.mailbox.ui.suspend_account_screen.view_model.SuspendedAccountViewModel";
    }
  }
}
