/*
 * Builds GetAccountUseCase objects by pulling an AccountRepository and a BaseNetworkErrorHandler
 * from the two stored providers and handing them to the use case constructor. The static create
 * method wraps the providers in a factory. get resolves both providers on every call. The static
 * newInstance method does the actual construction, so get and any direct caller share one path.
 */
package com.evribex.mailbox.domain.account_usecases;

import com.evribex.mailbox.bases.BaseNetworkErrorHandler;
import com.evribex.mailbox.data.repository.AccountRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetAccountUseCase_Factory implements Factory<GetAccountUseCase> {
  /**
   * The provider is kept unresolved, so the repository is only looked up when get runs, not when
   * the factory is built.
   */
  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<BaseNetworkErrorHandler> errorHandlerProvider;

  public GetAccountUseCase_Factory(Provider<AccountRepository> accountRepositoryProvider,
      Provider<BaseNetworkErrorHandler> errorHandlerProvider) {
    // Providers are stored without null checks, so a null provider only fails, with a
    // NullPointerException, once get is called.
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public GetAccountUseCase get() {
    return newInstance(accountRepositoryProvider.get(), errorHandlerProvider.get());
  }

  public static GetAccountUseCase_Factory create(
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<BaseNetworkErrorHandler> errorHandlerProvider) {
    return new GetAccountUseCase_Factory(accountRepositoryProvider, errorHandlerProvider);
  }

  public static GetAccountUseCase newInstance(AccountRepository accountRepository,
      BaseNetworkErrorHandler errorHandler) {
    return new GetAccountUseCase(accountRepository, errorHandler);
  }
}
