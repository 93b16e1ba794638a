/*
 * Fills in the refresh-token and log-out members that the view model inherits from its base class,
 * for instances created without the factory. injectMembers resolves each provider at call time and
 * delegates to the base class's injector. It repeats the two steps the factory's get() performs
 * after construction.
 */
package com.evribex.mailbox.ui.suspend_account_screen.view_model;

import com.evribex.mailbox.bases.BaseViewModel_MembersInjector;
import com.evribex.mailbox.domain.user_usecases.LogOutUseCase;
import com.evribex.mailbox.domain.user_usecases.RefreshTokenUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SuspendedAccountViewModel_MembersInjector implements MembersInjector<SuspendedAccountViewModel> {
  private final Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider;

  private final Provider<LogOutUseCase> logOutUseCaseProvider;

  public SuspendedAccountViewModel_MembersInjector(
      Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider,
      Provider<LogOutUseCase> logOutUseCaseProvider) {
    this.refreshTokenUseCaseProvider = refreshTokenUseCaseProvider;
    this.logOutUseCaseProvider = logOutUseCaseProvider;
  }

  public static MembersInjector<SuspendedAccountViewModel> create(
      Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider,
      Provider<LogOutUseCase> logOutUseCaseProvider) {
    return new SuspendedAccountViewModel_MembersInjector(refreshTokenUseCaseProvider, logOutUseCaseProvider);
  }

  @Override
  public void injectMembers(SuspendedAccountViewModel instance) {
    // Calling this again replaces both members with newly resolved values from the providers.
    BaseViewModel_MembersInjector.injectRefreshTokenUseCase(instance, refreshTokenUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectLogOutUseCase(instance, logOutUseCaseProvider.get());
  }
}
