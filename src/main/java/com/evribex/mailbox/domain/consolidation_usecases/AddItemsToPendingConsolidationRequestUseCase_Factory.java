/*
 * Creates AddItemsToPendingConsolidationRequestUseCase instances, each bound to a
 * ConsolidationRepository and a BaseNetworkErrorHandler. The factory keeps the two providers
 * passed to create or to the constructor. Each get call resolves them in order, repository then
 * error handler, and forwards the results to newInstance, the single place where the use case
 * constructor is invoked.
 */
package com.evribex.mailbox.domain.consolidation_usecases;

import com.evribex.mailbox.bases.BaseNetworkErrorHandler;
import com.evribex.mailbox.data.repository.ConsolidationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddItemsToPendingConsolidationRequestUseCase_Factory implements Factory<AddItemsToPendingConsolidationRequestUseCase> {
  private final Provider<ConsolidationRepository> consolidationRepositoryProvider;

  private final Provider<BaseNetworkErrorHandler> errorHandlerProvider;

  public AddItemsToPendingConsolidationRequestUseCase_Factory(
      Provider<ConsolidationRepository> consolidationRepositoryProvider,
      Provider<BaseNetworkErrorHandler> errorHandlerProvider) {
    // The field assignments only capture references, so nothing is resolved or validated until get
    // is called.
    this.consolidationRepositoryProvider = consolidationRepositoryProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public AddItemsToPendingConsolidationRequestUseCase get() {
    // Both dependencies are fetched fresh from their providers here, so scoping decisions live
    // with the providers rather than this factory.
    return newInstance(consolidationRepositoryProvider.get(), errorHandlerProvider.get());
  }

  public static AddItemsToPendingConsolidationRequestUseCase_Factory create(
      Provider<ConsolidationRepository> consolidationRepositoryProvider,
      Provider<BaseNetworkErrorHandler> errorHandlerProvider) {
    return new AddItemsToPendingConsolidationRequestUseCase_Factory(consolidationRepositoryProvider, errorHandlerProvider);
  }

  public static AddItemsToPendingConsolidationRequestUseCase newInstance(
      ConsolidationRepository consolidationRepository, BaseNetworkErrorHandler errorHandler) {
    return new AddItemsToPendingConsolidationRequestUseCase(consolidationRepository, errorHandler);
  }
}
