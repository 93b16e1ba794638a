/*
 * Registers PickedUpViewModel with Hilt's view model lookup. One module puts it into a map keyed
 * by its fully qualified class name, and the other adds that same name to a set of keys.
 */
package com.evribex.mailbox.ui.home_screen.view_model;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PickedUpViewModel_HiltModules {
  private PickedUpViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.evribex.mailbox.ui.home_screen.view_model.PickedUpViewModel")
    public abstract ViewModel binds(PickedUpViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Returns the same string used as the map key in BindsModule.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "com.evribex.mailbox.ui.home_screen.view_model.PickedUpViewModel";
    }
  }
}
