/*
 * Registers SecurityViewModel with Hilt's view model machinery. BindsModule adds the instance to a
 * map keyed by the class's fully qualified name. KeyModule adds the same name to a set of keys.
 * The two strings must stay identical for the lookup to match.
 */
package com.evribex.mailbox.ui.security_screen.view_model;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SecurityViewModel_HiltModules {
  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.evribex.mailbox.ui.security_screen.view_model.SecurityViewModel")
    public abstract ViewModel binds(SecurityViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This must equal the StringKey value in BindsModule.
      return "com.evribex.mailbox.ui.security_screen.view_model.SecurityViewModel";
    }
  }

  private SecurityViewModel_HiltModules() {
  }
}
