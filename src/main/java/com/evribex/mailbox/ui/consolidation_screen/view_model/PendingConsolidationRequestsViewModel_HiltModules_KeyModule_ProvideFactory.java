/*
 * Serves KeyModule's key string as a Factory. A single stateless instance is shared, created
 * lazily through a holder class.
 */
package com.evribex.mailbox.ui.consolidation_screen.view_model;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PendingConsolidationRequestsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PendingConsolidationRequestsViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    // Always returns the shared INSTANCE, since get keeps no state between calls.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws when the module method yields null, so no null key is added to the set.
    return Preconditions.checkNotNullFromProvides(PendingConsolidationRequestsViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class is loaded, and INSTANCE created, only when create first runs.
   */
  private static final class InstanceHolder {
    private static final PendingConsolidationRequestsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PendingConsolidationRequestsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
