/*
 * Registers SignInTwoFactorAuthenticationViewModel with Hilt's ViewModel lookup through two Dagger
 * modules that share one key string. The outer class has a private constructor and only groups the
 * modules.
 */
package com.evribex.mailbox.ui.sign_in_two_factor_authentication_screen.view_model;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SignInTwoFactorAuthenticationViewModel_HiltModules {
  private SignInTwoFactorAuthenticationViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Adds the view model to a map of ViewModel, keyed by its fully qualified class name.
     */
    @Binds
    @IntoMap
    @StringKey("com.evribex.mailbox.ui.sign_in_two_factor_authentication_screen.view_model.SignInTwoFactorAuthenticationViewModel")
    public abstract ViewModel binds(SignInTwoFactorAuthenticationViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds the same class-name string to a set of strings, and it must match the map key above
     * exactly.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "com.evribex.mailbox.ui.sign_in_two_factor_authentication_screen.view_model.SignInTwoFactorAuthenticationViewModel";
    }
  }
}
