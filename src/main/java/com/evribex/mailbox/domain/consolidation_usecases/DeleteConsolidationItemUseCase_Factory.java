/*
 * Yields DeleteConsolidationItemUseCase instances wired with a ConsolidationRepository and a
 * BaseNetworkErrorHandler. Two providers are stored at construction and queried only inside get,
 * which forwards the resolved repository and handler to newInstance. The static create method is a
 * plain alternative to calling the constructor.
 */
package com.evribex.mailbox.domain.consolidation_usecases;

import com.evribex.mailbox.bases.BaseNetworkErrorHandler;
import com.evribex.mailbox.data.repository.ConsolidationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeleteConsolidationItemUseCase_Factory implements Factory<DeleteConsolidationItemUseCase> {
  private final Provider<ConsolidationRepository> consolidationRepositoryProvider;

  private final Provider<BaseNetworkErrorHandler> errorHandlerProvider;

  public DeleteConsolidationItemUseCase_Factory(
      Provider<ConsolidationRepository> consolidationRepositoryProvider,
      Provider<BaseNetworkErrorHandler> errorHandlerProvider) {
    // Stored as final fields, so the providers a factory uses are fixed for its lifetime.
    this.consolidationRepositoryProvider = consolidationRepositoryProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public DeleteConsolidationItemUseCase get() {
    // Resolves on demand. With an unscoped provider, two get calls can receive two different
    // repository objects.
    return newInstance(consolidationRepositoryProvider.get(), errorHandlerProvider.get());
  }

  public static DeleteConsolidationItemUseCase_Factory create(
      Provider<ConsolidationRepository> consolidationRepositoryProvider,
      Provider<BaseNetworkErrorHandler> errorHandlerProvider) {
    return new DeleteConsolidationItemUseCase_Factory(consolidationRepositoryProvider, errorHandlerProvider);
  }

  /**
   * The one place that calls the use case constructor; get and outside callers both go through it.
   */
  public static DeleteConsolidationItemUseCase newInstance(
      ConsolidationRepository consolidationRepository, BaseNetworkErrorHandler errorHandler) {
    return new DeleteConsolidationItemUseCase(consolidationRepository, errorHandler);
  }
}
