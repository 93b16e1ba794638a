/*
 * Creates NotificationsViewModel instances for Dagger from six providers. The four notification
 * use cases go to the constructor in a fixed order. The refresh-token and log-out use cases are
 * set afterwards through BaseViewModel_MembersInjector. create only stores the providers, and get
 * runs construction and then member injection. newInstance performs construction alone for callers
 * that already hold the four use cases. Every provider is read again on each get call.
 */
package com.evribex.mailbox.ui.notifications_screen.view_model;

import com.evribex.mailbox.bases.BaseViewModel_MembersInjector;
import com.evribex.mailbox.domain.notifications_use_cases.GetNotificationsUseCase;
import com.evribex.mailbox.domain.notifications_use_cases.MarkNotificationsAsReadUseCase;
import com.evribex.mailbox.domain.notifications_use_cases.MarkNotificationsAsUnreadUseCase;
import com.evribex.mailbox.domain.notifications_use_cases.ResetUnseenNotificationsNumberUseCase;
import com.evribex.mailbox.domain.user_usecases.LogOutUseCase;
import com.evribex.mailbox.domain.user_usecases.RefreshTokenUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationsViewModel_Factory implements Factory<NotificationsViewModel> {
  /**
   * Providers are kept unresolved, so each use case is looked up only when get runs rather than
   * when the factory is created.
   */
  private final Provider<GetNotificationsUseCase> getNotificationsUseCaseProvider;

  private final Provider<MarkNotificationsAsReadUseCase> markNotificationsAsReadUseCaseProvider;

  private final Provider<MarkNotificationsAsUnreadUseCase> markNotificationsAsUnreadUseCaseProvider;

  private final Provider<ResetUnseenNotificationsNumberUseCase> resetUnseenNotificationsNumberUseCaseProvider;

  private final Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider;

  private final Provider<LogOutUseCase> logOutUseCaseProvider;

  /**
   * The positional order of these parameters matters only for create and this constructor; the
   * mapping into NotificationsViewModel is fixed separately in newInstance.
   */
  public NotificationsViewModel_Factory(
      Provider<GetNotificationsUseCase> getNotificationsUseCaseProvider,
      Provider<MarkNotificationsAsReadUseCase> markNotificationsAsReadUseCaseProvider,
      Provider<MarkNotificationsAsUnreadUseCase> markNotificationsAsUnreadUseCaseProvider,
      Provider<ResetUnseenNotificationsNumberUseCase> resetUnseenNotificationsNumberUseCaseProvider,
      Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider,
      Provider<LogOutUseCase> logOutUseCaseProvider) {
    this.getNotificationsUseCaseProvider = getNotificationsUseCaseProvider;
    this.markNotificationsAsReadUseCaseProvider = markNotificationsAsReadUseCaseProvider;
    this.markNotificationsAsUnreadUseCaseProvider = markNotificationsAsUnreadUseCaseProvider;
    this.resetUnseenNotificationsNumberUseCaseProvider = resetUnseenNotificationsNumberUseCaseProvider;
    this.refreshTokenUseCaseProvider = refreshTokenUseCaseProvider;
    this.logOutUseCaseProvider = logOutUseCaseProvider;
  }

  @Override
  public NotificationsViewModel get() {
    // Each provider is queried on every call, so a new view model receives whatever instances the
    // bindings' scoping yields. The four arguments must stay in the order the
    // NotificationsViewModel constructor declares.
    NotificationsViewModel instance = newInstance(getNotificationsUseCaseProvider.get(), markNotificationsAsReadUseCaseProvider.get(), markNotificationsAsUnreadUseCaseProvider.get(), resetUnseenNotificationsNumberUseCaseProvider.get());
    // This runs only once the constructor has returned, so the constructor cannot rely on the
    // refresh-token or log-out use cases being present.
    BaseViewModel_MembersInjector.injectRefreshTokenUseCase(instance, refreshTokenUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectLogOutUseCase(instance, logOutUseCaseProvider.get());
    return instance;
  }

  public static NotificationsViewModel_Factory create(
      Provider<GetNotificationsUseCase> getNotificationsUseCaseProvider,
      Provider<MarkNotificationsAsReadUseCase> markNotificationsAsReadUseCaseProvider,
      Provider<MarkNotificationsAsUnreadUseCase> markNotificationsAsUnreadUseCaseProvider,
      Provider<ResetUnseenNotificationsNumberUseCase> resetUnseenNotificationsNumberUseCaseProvider,
      Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider,
      Provider<LogOutUseCase> logOutUseCaseProvider) {
    return new NotificationsViewModel_Factory(getNotificationsUseCaseProvider, markNotificationsAsReadUseCaseProvider, markNotificationsAsUnreadUseCaseProvider, resetUnseenNotificationsNumberUseCaseProvider, refreshTokenUseCaseProvider, logOutUseCaseProvider);
  }

  /**
   * Builds without member injection. A caller using this directly still has to supply the two
   * remaining use cases, for example through NotificationsViewModel_MembersInjector, to match what
   * get produces.
   */
  public static NotificationsViewModel newInstance(GetNotificationsUseCase getNotificationsUseCase,
      MarkNotificationsAsReadUseCase markNotificationsAsReadUseCase,
      MarkNotificationsAsUnreadUseCase markNotificationsAsUnreadUseCase,
      ResetUnseenNotificationsNumberUseCase resetUnseenNotificationsNumberUseCase) {
    return new NotificationsViewModel(getNotificationsUseCase, markNotificationsAsReadUseCase, markNotificationsAsUnreadUseCase, resetUnseenNotificationsNumberUseCase);
  }
}
