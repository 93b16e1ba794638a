/*
 * Builds NotificationSettingsViewModel instances for Dagger from four providers. Two use cases go
 * to the constructor, and the refresh-token and log-out use cases are set afterwards through
 * BaseViewModel_MembersInjector. create only stores the providers. get runs construction and then
 * member injection, in that order, while newInstance performs construction alone. The stored
 * providers are queried again on every get call.
 */
package com.evribex.mailbox.ui.notification_settings_screen.view_model;

import com.evribex.mailbox.bases.BaseViewModel_MembersInjector;
import com.evribex.mailbox.domain.user_usecases.GetUserDataUseCase;
import com.evribex.mailbox.domain.user_usecases.LogOutUseCase;
import com.evribex.mailbox.domain.user_usecases.RefreshTokenUseCase;
import com.evribex.mailbox.domain.user_usecases.UpdateEmailNotificationSettingsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationSettingsViewModel_Factory implements Factory<NotificationSettingsViewModel> {
  /**
   * Providers are held rather than resolved up front, so each use case is obtained only when a
   * view model is built.
   */
  private final Provider<UpdateEmailNotificationSettingsUseCase> updateEmailNotificationSettingsUseCaseProvider;

  private final Provider<GetUserDataUseCase> getUserDataUseCaseProvider;

  private final Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider;

  private final Provider<LogOutUseCase> logOutUseCaseProvider;

  public NotificationSettingsViewModel_Factory(
      Provider<UpdateEmailNotificationSettingsUseCase> updateEmailNotificationSettingsUseCaseProvider,
      Provider<GetUserDataUseCase> getUserDataUseCaseProvider,
      Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider,
      Provider<LogOutUseCase> logOutUseCaseProvider) {
    this.updateEmailNotificationSettingsUseCaseProvider = updateEmailNotificationSettingsUseCaseProvider;
    this.getUserDataUseCaseProvider = getUserDataUseCaseProvider;
    this.refreshTokenUseCaseProvider = refreshTokenUseCaseProvider;
    this.logOutUseCaseProvider = logOutUseCaseProvider;
  }

  @Override
  public NotificationSettingsViewModel get() {
    // Every call asks each provider anew, so whether two view models share a use case depends on
    // how that provider is scoped.
    NotificationSettingsViewModel instance = newInstance(updateEmailNotificationSettingsUseCaseProvider.get(), getUserDataUseCaseProvider.get());
    // These two members are supplied only after the constructor has returned, so the constructor
    // itself cannot rely on them; they cannot be injected before newInstance has produced the
    // object.
    BaseViewModel_MembersInjector.injectRefreshTokenUseCase(instance, refreshTokenUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectLogOutUseCase(instance, logOutUseCaseProvider.get());
    return instance;
  }

  public static NotificationSettingsViewModel_Factory create(
      Provider<UpdateEmailNotificationSettingsUseCase> updateEmailNotificationSettingsUseCaseProvider,
      Provider<GetUserDataUseCase> getUserDataUseCaseProvider,
      Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider,
      Provider<LogOutUseCase> logOutUseCaseProvider) {
    return new NotificationSettingsViewModel_Factory(updateEmailNotificationSettingsUseCaseProvider, getUserDataUseCaseProvider, refreshTokenUseCaseProvider, logOutUseCaseProvider);
  }

  public static NotificationSettingsViewModel newInstance(
      UpdateEmailNotificationSettingsUseCase updateEmailNotificationSettingsUseCase,
      GetUserDataUseCase getUserDataUseCase) {
    return new NotificationSettingsViewModel(updateEmailNotificationSettingsUseCase, getUserDataUseCase);
  }
}
