/*
 * Produces GetSuspendedRetryCreditCardUseCase objects from an AccountRepository provider and a
 * BaseNetworkErrorHandler provider. It has the same create, get and newInstance shape as the other
 * account factories: providers are captured once and resolved lazily on each get. Construction
 * always ends in newInstance.
 */
package com.evribex.mailbox.domain.account_usecases;

import com.evribex.mailbox.bases.BaseNetworkErrorHandler;
import com.evribex.mailbox.data.repository.AccountRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetSuspendedRetryCreditCardUseCase_Factory implements Factory<GetSuspendedRetryCreditCardUseCase> {
  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<BaseNetworkErrorHandler> errorHandlerProvider;

  public GetSuspendedRetryCreditCardUseCase_Factory(
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<BaseNetworkErrorHandler> errorHandlerProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public GetSuspendedRetryCreditCardUseCase get() {
    // Calling get twice yields two distinct use case objects. Whether they share a repository or
    // error handler depends on how the supplied providers are scoped.
    return newInstance(accountRepositoryProvider.get(), errorHandlerProvider.get());
  }

  public static GetSuspendedRetryCreditCardUseCase_Factory create(
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<BaseNetworkErrorHandler> errorHandlerProvider) {
    return new GetSuspendedRetryCreditCardUseCase_Factory(accountRepositoryProvider, errorHandlerProvider);
  }

  /**
   * Needs no Dagger graph: a caller that already holds both dependencies, such as a test, can
   * build the use case directly.
   */
  public static GetSuspendedRetryCreditCardUseCase newInstance(AccountRepository accountRepository,
      BaseNetworkErrorHandler errorHandler) {
    return new GetSuspendedRetryCreditCardUseCase(accountRepository, errorHandler);
  }
}
