/*
 * Sets the refresh-token and log-out use cases on an existing
 * PendingConsolidationRequestsViewModel. create stores the two providers. injectMembers resolves
 * them and passes each to BaseViewModel_MembersInjector. This mirrors the member step in
 * PendingConsolidationRequestsViewModel_Factory.get for instances made by other means.
 */
package com.evribex.mailbox.ui.consolidation_screen.view_model;

import com.evribex.mailbox.bases.BaseViewModel_MembersInjector;
import com.evribex.mailbox.domain.user_usecases.LogOutUseCase;
import com.evribex.mailbox.domain.user_usecases.RefreshTokenUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PendingConsolidationRequestsViewModel_MembersInjector implements MembersInjector<PendingConsolidationRequestsViewModel> {
  private final Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider;

  private final Provider<LogOutUseCase> logOutUseCaseProvider;

  public PendingConsolidationRequestsViewModel_MembersInjector(
      Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider,
      Provider<LogOutUseCase> logOutUseCaseProvider) {
    this.refreshTokenUseCaseProvider = refreshTokenUseCaseProvider;
    this.logOutUseCaseProvider = logOutUseCaseProvider;
  }

  /**
   * Returns the MembersInjector interface, so callers need not depend on this concrete class.
   */
  public static MembersInjector<PendingConsolidationRequestsViewModel> create(
      Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider,
      Provider<LogOutUseCase> logOutUseCaseProvider) {
    return new PendingConsolidationRequestsViewModel_MembersInjector(refreshTokenUseCaseProvider, logOutUseCaseProvider);
  }

  @Override
  public void injectMembers(PendingConsolidationRequestsViewModel instance) {
    // Providers are queried on every call, so repeated injection may swap in new objects when the
    // providers are unscoped. For example, two calls on one instance resolve each provider twice.
    BaseViewModel_MembersInjector.injectRefreshTokenUseCase(instance, refreshTokenUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectLogOutUseCase(instance, logOutUseCaseProvider.get());
  }
}
