/*
 * Registers HomeViewModel with Hilt's ViewModel support. BindsModule puts the instance into a
 * ViewModel map under the class's fully qualified name, and KeyModule adds that same name to a set
 * of strings.
 */
package com.evribex.mailbox.ui.home_screen.view_model;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class HomeViewModel_HiltModules {
  private HomeViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.evribex.mailbox.ui.home_screen.view_model.HomeViewModel")
    public abstract ViewModel binds(HomeViewModel homeViewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // The two modules are linked only by this string, which must stay identical to the StringKey
      // in BindsModule.
      return "com.evribex.mailbox.ui.home_screen.view_model.HomeViewModel";
    }
  }
}
