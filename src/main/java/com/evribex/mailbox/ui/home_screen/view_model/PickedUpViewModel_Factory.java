/*
 * Builds PickedUpViewModel objects in two stages: the constructor gets the pickup-items use case,
 * then the refresh-token and log-out use cases are written into the inherited base view model
 * fields. The three Providers are stored once at construction and read on every get(), so each
 * call returns a new view model.
 */
package com.evribex.mailbox.ui.home_screen.view_model;

import com.evribex.mailbox.bases.BaseViewModel_MembersInjector;
import com.evribex.mailbox.domain.pickupUseCases.GetPickupItemsUseCase;
import com.evribex.mailbox.domain.user_usecases.LogOutUseCase;
import com.evribex.mailbox.domain.user_usecases.RefreshTokenUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PickedUpViewModel_Factory implements Factory<PickedUpViewModel> {
  private final Provider<GetPickupItemsUseCase> getPickupItemsUseCaseProvider;

  private final Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider;

  private final Provider<LogOutUseCase> logOutUseCaseProvider;

  public PickedUpViewModel_Factory(Provider<GetPickupItemsUseCase> getPickupItemsUseCaseProvider,
      Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider,
      Provider<LogOutUseCase> logOutUseCaseProvider) {
    this.getPickupItemsUseCaseProvider = getPickupItemsUseCaseProvider;
    this.refreshTokenUseCaseProvider = refreshTokenUseCaseProvider;
    this.logOutUseCaseProvider = logOutUseCaseProvider;
  }

  @Override
  public PickedUpViewModel get() {
    PickedUpViewModel instance = newInstance(getPickupItemsUseCaseProvider.get());
    // Field injection has to follow construction because it writes into the new instance. The two
    // calls match PickedUpViewModel_MembersInjector, so both paths leave the object in the same
    // state.
    BaseViewModel_MembersInjector.injectRefreshTokenUseCase(instance, refreshTokenUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectLogOutUseCase(instance, logOutUseCaseProvider.get());
    return instance;
  }

  public static PickedUpViewModel_Factory create(
      Provider<GetPickupItemsUseCase> getPickupItemsUseCaseProvider,
      Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider,
      Provider<LogOutUseCase> logOutUseCaseProvider) {
    return new PickedUpViewModel_Factory(getPickupItemsUseCaseProvider, refreshTokenUseCaseProvider, logOutUseCaseProvider);
  }

  /**
   * Supplies only the constructor argument, so a caller using this directly must fill the
   * inherited fields itself.
   */
  public static PickedUpViewModel newInstance(GetPickupItemsUseCase getPickupItemsUseCase) {
    return new PickedUpViewModel(getPickupItemsUseCase);
  }
}
