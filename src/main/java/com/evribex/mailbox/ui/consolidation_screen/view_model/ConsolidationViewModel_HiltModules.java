/*
 * Registers ConsolidationViewModel in two halves keyed by the same string. KeyModule adds the
 * class name to a set of string keys. BindsModule maps that name to the concrete view model,
 * exposed as ViewModel.
 */
package com.evribex.mailbox.ui.consolidation_screen.view_model;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ConsolidationViewModel_HiltModules {
  private ConsolidationViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must equal the StringKey in BindsModule exactly, or this name would have no matching entry
      // in the map.
      return "com.evribex.mailbox.ui.consolidation_screen.view_model.ConsolidationViewModel";
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds adds no construction logic; the map entry is served by ConsolidationViewModel_Factory.
     */
    @Binds
    @IntoMap
    @StringKey("com.evribex.mailbox.ui.consolidation_screen.view_model.ConsolidationViewModel")
    public abstract ViewModel binds(ConsolidationViewModel vm);
  }
}
