/*
 * Fills the two fields a PendingConsolidationViewModel inherits from its base view model, the
 * refresh-token use case and the log-out use case, on an object that already exists. It keeps one
 * Provider for each, and injectMembers draws a value from each Provider and passes it to the base
 * class's own injector methods.
 */
package com.evribex.mailbox.ui.home_screen.view_model;

import com.evribex.mailbox.bases.BaseViewModel_MembersInjector;
import com.evribex.mailbox.domain.user_usecases.LogOutUseCase;
import com.evribex.mailbox.domain.user_usecases.RefreshTokenUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PendingConsolidationViewModel_MembersInjector implements MembersInjector<PendingConsolidationViewModel> {
  private final Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider;

  private final Provider<LogOutUseCase> logOutUseCaseProvider;

  public PendingConsolidationViewModel_MembersInjector(
      Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider,
      Provider<LogOutUseCase> logOutUseCaseProvider) {
    this.refreshTokenUseCaseProvider = refreshTokenUseCaseProvider;
    this.logOutUseCaseProvider = logOutUseCaseProvider;
  }

  public static MembersInjector<PendingConsolidationViewModel> create(
      Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider,
      Provider<LogOutUseCase> logOutUseCaseProvider) {
    return new PendingConsolidationViewModel_MembersInjector(refreshTokenUseCaseProvider, logOutUseCaseProvider);
  }

  @Override
  public void injectMembers(PendingConsolidationViewModel instance) {
    // get() is called on every injection, so whether two view models share one use case object
    // depends on how that Provider is bound.
    BaseViewModel_MembersInjector.injectRefreshTokenUseCase(instance, refreshTokenUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectLogOutUseCase(instance, logOutUseCaseProvider.get());
  }
}
