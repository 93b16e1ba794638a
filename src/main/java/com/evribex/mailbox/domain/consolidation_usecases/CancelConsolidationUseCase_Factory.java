/*
 * Turns a ConsolidationRepository provider and a BaseNetworkErrorHandler provider into
 * CancelConsolidationUseCase objects. create returns a factory holding both providers. get
 * resolves those providers at call time and delegates to newInstance, which performs the
 * constructor call with the two resolved values in repository, handler order.
 */
package com.evribex.mailbox.domain.consolidation_usecases;

import com.evribex.mailbox.bases.BaseNetworkErrorHandler;
import com.evribex.mailbox.data.repository.ConsolidationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CancelConsolidationUseCase_Factory implements Factory<CancelConsolidationUseCase> {
  private final Provider<ConsolidationRepository> consolidationRepositoryProvider;

  private final Provider<BaseNetworkErrorHandler> errorHandlerProvider;

  public CancelConsolidationUseCase_Factory(
      Provider<ConsolidationRepository> consolidationRepositoryProvider,
      Provider<BaseNetworkErrorHandler> errorHandlerProvider) {
    this.consolidationRepositoryProvider = consolidationRepositoryProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public CancelConsolidationUseCase get() {
    // A new CancelConsolidationUseCase results from each call. A provider that throws while
    // resolving stops construction before newInstance runs.
    return newInstance(consolidationRepositoryProvider.get(), errorHandlerProvider.get());
  }

  public static CancelConsolidationUseCase_Factory create(
      Provider<ConsolidationRepository> consolidationRepositoryProvider,
      Provider<BaseNetworkErrorHandler> errorHandlerProvider) {
    return new CancelConsolidationUseCase_Factory(consolidationRepositoryProvider, errorHandlerProvider);
  }

  /**
   * Static and provider-free, so the same construction can be reused by hand with concrete
   * dependencies.
   */
  public static CancelConsolidationUseCase newInstance(
      ConsolidationRepository consolidationRepository, BaseNetworkErrorHandler errorHandler) {
    return new CancelConsolidationUseCase(consolidationRepository, errorHandler);
  }
}
