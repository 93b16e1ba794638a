/*
 * Builds SubscriptionViewModel instances from six providers. get passes the plan-subscriptions,
 * cancel-proposed-plan, account and store-plans use cases to the constructor in that order. It
 * then sets the refresh-token and log-out use cases through the base view model's members injector
 * and returns the instance. create wraps the providers in a new factory, and newInstance calls the
 * constructor with values already resolved.
 */
package com.evribex.mailbox.ui.subscription_screen.view_model;

import com.evribex.mailbox.bases.BaseViewModel_MembersInjector;
import com.evribex.mailbox.domain.account_usecases.GetAccountUseCase;
import com.evribex.mailbox.domain.store_usecases.GetStorePlansUseCase;
import com.evribex.mailbox.domain.subscriptionUseCases.CancelProposedPlanUseCase;
import com.evribex.mailbox.domain.subscriptionUseCases.GetPlanSubscriptionsUseCase;
import com.evribex.mailbox.domain.user_usecases.LogOutUseCase;
import com.evribex.mailbox.domain.user_usecases.RefreshTokenUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubscriptionViewModel_Factory implements Factory<SubscriptionViewModel> {
  private final Provider<GetPlanSubscriptionsUseCase> getPlanSubscriptionsUseCaseProvider;

  private final Provider<CancelProposedPlanUseCase> cancelProposedPlanUseCaseProvider;

  private final Provider<GetAccountUseCase> getAccountUseCaseProvider;

  private final Provider<GetStorePlansUseCase> getStorePlansUseCaseProvider;

  private final Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider;

  private final Provider<LogOutUseCase> logOutUseCaseProvider;

  /**
   * Stores each provider unchanged; nothing is resolved until get runs, so building the factory
   * creates no use case.
   */
  public SubscriptionViewModel_Factory(
      Provider<GetPlanSubscriptionsUseCase> getPlanSubscriptionsUseCaseProvider,
      Provider<CancelProposedPlanUseCase> cancelProposedPlanUseCaseProvider,
      Provider<GetAccountUseCase> getAccountUseCaseProvider,
      Provider<GetStorePlansUseCase> getStorePlansUseCaseProvider,
      Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider,
      Provider<LogOutUseCase> logOutUseCaseProvider) {
    this.getPlanSubscriptionsUseCaseProvider = getPlanSubscriptionsUseCaseProvider;
    this.cancelProposedPlanUseCaseProvider = cancelProposedPlanUseCaseProvider;
    this.getAccountUseCaseProvider = getAccountUseCaseProvider;
    this.getStorePlansUseCaseProvider = getStorePlansUseCaseProvider;
    this.refreshTokenUseCaseProvider = refreshTokenUseCaseProvider;
    this.logOutUseCaseProvider = logOutUseCaseProvider;
  }

  @Override
  public SubscriptionViewModel get() {
    // The four arguments are fetched left to right, so the providers are called in this order. An
    // exception from any of them stops the build before the last two values are set.
    SubscriptionViewModel instance = newInstance(getPlanSubscriptionsUseCaseProvider.get(), cancelProposedPlanUseCaseProvider.get(), getAccountUseCaseProvider.get(), getStorePlansUseCaseProvider.get());
    // These are set only after the constructor has returned, so code in the constructor cannot
    // rely on receiving them from here.
    BaseViewModel_MembersInjector.injectRefreshTokenUseCase(instance, refreshTokenUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectLogOutUseCase(instance, logOutUseCaseProvider.get());
    return instance;
  }

  public static SubscriptionViewModel_Factory create(
      Provider<GetPlanSubscriptionsUseCase> getPlanSubscriptionsUseCaseProvider,
      Provider<CancelProposedPlanUseCase> cancelProposedPlanUseCaseProvider,
      Provider<GetAccountUseCase> getAccountUseCaseProvider,
      Provider<GetStorePlansUseCase> getStorePlansUseCaseProvider,
      Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider,
      Provider<LogOutUseCase> logOutUseCaseProvider) {
    return new SubscriptionViewModel_Factory(getPlanSubscriptionsUseCaseProvider, cancelProposedPlanUseCaseProvider, getAccountUseCaseProvider, getStorePlansUseCaseProvider, refreshTokenUseCaseProvider, logOutUseCaseProvider);
  }

  /**
   * Takes already resolved use cases and skips the refresh-token and log-out values. A caller
   * using it directly must set those through a members injector, or they stay as the constructor
   * leaves them.
   */
  public static SubscriptionViewModel newInstance(
      GetPlanSubscriptionsUseCase getPlanSubscriptionsUseCase,
      CancelProposedPlanUseCase cancelProposedPlanUseCase, GetAccountUseCase getAccountUseCase,
      GetStorePlansUseCase getStorePlansUseCase) {
    return new SubscriptionViewModel(getPlanSubscriptionsUseCase, cancelProposedPlanUseCase, getAccountUseCase, getStorePlansUseCase);
  }
}
