/*
 * Sets the refresh-token and log-out use cases on an existing HomeViewModel by delegating to
 * BaseViewModel_MembersInjector. It repeats the member injection that HomeViewModel_Factory.get
 * performs right after construction.
 */
package com.evribex.mailbox.ui.home_screen.view_model;

import com.evribex.mailbox.bases.BaseViewModel_MembersInjector;
import com.evribex.mailbox.domain.user_usecases.LogOutUseCase;
import com.evribex.mailbox.domain.user_usecases.RefreshTokenUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HomeViewModel_MembersInjector implements MembersInjector<HomeViewModel> {
  private final Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider;

  private final Provider<LogOutUseCase> logOutUseCaseProvider;

  public HomeViewModel_MembersInjector(Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider,
      Provider<LogOutUseCase> logOutUseCaseProvider) {
    this.refreshTokenUseCaseProvider = refreshTokenUseCaseProvider;
    this.logOutUseCaseProvider = logOutUseCaseProvider;
  }

  // Returns the interface type, so callers depend only on MembersInjector.
  public static MembersInjector<HomeViewModel> create(
      Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider,
      Provider<LogOutUseCase> logOutUseCaseProvider) {
    return new HomeViewModel_MembersInjector(refreshTokenUseCaseProvider, logOutUseCaseProvider);
  }

  @Override
  public void injectMembers(HomeViewModel instance) {
    // Draws a fresh value from each provider on every call and sets the refresh-token use case
    // before the log-out one.
    BaseViewModel_MembersInjector.injectRefreshTokenUseCase(instance, refreshTokenUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectLogOutUseCase(instance, logOutUseCaseProvider.get());
  }
}
