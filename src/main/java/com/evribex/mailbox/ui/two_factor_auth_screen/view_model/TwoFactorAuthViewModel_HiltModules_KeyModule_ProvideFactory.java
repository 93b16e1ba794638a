/*
 * Exposes KeyModule's class-name string as a Dagger Factory; create() hands out one shared factory
 * object.
 */
package com.evribex.mailbox.ui.two_factor_auth_screen.view_model;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TwoFactorAuthViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TwoFactorAuthViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module method returns null, which the string literal
    // it returns rules out here.
    return Preconditions.checkNotNullFromProvides(TwoFactorAuthViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Class initialization creates INSTANCE once, on the first create() call.
   */
  private static final class InstanceHolder {
    private static final TwoFactorAuthViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TwoFactorAuthViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
