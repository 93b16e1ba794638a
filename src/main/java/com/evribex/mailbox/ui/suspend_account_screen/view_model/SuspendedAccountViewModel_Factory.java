/*
 * Builds suspended-account view models from four providers. Two use cases go to the constructor,
 * and the refresh-token and log-out use cases are then set on members inherited from the base view
 * model. create wraps the providers in a factory. Each get() call asks every provider again and
 * returns a new view model.
 */
package com.evribex.mailbox.ui.suspend_account_screen.view_model;

import com.evribex.mailbox.bases.BaseViewModel_MembersInjector;
import com.evribex.mailbox.domain.account_usecases.GetSuspendedRetryCreditCardUseCase;
import com.evribex.mailbox.domain.store_usecases.GetBrandExtraSettingsUseCase;
import com.evribex.mailbox.domain.user_usecases.LogOutUseCase;
import com.evribex.mailbox.domain.user_usecases.RefreshTokenUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SuspendedAccountViewModel_Factory implements Factory<SuspendedAccountViewModel> {
  private final Provider<GetBrandExtraSettingsUseCase> getBrandExtraSettingsUseCaseProvider;

  private final Provider<GetSuspendedRetryCreditCardUseCase> getSuspendedRetryCreditCardUseCaseProvider;

  private final Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider;

  private final Provider<LogOutUseCase> logOutUseCaseProvider;

  public SuspendedAccountViewModel_Factory(
      Provider<GetBrandExtraSettingsUseCase> getBrandExtraSettingsUseCaseProvider,
      Provider<GetSuspendedRetryCreditCardUseCase> getSuspendedRetryCreditCardUseCaseProvider,
      Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider,
      Provider<LogOutUseCase> logOutUseCaseProvider) {
    this.getBrandExtraSettingsUseCaseProvider = getBrandExtraSettingsUseCaseProvider;
    this.getSuspendedRetryCreditCardUseCaseProvider = getSuspendedRetryCreditCardUseCaseProvider;
    this.refreshTokenUseCaseProvider = refreshTokenUseCaseProvider;
    this.logOutUseCaseProvider = logOutUseCaseProvider;
  }

  @Override
  public SuspendedAccountViewModel get() {
    // Only the two constructor use cases exist while the constructor runs. The refresh-token and
    // log-out members are still unset at that point, so constructor code can't rely on them.
    SuspendedAccountViewModel instance = newInstance(getBrandExtraSettingsUseCaseProvider.get(), getSuspendedRetryCreditCardUseCaseProvider.get());
    // Member injection must follow construction. It completes the instance before anything
    // receives it.
    BaseViewModel_MembersInjector.injectRefreshTokenUseCase(instance, refreshTokenUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectLogOutUseCase(instance, logOutUseCaseProvider.get());
    return instance;
  }

  public static SuspendedAccountViewModel_Factory create(
      Provider<GetBrandExtraSettingsUseCase> getBrandExtraSettingsUseCaseProvider,
      Provider<GetSuspendedRetryCreditCardUseCase> getSuspendedRetryCreditCardUseCaseProvider,
      Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider,
      Provider<LogOutUseCase> logOutUseCaseProvider) {
    return new SuspendedAccountViewModel_Factory(getBrandExtraSettingsUseCaseProvider, getSuspendedRetryCreditCardUseCaseProvider, refreshTokenUseCaseProvider, logOutUseCaseProvider);
  }

  /**
   * Produces an instance without member injection. A caller using it directly must set the
   * refresh-token and log-out members, for example through the members injector.
   */
  public static SuspendedAccountViewModel newInstance(
      GetBrandExtraSettingsUseCase getBrandExtraSettingsUseCase,
      GetSuspendedRetryCreditCardUseCase getSuspendedRetryCreditCardUseCase) {
    return new SuspendedAccountViewModel(getBrandExtraSettingsUseCase, getSuspendedRetryCreditCardUseCase);
  }
}
