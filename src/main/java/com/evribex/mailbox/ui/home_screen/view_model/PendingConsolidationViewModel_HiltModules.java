/*
 * Registers PendingConsolidationViewModel with Hilt's ViewModel support. BindsModule puts the
 * instance into a ViewModel map under the class's fully qualified name, and KeyModule contributes
 * that same name to a string set.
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
public final class PendingConsolidationViewModel_HiltModules {
  private PendingConsolidationViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.evribex.mailbox.ui.home_screen.view_model.PendingConsolidationViewModel")
    public abstract ViewModel binds(PendingConsolidationViewModel pendingConsolidationViewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must stay character for character equal to the StringKey in BindsModule, since that string
      // is the only link between the two modules.
      return "com.evribex.mailbox.ui.home_screen.view_model.PendingConsolidationViewModel";
    }
  }
}
