/*
 * Dagger factory for ShipmentRepository. Each get() builds a fresh repository, and create() always
 * hands out one shared factory.
 */
package com.evribex.mailbox.data.repository;

import dagger.internal.Factory;

public final class ShipmentRepository_Factory implements Factory<ShipmentRepository> {
  @Override
  public ShipmentRepository get() {
    return newInstance();
  }

  public static ShipmentRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ShipmentRepository newInstance() {
    return new ShipmentRepository();
  }

  /**
   * The holder class is initialized on the first create() call, so the factory is built lazily and
   * only once.
   */
  private static final class InstanceHolder {
    private static final ShipmentRepository_Factory INSTANCE = new ShipmentRepository_Factory();
  }
}
