/*
 * Applies the base class dependencies, the refresh-token and log-out use cases, to an
 * UnderMaintenanceViewModel that already exists. Each injectMembers call fetches one object from
 * each provider and forwards it through BaseViewModel_MembersInjector.
 */
package com.evribex.mailbox.ui.under_maintenance_screen.view_model;

import com.evribex.mailbox.bases.BaseViewModel_MembersInjector;
import com.evribex.mailbox.domain.user_usecases.LogOutUseCase;
import com.evribex.mailbox.domain.user_usecases.RefreshTokenUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UnderMaintenanceViewModel_MembersInjector implements MembersInjector<UnderMaintenanceViewModel> {
  private final Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider;

  private final Provider<LogOutUseCase> logOutUseCaseProvider;

  public UnderMaintenanceViewModel_MembersInjector(
      Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider,
      Provider<LogOutUseCase> logOutUseCaseProvider) {
    this.refreshTokenUseCaseProvider = refreshTokenUseCaseProvider;
    this.logOutUseCaseProvider = logOutUseCaseProvider;
  }

  public static MembersInjector<UnderMaintenanceViewModel> create(
      Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider,
      Provider<LogOutUseCase> logOutUseCaseProvider) {
    return new UnderMaintenanceViewModel_MembersInjector(refreshTokenUseCaseProvider, logOutUseCaseProvider);
  }

  @Override
  public void injectMembers(UnderMaintenanceViewModel instance) {
    // The order matches UnderMaintenanceViewModel_Factory.get(): refresh-token first, then
    // log-out. On an instance that factory produced, this repeats both calls with objects fetched
    // anew from the providers.
    BaseViewModel_MembersInjector.injectRefreshTokenUseCase(instance, refreshTokenUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectLogOutUseCase(instance, logOutUseCaseProvider.get());
  }
}
