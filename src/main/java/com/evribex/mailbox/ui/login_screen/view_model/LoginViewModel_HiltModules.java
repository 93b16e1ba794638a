/*
 * Registers LoginViewModel for lookup by its class-name string. One module binds it into a
 * string-keyed map, and the other adds the same string to a set of keys.
 */
package com.evribex.mailbox.ui.login_screen.view_model;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class LoginViewModel_HiltModules {
  private LoginViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.evribex.mailbox.ui.login_screen.view_model.LoginViewModel")
    public abstract ViewModel binds(LoginViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Uses the same string as the StringKey on binds(), which pairs this key-set entry with the
      // map entry.
      return "com.evribex.mailbox.ui.login_screen.view_model.LoginViewModel";
    }
  }
}
