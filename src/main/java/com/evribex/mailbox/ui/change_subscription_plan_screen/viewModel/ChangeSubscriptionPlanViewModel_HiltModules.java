/*
 * Registers the view model with Hilt. BindsModule adds it to a map of ViewModel entries keyed by
 * its fully qualified class name, and KeyModule adds the same name to a set of strings. Both
 * strings must stay identical, or the key and the map entry no longer match. The private
 * constructors stop these holder classes from being instantiated.
 */
package com.evribex.mailbox.ui.change_subscription_plan_screen.viewModel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ChangeSubscriptionPlanViewModel_HiltModules {
  private ChangeSubscriptionPlanViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.evribex.mailbox.ui.change_subscription_plan_screen.viewModel.ChangeSubscriptionPlanViewModel")
    public abstract ViewModel binds(ChangeSubscriptionPlanViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.evribex.mailbox.ui.change_subscription_plan_screen.viewModel.ChangeSubscriptionPlanViewModel";
    }
  }
}
