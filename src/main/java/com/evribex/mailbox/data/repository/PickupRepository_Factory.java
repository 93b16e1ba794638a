/*
 * Dagger factory for PickupRepository. Each get() builds a fresh repository, and create() always
 * hands out one shared factory.
 */
package com.evribex.mailbox.data.repository;

import dagger.internal.Factory;

public final class PickupRepository_Factory implements Factory<PickupRepository> {
  @Override
  public PickupRepository get() {
    return newInstance();
  }

  public static PickupRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PickupRepository newInstance() {
    return new PickupRepository();
  }

  /**
   * The holder class is initialized on the first create() call, so the factory is built lazily and
   * only once.
   */
  private static final class InstanceHolder {
    private static final PickupRepository_Factory INSTANCE = new PickupRepository_Factory();
  }
}
