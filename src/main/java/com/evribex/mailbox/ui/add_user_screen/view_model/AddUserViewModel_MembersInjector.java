/*
 * Sets the two BaseViewModel members, the refresh-token and log-out use cases, on an
 * AddUserViewModel that already exists. It holds providers for both, resolves them on each
 * injectMembers call and hands the field writes to BaseViewModel_MembersInjector.
 */
package com.evribex.mailbox.ui.add_user_screen.view_model;

import com.evribex.mailbox.bases.BaseViewModel_MembersInjector;
import com.evribex.mailbox.domain.user_usecases.LogOutUseCase;
import com.evribex.mailbox.domain.user_usecases.RefreshTokenUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddUserViewModel_MembersInjector implements MembersInjector<AddUserViewModel> {
  private final Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider;

  private final Provider<LogOutUseCase> logOutUseCaseProvider;

  public AddUserViewModel_MembersInjector(Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider,
      Provider<LogOutUseCase> logOutUseCaseProvider) {
    this.refreshTokenUseCaseProvider = refreshTokenUseCaseProvider;
    this.logOutUseCaseProvider = logOutUseCaseProvider;
  }

  public static MembersInjector<AddUserViewModel> create(
      Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider,
      Provider<LogOutUseCase> logOutUseCaseProvider) {
    return new AddUserViewModel_MembersInjector(refreshTokenUseCaseProvider, logOutUseCaseProvider);
  }

  @Override
  public void injectMembers(AddUserViewModel instance) {
    // Each call resolves both providers again, so injecting the same instance twice replaces both
    // members with whatever the providers return at that time.
    BaseViewModel_MembersInjector.injectRefreshTokenUseCase(instance, refreshTokenUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectLogOutUseCase(instance, logOutUseCaseProvider.get());
  }
}
