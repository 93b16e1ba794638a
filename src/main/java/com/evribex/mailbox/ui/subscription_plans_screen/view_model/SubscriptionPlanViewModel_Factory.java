/*
 * Builds SubscriptionPlanViewModel instances from three providers. The plans use case goes to the
 * constructor. The refresh-token and log-out use cases are then set on the new instance through
 * the base view model's members injector, before the instance is returned. The static create and
 * newInstance let callers build the factory or the view model directly.
 */
package com.evribex.mailbox.ui.subscription_plans_screen.view_model;

import com.evribex.mailbox.bases.BaseViewModel_MembersInjector;
import com.evribex.mailbox.domain.subscriptionUseCases.GetPlansUseCase;
import com.evribex.mailbox.domain.user_usecases.LogOutUseCase;
import com.evribex.mailbox.domain.user_usecases.RefreshTokenUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubscriptionPlanViewModel_Factory implements Factory<SubscriptionPlanViewModel> {
  private final Provider<GetPlansUseCase> subscriptionPlansUseCaseProvider;

  private final Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider;

  private final Provider<LogOutUseCase> logOutUseCaseProvider;

  public SubscriptionPlanViewModel_Factory(Provider<GetPlansUseCase> subscriptionPlansUseCaseProvider,
      Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider,
      Provider<LogOutUseCase> logOutUseCaseProvider) {
    this.subscriptionPlansUseCaseProvider = subscriptionPlansUseCaseProvider;
    this.refreshTokenUseCaseProvider = refreshTokenUseCaseProvider;
    this.logOutUseCaseProvider = logOutUseCaseProvider;
  }

  /**
   * Calls get on every provider each time, so whether instances are shared depends on how those
   * providers are scoped.
   */
  @Override
  public SubscriptionPlanViewModel get() {
    SubscriptionPlanViewModel instance = newInstance(subscriptionPlansUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectRefreshTokenUseCase(instance, refreshTokenUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectLogOutUseCase(instance, logOutUseCaseProvider.get());
    return instance;
  }

  public static SubscriptionPlanViewModel_Factory create(
      Provider<GetPlansUseCase> subscriptionPlansUseCaseProvider,
      Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider,
      Provider<LogOutUseCase> logOutUseCaseProvider) {
    return new SubscriptionPlanViewModel_Factory(subscriptionPlansUseCaseProvider, refreshTokenUseCaseProvider, logOutUseCaseProvider);
  }

  /**
   * Does not set the refresh-token or log-out use cases; get or a members injector must do that
   * afterwards.
   */
  public static SubscriptionPlanViewModel newInstance(GetPlansUseCase subscriptionPlansUseCase) {
    return new SubscriptionPlanViewModel(subscriptionPlansUseCase);
  }
}
