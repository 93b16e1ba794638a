/*
 * Sets the two BaseViewModel members, the refresh-token and log-out use cases, on a
 * ConsolidationViewModel that already exists. create wraps the two providers. injectMembers
 * resolves each provider and hands the result to BaseViewModel_MembersInjector. These are the same
 * two steps ConsolidationViewModel_Factory.get runs after construction, for instances built some
 * other way.
 */
package com.evribex.mailbox.ui.consolidation_screen.view_model;

import com.evribex.mailbox.bases.BaseViewModel_MembersInjector;
import com.evribex.mailbox.domain.user_usecases.LogOutUseCase;
import com.evribex.mailbox.domain.user_usecases.RefreshTokenUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConsolidationViewModel_MembersInjector implements MembersInjector<ConsolidationViewModel> {
  private final Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider;

  private final Provider<LogOutUseCase> logOutUseCaseProvider;

  public ConsolidationViewModel_MembersInjector(
      Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider,
      Provider<LogOutUseCase> logOutUseCaseProvider) {
    this.refreshTokenUseCaseProvider = refreshTokenUseCaseProvider;
    this.logOutUseCaseProvider = logOutUseCaseProvider;
  }

  /**
   * Returns the injector under its interface type, so callers depend only on MembersInjector.
   */
  public static MembersInjector<ConsolidationViewModel> create(
      Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider,
      Provider<LogOutUseCase> logOutUseCaseProvider) {
    return new ConsolidationViewModel_MembersInjector(refreshTokenUseCaseProvider, logOutUseCaseProvider);
  }

  @Override
  public void injectMembers(ConsolidationViewModel instance) {
    // Each call asks the providers again, so injecting the same instance twice may assign
    // different objects if the providers are unscoped.
    BaseViewModel_MembersInjector.injectRefreshTokenUseCase(instance, refreshTokenUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectLogOutUseCase(instance, logOutUseCaseProvider.get());
  }
}
