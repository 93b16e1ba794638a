/*
 * Supplies the SignUpAccountViewModel key string as a Factory, backed by one shared instance that
 * a holder class creates lazily.
 */
package com.evribex.mailbox.ui.signup_screens.view_model;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SignUpAccountViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SignUpAccountViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if KeyModule.provide() returns null.
    return Preconditions.checkNotNullFromProvides(SignUpAccountViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * With the holder idiom, INSTANCE is created on the first call to create(), and class
   * initialization makes that creation thread-safe without locks.
   */
  private static final class InstanceHolder {
    private static final SignUpAccountViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SignUpAccountViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
