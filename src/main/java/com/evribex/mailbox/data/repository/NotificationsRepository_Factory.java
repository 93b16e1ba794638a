/*
 * Dagger factory for NotificationsRepository. get() delegates to newInstance(), so every call
 * yields a new repository with no caching.
 */
package com.evribex.mailbox.data.repository;

import dagger.internal.Factory;

public final class NotificationsRepository_Factory implements Factory<NotificationsRepository> {
  @Override
  public NotificationsRepository get() {
    return newInstance();
  }

  public static NotificationsRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NotificationsRepository newInstance() {
    return new NotificationsRepository();
  }

  /**
   * The JVM initializes this holder once, on first use by create(), so every caller shares one
   * factory.
   */
  private static final class InstanceHolder {
    private static final NotificationsRepository_Factory INSTANCE =
        new NotificationsRepository_Factory();
  }
}
