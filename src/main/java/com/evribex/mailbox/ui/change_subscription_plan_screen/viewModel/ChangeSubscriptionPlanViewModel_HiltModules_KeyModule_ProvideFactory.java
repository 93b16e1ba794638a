/*
 * Exposes KeyModule's key string as a Factory. One shared instance, created on first use, is
 * handed out by create().
 */
package com.evribex.mailbox.ui.change_subscription_plan_screen.viewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChangeSubscriptionPlanViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ChangeSubscriptionPlanViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if KeyModule.provide returns null, instead of passing null on as a key.
    return Preconditions.checkNotNullFromProvides(ChangeSubscriptionPlanViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class is initialised only when create() first reads INSTANCE. Class initialisation
   * runs once, so every caller gets the same factory.
   */
  private static final class InstanceHolder {
    private static final ChangeSubscriptionPlanViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ChangeSubscriptionPlanViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
