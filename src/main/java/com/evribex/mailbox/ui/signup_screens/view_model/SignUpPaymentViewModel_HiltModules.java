/*
 * Registers SignUpPaymentViewModel for lookup by key. BindsModule puts the view model into a map
 * of ViewModel keyed by its fully qualified class name, and KeyModule adds that same name to a set
 * of strings.
 */
package com.evribex.mailbox.ui.signup_screens.view_model;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SignUpPaymentViewModel_HiltModules {
  private SignUpPaymentViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key here matches the string that KeyModule.provide returns, which ties the two
     * bindings together.
     */
    @Binds
    @IntoMap
    @StringKey("com.evribex.mailbox.ui.signup_screens.view_model.SignUpPaymentViewModel")
    public abstract ViewModel binds(SignUpPaymentViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.evribex.mailbox.ui.signup_screens.view_model.SignUpPaymentViewModel";
    }
  }
}
