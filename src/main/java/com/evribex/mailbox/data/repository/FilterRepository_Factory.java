/*
 * Dagger factory for FilterRepository. Each get() builds a fresh repository, and create() always
 * hands out one shared factory.
 */
package com.evribex.mailbox.data.repository;

import dagger.internal.Factory;

public final class FilterRepository_Factory implements Factory<FilterRepository> {
  @Override
  public FilterRepository get() {
    return newInstance();
  }

  public static FilterRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FilterRepository newInstance() {
    return new FilterRepository();
  }

  /**
   * The holder class is initialized on the first create() call, so the factory is built lazily and
   * only once.
   */
  private static final class InstanceHolder {
    private static final FilterRepository_Factory INSTANCE = new FilterRepository_Factory();
  }
}
