/*
 * Assembles ConsolidateUseCase objects from a ConsolidationRepository and a
 * BaseNetworkErrorHandler supplied through providers. The providers are captured at construction,
 * via create or directly. Each get resolves them once and passes the results to newInstance, so
 * every get produces its own use case.
 */
package com.evribex.mailbox.domain.consolidation_usecases;

import com.evribex.mailbox.bases.BaseNetworkErrorHandler;
import com.evribex.mailbox.data.repository.ConsolidationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConsolidateUseCase_Factory implements Factory<ConsolidateUseCase> {
  private final Provider<ConsolidationRepository> consolidationRepositoryProvider;

  private final Provider<BaseNetworkErrorHandler> errorHandlerProvider;

  public ConsolidateUseCase_Factory(
      Provider<ConsolidationRepository> consolidationRepositoryProvider,
      Provider<BaseNetworkErrorHandler> errorHandlerProvider) {
    this.consolidationRepositoryProvider = consolidationRepositoryProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public ConsolidateUseCase get() {
    // If the repository provider throws, the error handler provider is never asked, because
    // arguments are evaluated left to right.
    return newInstance(consolidationRepositoryProvider.get(), errorHandlerProvider.get());
  }

  public static ConsolidateUseCase_Factory create(
      Provider<ConsolidationRepository> consolidationRepositoryProvider,
      Provider<BaseNetworkErrorHandler> errorHandlerProvider) {
    return new ConsolidateUseCase_Factory(consolidationRepositoryProvider, errorHandlerProvider);
  }

  /**
   * Takes already resolved dependencies, letting code outside Dagger construct a
   * ConsolidateUseCase the same way get does.
   */
  public static ConsolidateUseCase newInstance(ConsolidationRepository consolidationRepository,
      BaseNetworkErrorHandler errorHandler) {
    return new ConsolidateUseCase(consolidationRepository, errorHandler);
  }
}
