/*
 * Provides GetConsolidationMailItemsUseCase objects, each built from a ConsolidationRepository and
 * a BaseNetworkErrorHandler. create packages the two providers into a factory. get asks each
 * provider for a value every time it runs and builds the use case through newInstance, keeping
 * construction in one static method that can also be called directly.
 */
package com.evribex.mailbox.domain.consolidation_usecases;

import com.evribex.mailbox.bases.BaseNetworkErrorHandler;
import com.evribex.mailbox.data.repository.ConsolidationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetConsolidationMailItemsUseCase_Factory implements Factory<GetConsolidationMailItemsUseCase> {
  private final Provider<ConsolidationRepository> consolidationRepositoryProvider;

  private final Provider<BaseNetworkErrorHandler> errorHandlerProvider;

  public GetConsolidationMailItemsUseCase_Factory(
      Provider<ConsolidationRepository> consolidationRepositoryProvider,
      Provider<BaseNetworkErrorHandler> errorHandlerProvider) {
    this.consolidationRepositoryProvider = consolidationRepositoryProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public GetConsolidationMailItemsUseCase get() {
    // Provider lookups happen here rather than in the constructor, so a factory can be created
    // before its dependencies are available.
    return newInstance(consolidationRepositoryProvider.get(), errorHandlerProvider.get());
  }

  public static GetConsolidationMailItemsUseCase_Factory create(
      Provider<ConsolidationRepository> consolidationRepositoryProvider,
      Provider<BaseNetworkErrorHandler> errorHandlerProvider) {
    return new GetConsolidationMailItemsUseCase_Factory(consolidationRepositoryProvider, errorHandlerProvider);
  }

  /**
   * Accepts concrete instances and bypasses the providers, useful when constructing the use case
   * by hand.
   */
  public static GetConsolidationMailItemsUseCase newInstance(
      ConsolidationRepository consolidationRepository, BaseNetworkErrorHandler errorHandler) {
    return new GetConsolidationMailItemsUseCase(consolidationRepository, errorHandler);
  }
}
