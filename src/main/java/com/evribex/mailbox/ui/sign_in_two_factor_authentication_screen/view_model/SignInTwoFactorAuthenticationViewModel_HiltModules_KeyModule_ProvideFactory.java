/*
 * Supplies the string from KeyModule.provide as a Dagger Factory, and create always returns one
 * shared instance.
 */
package com.evribex.mailbox.ui.sign_in_two_factor_authentication_screen.view_model;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SignInTwoFactorAuthenticationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SignInTwoFactorAuthenticationViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the provide method ever returns null.
    return Preconditions.checkNotNullFromProvides(SignInTwoFactorAuthenticationViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class builds the single instance on the first call to create, when the holder is
   * first loaded.
   */
  private static final class InstanceHolder {
    private static final SignInTwoFactorAuthenticationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SignInTwoFactorAuthenticationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
