/*
 * Holds two Dagger modules that register ForgetPasswordViewModel for Hilt's view model lookup.
 * KeyModule adds the class name to a set of string keys. BindsModule puts the view model into a
 * map under that same name.
 */
package com.evribex.mailbox.ui.forget_password_screen.view_model;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ForgetPasswordViewModel_HiltModules {
  private ForgetPasswordViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.evribex.mailbox.ui.forget_password_screen.view_model.ForgetPasswordViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This map key must match the string KeyModule adds to the set, or the two entries will not
     * line up.
     */
    @Binds
    @IntoMap
    @StringKey("com.evribex.mailbox.ui.forget_password_screen.view_model.ForgetPasswordViewModel")
    public abstract ViewModel binds(ForgetPasswordViewModel vm);
  }
}
