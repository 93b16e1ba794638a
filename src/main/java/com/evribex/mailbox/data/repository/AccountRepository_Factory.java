/*
 * Dagger factory for AccountRepository. Each get() builds a fresh repository, and create() always
 * hands out one shared factory.
 */
package com.evribex.mailbox.data.repository;

import dagger.internal.Factory;

public final class AccountRepository_Factory implements Factory<AccountRepository> {
  @Override
  public AccountRepository get() {
    return newInstance();
  }

  public static AccountRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AccountRepository newInstance() {
    return new AccountRepository();
  }

  /**
   * The holder class is initialized on the first create() call, so the factory is built lazily and
   * only once.
   */
  private static final class InstanceHolder {
    private static final AccountRepository_Factory INSTANCE = new AccountRepository_Factory();
  }
}
