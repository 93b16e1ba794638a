/*
 * Supplies the PickedUpViewModel key string from KeyModule as a Dagger Factory. It holds no state,
 * so create() returns one shared instance kept in a lazily initialized nested holder class.
 */
package com.evribex.mailbox.ui.home_screen.view_model;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PickedUpViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PickedUpViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if the module method ever returns null.
    return Preconditions.checkNotNullFromProvides(PickedUpViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final PickedUpViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PickedUpViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
