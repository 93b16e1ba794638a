/*
 * Dagger factory for MailItemsRepository. get() delegates to newInstance(), which builds a fresh
 * repository on every call.
 */
package com.evribex.mailbox.data.repository;

import dagger.internal.Factory;

public final class MailItemsRepository_Factory implements Factory<MailItemsRepository> {
  @Override
  public MailItemsRepository get() {
    return newInstance();
  }

  public static MailItemsRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MailItemsRepository newInstance() {
    return new MailItemsRepository();
  }

  /**
   * The holder class is initialized on the first create() call, so the single factory is built
   * lazily.
   */
  private static final class InstanceHolder {
    private static final MailItemsRepository_Factory INSTANCE = new MailItemsRepository_Factory();
  }
}
