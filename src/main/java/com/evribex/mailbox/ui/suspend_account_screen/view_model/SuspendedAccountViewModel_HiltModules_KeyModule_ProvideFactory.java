/*
 * Supplies the view model's key string through one shared factory instance, which a nested holder
 * class creates on first use.
 */
package com.evribex.mailbox.ui.suspend_account_screen.view_model;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SuspendedAccountViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SuspendedAccountViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if the module method returns null, so a null key never enters the set.
    return Preconditions.checkNotNullFromProvides(SuspendedAccountViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final SuspendedAccountViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SuspendedAccountViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
