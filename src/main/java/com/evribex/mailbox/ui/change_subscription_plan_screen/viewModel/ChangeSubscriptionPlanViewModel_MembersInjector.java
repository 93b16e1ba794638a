/*
 * Fills the two fields the view model inherits from its base class, the refresh-token and logout
 * use cases, on an instance that already exists. Each injectMembers call asks both providers
 * again. It hands the actual writes to BaseViewModel_MembersInjector, so this class and the
 * factory set the fields the same way.
 */
package com.evribex.mailbox.ui.change_subscription_plan_screen.viewModel;

import com.evribex.mailbox.bases.BaseViewModel_MembersInjector;
import com.evribex.mailbox.domain.user_usecases.LogOutUseCase;
import com.evribex.mailbox.domain.user_usecases.RefreshTokenUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangeSubscriptionPlanViewModel_MembersInjector implements MembersInjector<ChangeSubscriptionPlanViewModel> {
  private final Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider;

  private final Provider<LogOutUseCase> logOutUseCaseProvider;

  public ChangeSubscriptionPlanViewModel_MembersInjector(
      Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider,
      Provider<LogOutUseCase> logOutUseCaseProvider) {
    this.refreshTokenUseCaseProvider = refreshTokenUseCaseProvider;
    this.logOutUseCaseProvider = logOutUseCaseProvider;
  }

  public static MembersInjector<ChangeSubscriptionPlanViewModel> create(
      Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider,
      Provider<LogOutUseCase> logOutUseCaseProvider) {
    return new ChangeSubscriptionPlanViewModel_MembersInjector(refreshTokenUseCaseProvider, logOutUseCaseProvider);
  }

  @Override
  public void injectMembers(ChangeSubscriptionPlanViewModel instance) {
    // Same calls in the same order as the factory's get(), so an instance from either path ends up
    // with the same two fields set.
    BaseViewModel_MembersInjector.injectRefreshTokenUseCase(instance, refreshTokenUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectLogOutUseCase(instance, logOutUseCaseProvider.get());
  }
}
