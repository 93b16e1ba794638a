/*
 * Dagger factory for DeviceRepository. Each get() builds a fresh repository, and create() always
 * hands out one shared factory.
 */
package com.evribex.mailbox.data.repository;

import dagger.internal.Factory;

public final class DeviceRepository_Factory implements Factory<DeviceRepository> {
  @Override
  public DeviceRepository get() {
    return newInstance();
  }

  public static DeviceRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DeviceRepository newInstance() {
    return new DeviceRepository();
  }

  /**
   * The holder class is initialized on the first create() call, so the factory is built lazily and
   * only once.
   */
  private static final class InstanceHolder {
    private static final DeviceRepository_Factory INSTANCE = new DeviceRepository_Factory();
  }
}
