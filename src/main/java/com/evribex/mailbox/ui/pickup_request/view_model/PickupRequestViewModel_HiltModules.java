/*
 * Registers PickupRequestViewModel with Dagger under its fully qualified class name. The same
 * string is used both as the key in a ViewModel map and as an entry in a String set.
 */
package com.evribex.mailbox.ui.pickup_request.view_model;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PickupRequestViewModel_HiltModules {
  private PickupRequestViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key must match exactly the string that KeyModule adds to the set, or the two entries
     * will not line up.
     */
    @Binds
    @IntoMap
    @StringKey("com.evribex.mailbox.ui.pickup_request.view_model.PickupRequestViewModel")
    public abstract ViewModel binds(PickupRequestViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds the view model's class name to a multibound set of strings.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "com.evribex.mailbox.ui.pickup_request.view_model.PickupRequestViewModel";
    }
  }
}
