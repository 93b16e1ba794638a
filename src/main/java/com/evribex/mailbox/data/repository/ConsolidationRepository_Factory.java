/*
 * Dagger factory for ConsolidationRepository. get() delegates to newInstance(), which constructs a
 * new repository on every call.
 */
package com.evribex.mailbox.data.repository;

import dagger.internal.Factory;

public final class ConsolidationRepository_Factory
    implements Factory<ConsolidationRepository> {
  @Override
  public ConsolidationRepository get() {
    return newInstance();
  }

  public static ConsolidationRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ConsolidationRepository newInstance() {
    return new ConsolidationRepository();
  }

  /**
   * The JVM initializes this holder once, on first use by create(), so every caller gets the same
   * factory object.
   */
  private static final class InstanceHolder {
    private static final ConsolidationRepository_Factory INSTANCE =
        new ConsolidationRepository_Factory();
  }
}
