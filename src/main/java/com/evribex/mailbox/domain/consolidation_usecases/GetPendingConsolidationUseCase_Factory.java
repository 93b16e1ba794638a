/*
 * Constructs GetPendingConsolidationUseCase instances from a ConsolidationRepository provider and
 * a BaseNetworkErrorHandler provider. The providers are captured once, through create or the
 * constructor. On each get they are resolved, repository first, and passed to newInstance, which
 * invokes the use case constructor and returns a new object per call.
 */
package com.evribex.mailbox.domain.consolidation_usecases;

import com.evribex.mailbox.bases.BaseNetworkErrorHandler;
import com.evribex.mailbox.data.repository.ConsolidationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetPendingConsolidationUseCase_Factory implements Factory<GetPendingConsolidationUseCase> {
  private final Provider<ConsolidationRepository> consolidationRepositoryProvider;

  private final Provider<BaseNetworkErrorHandler> errorHandlerProvider;

  public GetPendingConsolidationUseCase_Factory(
      Provider<ConsolidationRepository> consolidationRepositoryProvider,
      Provider<BaseNetworkErrorHandler> errorHandlerProvider) {
    // No checks are made here, so a null provider only surfaces as a NullPointerException when get
    // dereferences it.
    this.consolidationRepositoryProvider = consolidationRepositoryProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public GetPendingConsolidationUseCase get() {
    // The error handler provider is consulted only after the repository provider has returned
    // successfully.
    return newInstance(consolidationRepositoryProvider.get(), errorHandlerProvider.get());
  }

  public static GetPendingConsolidationUseCase_Factory create(
      Provider<ConsolidationRepository> consolidationRepositoryProvider,
      Provider<BaseNetworkErrorHandler> errorHandlerProvider) {
    return new GetPendingConsolidationUseCase_Factory(consolidationRepositoryProvider, errorHandlerProvider);
  }

  public static GetPendingConsolidationUseCase newInstance(
      ConsolidationRepository consolidationRepository, BaseNetworkErrorHandler errorHandler) {
    return new GetPendingConsolidationUseCase(consolidationRepository, errorHandler);
  }
}
