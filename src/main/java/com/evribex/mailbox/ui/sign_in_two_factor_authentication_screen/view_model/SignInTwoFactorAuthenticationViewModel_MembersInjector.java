/*
 * Injects the two fields that the view model's base class declares, the refresh-token and log-out
 * use cases, into an existing view model. It passes both to BaseViewModel_MembersInjector and does
 * no constructing itself. The Factory makes the same two calls itself after construction.
 */
package com.evribex.mailbox.ui.sign_in_two_factor_authentication_screen.view_model;

import com.evribex.mailbox.bases.BaseViewModel_MembersInjector;
import com.evribex.mailbox.domain.user_usecases.LogOutUseCase;
import com.evribex.mailbox.domain.user_usecases.RefreshTokenUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignInTwoFactorAuthenticationViewModel_MembersInjector implements MembersInjector<SignInTwoFactorAuthenticationViewModel> {
  private final Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider;

  private final Provider<LogOutUseCase> logOutUseCaseProvider;

  public SignInTwoFactorAuthenticationViewModel_MembersInjector(
      Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider,
      Provider<LogOutUseCase> logOutUseCaseProvider) {
    this.refreshTokenUseCaseProvider = refreshTokenUseCaseProvider;
    this.logOutUseCaseProvider = logOutUseCaseProvider;
  }

  public static MembersInjector<SignInTwoFactorAuthenticationViewModel> create(
      Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider,
      Provider<LogOutUseCase> logOutUseCaseProvider) {
    return new SignInTwoFactorAuthenticationViewModel_MembersInjector(refreshTokenUseCaseProvider, logOutUseCaseProvider);
  }

  @Override
  public void injectMembers(SignInTwoFactorAuthenticationViewModel instance) {
    // Each call takes a new value from both providers.
    BaseViewModel_MembersInjector.injectRefreshTokenUseCase(instance, refreshTokenUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectLogOutUseCase(instance, logOutUseCaseProvider.get());
  }
}
