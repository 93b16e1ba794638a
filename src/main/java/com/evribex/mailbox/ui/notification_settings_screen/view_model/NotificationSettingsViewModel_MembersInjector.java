/*
 * Fills in the two member-injected use cases on a NotificationSettingsViewModel that already
 * exists, without constructing one. It repeats the post-construction step of
 * NotificationSettingsViewModel_Factory.get, so both must change together if those members change.
 */
package com.evribex.mailbox.ui.notification_settings_screen.view_model;

import com.evribex.mailbox.bases.BaseViewModel_MembersInjector;
import com.evribex.mailbox.domain.user_usecases.LogOutUseCase;
import com.evribex.mailbox.domain.user_usecases.RefreshTokenUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationSettingsViewModel_MembersInjector implements MembersInjector<NotificationSettingsViewModel> {
  /**
   * Providers rather than instances are kept, so values are resolved at each injection instead of
   * when the injector is created.
   */
  private final Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider;

  private final Provider<LogOutUseCase> logOutUseCaseProvider;

  public NotificationSettingsViewModel_MembersInjector(
      Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider,
      Provider<LogOutUseCase> logOutUseCaseProvider) {
    this.refreshTokenUseCaseProvider = refreshTokenUseCaseProvider;
    this.logOutUseCaseProvider = logOutUseCaseProvider;
  }

  public static MembersInjector<NotificationSettingsViewModel> create(
      Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider,
      Provider<LogOutUseCase> logOutUseCaseProvider) {
    return new NotificationSettingsViewModel_MembersInjector(refreshTokenUseCaseProvider, logOutUseCaseProvider);
  }

  @Override
  public void injectMembers(NotificationSettingsViewModel instance) {
    // Each injectMembers call queries both providers again, so calling it twice on one instance
    // supplies the use cases twice.
    BaseViewModel_MembersInjector.injectRefreshTokenUseCase(instance, refreshTokenUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectLogOutUseCase(instance, logOutUseCaseProvider.get());
  }
}
