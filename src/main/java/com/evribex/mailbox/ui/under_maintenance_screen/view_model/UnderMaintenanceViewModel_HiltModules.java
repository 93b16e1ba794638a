/*
 * Registers UnderMaintenanceViewModel with Hilt through two Dagger modules. One binds it into a
 * string-keyed ViewModel map, and the other contributes the matching key string to a set.
 */
package com.evribex.mailbox.ui.under_maintenance_screen.view_model;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class UnderMaintenanceViewModel_HiltModules {
  private UnderMaintenanceViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key has to match KeyModule's string and the view model's fully qualified class name,
     * or the two registrations no longer line up.
     */
    @Binds
    @IntoMap
    @StringKey("com.evribex.mailbox.ui.under_maintenance_screen.view_model.UnderMaintenanceViewModel")
    public abstract ViewModel binds(UnderMaintenanceViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.evribex.mailbox.ui.under_maintenance_screen.view_model.UnderMaintenanceViewModel";
    }
  }
}
