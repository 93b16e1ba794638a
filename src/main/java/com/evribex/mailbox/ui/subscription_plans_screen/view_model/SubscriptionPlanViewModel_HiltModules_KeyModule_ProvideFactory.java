/*
 * Supplies the view model's key string as a Dagger factory. It delegates to KeyModule.provide and
 * throws if that returns null.
 */
package com.evribex.mailbox.ui.subscription_plans_screen.view_model;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SubscriptionPlanViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SubscriptionPlanViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SubscriptionPlanViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The JVM initializes this holder once, on first use by create, so every create call returns the
   * same instance.
   */
  private static final class InstanceHolder {
    private static final SubscriptionPlanViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SubscriptionPlanViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
