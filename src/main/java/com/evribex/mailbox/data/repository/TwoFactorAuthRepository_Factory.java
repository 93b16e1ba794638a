/*
 * Dagger factory for TwoFactorAuthRepository. get() delegates to newInstance(), which constructs a
 * new repository on every call.
 */
package com.evribex.mailbox.data.repository;

import dagger.internal.Factory;

public final class TwoFactorAuthRepository_Factory
    implements Factory<TwoFactorAuthRepository> {
  @Override
  public TwoFactorAuthRepository get() {
    return newInstance();
  }

  public static TwoFactorAuthRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TwoFactorAuthRepository newInstance() {
    return new TwoFactorAuthRepository();
  }

  /**
   * The JVM initializes this holder once, on first use by create(), so every caller gets the same
   * factory object.
   */
  private static final class InstanceHolder {
    private static final TwoFactorAuthRepository_Factory INSTANCE =
        new TwoFactorAuthRepository_Factory();
  }
}
