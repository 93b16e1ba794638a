/*
 * Registers PendingConsolidationRequestsViewModel through two modules that share one string.
 * KeyModule puts the fully qualified class name into a string set. BindsModule maps that same name
 * to the concrete view model as a ViewModel, so a lookup by name finds it.
 */
package com.evribex.mailbox.ui.consolidation_screen.view_model;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PendingConsolidationRequestsViewModel_HiltModules {
  private PendingConsolidationRequestsViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must match the StringKey in BindsModule character for character, or the key set would name
      // an entry the map lacks.
      return "com.evribex.mailbox.ui.consolidation_screen.view_model.PendingConsolidationRequestsViewModel";
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Only declares the map entry; the instance itself comes from
     * PendingConsolidationRequestsViewModel_Factory.
     */
    @Binds
    @IntoMap
    @StringKey("com.evribex.mailbox.ui.consolidation_screen.view_model.PendingConsolidationRequestsViewModel")
    public abstract ViewModel binds(PendingConsolidationRequestsViewModel vm);
  }
}
