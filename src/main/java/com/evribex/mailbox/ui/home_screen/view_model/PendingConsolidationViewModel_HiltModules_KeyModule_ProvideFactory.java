/*
 * Exposes KeyModule.provide as a stateless Factory<String> and hands out one shared instance from
 * a nested holder class.
 */
package com.evribex.mailbox.ui.home_screen.view_model;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PendingConsolidationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    // Delegates to the static provide, so get() and provide return the same string.
    return provide();
  }

  public static PendingConsolidationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if KeyModule.provide returns null.
    return Preconditions.checkNotNullFromProvides(PendingConsolidationViewModel_HiltModules.KeyModule.provide());
  }

  // The JVM initializes this holder only on first use in create(), so the single instance is built
  // lazily and without explicit locking.
  private static final class InstanceHolder {
    private static final PendingConsolidationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PendingConsolidationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
