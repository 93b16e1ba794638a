/*
 * Dagger factory for SignupRepository. Each get() builds a fresh repository, and create() always
 * hands out one shared factory.
 */
package com.evribex.mailbox.data.repository;

import dagger.internal.Factory;

public final class SignupRepository_Factory implements Factory<SignupRepository> {
  @Override
  public SignupRepository get() {
    return newInstance();
  }

  public static SignupRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SignupRepository newInstance() {
    return new SignupRepository();
  }

  /**
   * The holder class is initialized on the first create() call, so the factory is built lazily and
   * only once.
   */
  private static final class InstanceHolder {
    private static final SignupRepository_Factory INSTANCE = new SignupRepository_Factory();
  }
}
