/*
 * Dagger factory that supplies KeyModule's view model key string, sharing one lazily created
 * instance.
 */
package com.evribex.mailbox.ui.add_user_screen.view_model;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddUserViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AddUserViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws a NullPointerException if provide returns null, because a provides method may not
    // supply null here.
    return Preconditions.checkNotNullFromProvides(AddUserViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder defers creating the single instance until create is first called, and class
   * initialization makes that creation thread safe.
   */
  private static final class InstanceHolder {
    private static final AddUserViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddUserViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
