/*
 * Registers AddUserViewModel with Hilt's view model lookup under its fully qualified class name.
 * KeyModule adds that name to a string set, and BindsModule maps the same name to the view model
 * in a ViewModel map.
 */
package com.evribex.mailbox.ui.add_user_screen.view_model;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AddUserViewModel_HiltModules {
  private AddUserViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.evribex.mailbox.ui.add_user_screen.view_model.AddUserViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.evribex.mailbox.ui.add_user_screen.view_model.AddUserViewModel")
    public abstract ViewModel binds(AddUserViewModel vm);
  }
}
