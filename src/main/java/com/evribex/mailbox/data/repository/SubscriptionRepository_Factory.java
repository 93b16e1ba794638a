/*
 * Dagger factory for SubscriptionRepository. get() delegates to newInstance(), so every call
 * yields a new repository with no caching.
 */
package com.evribex.mailbox.data.repository;

import dagger.internal.Factory;

public final class SubscriptionRepository_Factory
    implements Factory<SubscriptionRepository> {
  @Override
  public SubscriptionRepository get() {
    return newInstance();
  }

  public static SubscriptionRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SubscriptionRepository newInstance() {
    return new SubscriptionRepository();
  }

  /**
   * The JVM initializes this holder once, on first use by create(), so every caller shares one
   * factory.
   */
  private static final class InstanceHolder {
    private static final SubscriptionRepository_Factory INSTANCE =
        new SubscriptionRepository_Factory();
  }
}
