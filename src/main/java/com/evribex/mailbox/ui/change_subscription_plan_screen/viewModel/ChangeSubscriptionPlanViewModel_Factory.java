/*
 * Builds ChangeSubscriptionPlanViewModel from six providers. Four supply constructor arguments,
 * and the other two fill fields inherited from the base view model after construction. Every get()
 * asks each provider again and returns a new view model. The static newInstance only runs the
 * constructor, so an object it returns still lacks the two base fields.
 */
package com.evribex.mailbox.ui.change_subscription_plan_screen.viewModel;

import com.evribex.mailbox.bases.BaseViewModel_MembersInjector;
import com.evribex.mailbox.domain.subscriptionUseCases.CancelProposedPlanUseCase;
import com.evribex.mailbox.domain.subscriptionUseCases.ChangePlanUseCase;
import com.evribex.mailbox.domain.subscriptionUseCases.GetPlanUpgradeFees;
import com.evribex.mailbox.domain.subscriptionUseCases.GetPlansUseCase;
import com.evribex.mailbox.domain.user_usecases.LogOutUseCase;
import com.evribex.mailbox.domain.user_usecases.RefreshTokenUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangeSubscriptionPlanViewModel_Factory implements Factory<ChangeSubscriptionPlanViewModel> {
  private final Provider<GetPlansUseCase> subscriptionPlansUseCaseProvider;

  private final Provider<ChangePlanUseCase> changePlanUseCaseProvider;

  private final Provider<GetPlanUpgradeFees> getPlanUpgradeFeesProvider;

  private final Provider<CancelProposedPlanUseCase> cancelProposedPlanUseCaseProvider;

  private final Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider;

  private final Provider<LogOutUseCase> logOutUseCaseProvider;

  /**
   * Only stores the providers; nothing is resolved until get() runs.
   */
  public ChangeSubscriptionPlanViewModel_Factory(
      Provider<GetPlansUseCase> subscriptionPlansUseCaseProvider,
      Provider<ChangePlanUseCase> changePlanUseCaseProvider,
      Provider<GetPlanUpgradeFees> getPlanUpgradeFeesProvider,
      Provider<CancelProposedPlanUseCase> cancelProposedPlanUseCaseProvider,
      Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider,
      Provider<LogOutUseCase> logOutUseCaseProvider) {
    this.subscriptionPlansUseCaseProvider = subscriptionPlansUseCaseProvider;
    this.changePlanUseCaseProvider = changePlanUseCaseProvider;
    this.getPlanUpgradeFeesProvider = getPlanUpgradeFeesProvider;
    this.cancelProposedPlanUseCaseProvider = cancelProposedPlanUseCaseProvider;
    this.refreshTokenUseCaseProvider = refreshTokenUseCaseProvider;
    this.logOutUseCaseProvider = logOutUseCaseProvider;
  }

  @Override
  public ChangeSubscriptionPlanViewModel get() {
    // Resolves the four constructor dependencies in argument order and builds the instance. Member
    // injection has to come after this because it needs an existing object.
    ChangeSubscriptionPlanViewModel instance = newInstance(subscriptionPlansUseCaseProvider.get(), changePlanUseCaseProvider.get(), getPlanUpgradeFeesProvider.get(), cancelProposedPlanUseCaseProvider.get());
    // The refresh-token and logout use cases are set after construction, so the view model's
    // constructor cannot use them.
    BaseViewModel_MembersInjector.injectRefreshTokenUseCase(instance, refreshTokenUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectLogOutUseCase(instance, logOutUseCaseProvider.get());
    return instance;
  }

  /**
   * Only wraps the constructor; no provider is called here.
   */
  public static ChangeSubscriptionPlanViewModel_Factory create(
      Provider<GetPlansUseCase> subscriptionPlansUseCaseProvider,
      Provider<ChangePlanUseCase> changePlanUseCaseProvider,
      Provider<GetPlanUpgradeFees> getPlanUpgradeFeesProvider,
      Provider<CancelProposedPlanUseCase> cancelProposedPlanUseCaseProvider,
      Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider,
      Provider<LogOutUseCase> logOutUseCaseProvider) {
    return new ChangeSubscriptionPlanViewModel_Factory(subscriptionPlansUseCaseProvider, changePlanUseCaseProvider, getPlanUpgradeFeesProvider, cancelProposedPlanUseCaseProvider, refreshTokenUseCaseProvider, logOutUseCaseProvider);
  }

  /**
   * Runs only the constructor. A caller using this directly gets an object without the
   * refresh-token and logout use cases until it injects them itself, as get() does.
   */
  public static ChangeSubscriptionPlanViewModel newInstance(GetPlansUseCase getPlansUseCase,
      ChangePlanUseCase changePlanUseCase, GetPlanUpgradeFees getPlanUpgradeFees,
      CancelProposedPlanUseCase cancelProposedPlanUseCase) {
    return new ChangeSubscriptionPlanViewModel(getPlansUseCase, changePlanUseCase, getPlanUpgradeFees, cancelProposedPlanUseCase);
  }
}
