/*
 * Wraps KeyModule's class-name string in a Dagger Factory, with a single shared factory returned
 * from create().
 */
package com.evribex.mailbox.ui.under_maintenance_screen.view_model;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UnderMaintenanceViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static UnderMaintenanceViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // The null check throws only if the module method returns null, and its literal return value
    // never is null.
    return Preconditions.checkNotNullFromProvides(UnderMaintenanceViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * INSTANCE is built once, when this holder class is first touched by create().
   */
  private static final class InstanceHolder {
    private static final UnderMaintenanceViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new UnderMaintenanceViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
