/*
 * Supplies the ShipmentViewModel key string from KeyModule as a Dagger Factory. It holds no state,
 * so create() returns one shared instance kept in a lazily initialized nested holder class.
 */
package com.evribex.mailbox.ui.home_screen.view_model;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ShipmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ShipmentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if the module method ever returns null.
    return Preconditions.checkNotNullFromProvides(ShipmentViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ShipmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ShipmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
