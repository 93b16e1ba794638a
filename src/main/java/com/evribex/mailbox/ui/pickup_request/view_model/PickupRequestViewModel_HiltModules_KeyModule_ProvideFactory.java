/*
 * Hands out the class-name key that KeyModule supplies. It also keeps one shared instance of
 * itself.
 */
package com.evribex.mailbox.ui.pickup_request.view_model;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PickupRequestViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PickupRequestViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class creates the single instance when create() first touches InstanceHolder, so
    // every call returns that same object.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // If KeyModule.provide() returned null, checkNotNullFromProvides would throw a
    // NullPointerException instead of passing the null on.
    return Preconditions.checkNotNullFromProvides(PickupRequestViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final PickupRequestViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PickupRequestViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
