/*
 * Supplies GetAddressesUseCase instances for Dagger, wiring an AccountRepository and a
 * BaseNetworkErrorHandler into each one. Callers either obtain the factory through create and call
 * get, which asks both providers for their current values, or skip the providers and pass ready
 * dependencies to newInstance.
 */
package com.evribex.mailbox.domain.account_usecases;

import com.evribex.mailbox.bases.BaseNetworkErrorHandler;
import com.evribex.mailbox.data.repository.AccountRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetAddressesUseCase_Factory implements Factory<GetAddressesUseCase> {
  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<BaseNetworkErrorHandler> errorHandlerProvider;

  public GetAddressesUseCase_Factory(Provider<AccountRepository> accountRepositoryProvider,
      Provider<BaseNetworkErrorHandler> errorHandlerProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public GetAddressesUseCase get() {
    // The repository provider is asked first and the error handler second, because Java evaluates
    // arguments left to right. Each call constructs a new GetAddressesUseCase even when the
    // providers return shared dependencies.
    return newInstance(accountRepositoryProvider.get(), errorHandlerProvider.get());
  }

  public static GetAddressesUseCase_Factory create(
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<BaseNetworkErrorHandler> errorHandlerProvider) {
    return new GetAddressesUseCase_Factory(accountRepositoryProvider, errorHandlerProvider);
  }

  public static GetAddressesUseCase newInstance(AccountRepository accountRepository,
      BaseNetworkErrorHandler errorHandler) {
    return new GetAddressesUseCase(accountRepository, errorHandler);
  }
}
