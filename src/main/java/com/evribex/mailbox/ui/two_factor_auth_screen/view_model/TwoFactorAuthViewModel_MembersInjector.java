/*
 * Supplies the two base class dependencies, the refresh-token and log-out use cases, to an already
 * constructed TwoFactorAuthViewModel. Each injectMembers call fetches once from both providers and
 * passes the results on through BaseViewModel_MembersInjector.
 */
package com.evribex.mailbox.ui.two_factor_auth_screen.view_model;

import com.evribex.mailbox.bases.BaseViewModel_MembersInjector;
import com.evribex.mailbox.domain.user_usecases.LogOutUseCase;
import com.evribex.mailbox.domain.user_usecases.RefreshTokenUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TwoFactorAuthViewModel_MembersInjector implements MembersInjector<TwoFactorAuthViewModel> {
  private final Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider;

  private final Provider<LogOutUseCase> logOutUseCaseProvider;

  public TwoFactorAuthViewModel_MembersInjector(
      Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider,
      Provider<LogOutUseCase> logOutUseCaseProvider) {
    this.refreshTokenUseCaseProvider = refreshTokenUseCaseProvider;
    this.logOutUseCaseProvider = logOutUseCaseProvider;
  }

  public static MembersInjector<TwoFactorAuthViewModel> create(
      Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider,
      Provider<LogOutUseCase> logOutUseCaseProvider) {
    return new TwoFactorAuthViewModel_MembersInjector(refreshTokenUseCaseProvider, logOutUseCaseProvider);
  }

  @Override
  public void injectMembers(TwoFactorAuthViewModel instance) {
    // Refresh-token goes before log-out, the same order TwoFactorAuthViewModel_Factory.get() uses.
    // Calling this on an instance that factory built repeats the same two injection calls it
    // already received.
    BaseViewModel_MembersInjector.injectRefreshTokenUseCase(instance, refreshTokenUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectLogOutUseCase(instance, logOutUseCaseProvider.get());
  }
}
