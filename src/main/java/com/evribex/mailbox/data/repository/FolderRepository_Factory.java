/*
 * Dagger factory for FolderRepository. Each get() builds a fresh repository, and create() always
 * hands out one shared factory.
 */
package com.evribex.mailbox.data.repository;

import dagger.internal.Factory;

public final class FolderRepository_Factory implements Factory<FolderRepository> {
  @Override
  public FolderRepository get() {
    return newInstance();
  }

  public static FolderRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FolderRepository newInstance() {
    return new FolderRepository();
  }

  /**
   * The holder class is initialized on the first create() call, so the factory is built lazily and
   * only once.
   */
  private static final class InstanceHolder {
    private static final FolderRepository_Factory INSTANCE = new FolderRepository_Factory();
  }
}
