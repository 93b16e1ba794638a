/*
 * Builds UnderMaintenanceViewModel instances in two steps. get() constructs the view model with
 * the authenticate-user use case, then passes the refresh-token and log-out use cases to the base
 * class injector before returning it.
 */
package com.evribex.mailbox.ui.under_maintenance_screen.view_model;

import com.evribex.mailbox.bases.BaseViewModel_MembersInjector;
import com.evribex.mailbox.domain.user_usecases.AuthenticateUserUseCase;
import com.evribex.mailbox.domain.user_usecases.LogOutUseCase;
import com.evribex.mailbox.domain.user_usecases.RefreshTokenUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UnderMaintenanceViewModel_Factory implements Factory<UnderMaintenanceViewModel> {
  /**
   * All three providers are queried on each get() call, not when the factory is created.
   */
  private final Provider<AuthenticateUserUseCase> authenticateUserUseCaseProvider;

  private final Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider;

  private final Provider<LogOutUseCase> logOutUseCaseProvider;

  public UnderMaintenanceViewModel_Factory(
      Provider<AuthenticateUserUseCase> authenticateUserUseCaseProvider,
      Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider,
      Provider<LogOutUseCase> logOutUseCaseProvider) {
    this.authenticateUserUseCaseProvider = authenticateUserUseCaseProvider;
    this.refreshTokenUseCaseProvider = refreshTokenUseCaseProvider;
    this.logOutUseCaseProvider = logOutUseCaseProvider;
  }

  @Override
  public UnderMaintenanceViewModel get() {
    // Only the authenticate-user use case goes through the constructor. The other two are applied
    // afterwards, so whatever they set is absent while the constructor runs.
    UnderMaintenanceViewModel instance = newInstance(authenticateUserUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectRefreshTokenUseCase(instance, refreshTokenUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectLogOutUseCase(instance, logOutUseCaseProvider.get());
    return instance;
  }

  public static UnderMaintenanceViewModel_Factory create(
      Provider<AuthenticateUserUseCase> authenticateUserUseCaseProvider,
      Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider,
      Provider<LogOutUseCase> logOutUseCaseProvider) {
    return new UnderMaintenanceViewModel_Factory(authenticateUserUseCaseProvider, refreshTokenUseCaseProvider, logOutUseCaseProvider);
  }

  /**
   * Constructor phase alone: the result has not received the base class use cases, which
   * UnderMaintenanceViewModel_MembersInjector can supply afterwards.
   */
  public static UnderMaintenanceViewModel newInstance(
      AuthenticateUserUseCase authenticateUserUseCase) {
    return new UnderMaintenanceViewModel(authenticateUserUseCase);
  }
}
