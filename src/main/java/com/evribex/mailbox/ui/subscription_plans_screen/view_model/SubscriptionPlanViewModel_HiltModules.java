/*
 * Registers SubscriptionPlanViewModel with Hilt's view model multibindings. BindsModule maps its
 * fully qualified class name to the instance, and KeyModule adds the same name to a set of
 * strings.
 */
package com.evribex.mailbox.ui.subscription_plans_screen.view_model;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SubscriptionPlanViewModel_HiltModules {
  private SubscriptionPlanViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.evribex.mailbox.ui.subscription_plans_screen.view_model.SubscriptionPlanViewModel")
    public abstract ViewModel binds(SubscriptionPlanViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must equal the StringKey in BindsModule exactly, or the set entry and the map entry no
      // longer refer to the same view model.
      return "com.evribex.mailbox.ui.subscription_plans_screen.view_model.SubscriptionPlanViewModel";
    }
  }
}
