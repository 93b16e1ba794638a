/*
 * Builds AddUserViewModel instances for Dagger. The time-zone, add, update and deactivate use
 * cases come from four providers and go to the constructor, then the refresh-token and log-out use
 * cases are set as BaseViewModel members on the new object. Each get call asks every provider once
 * and returns a new view model. create builds the factory from the six providers, and newInstance
 * builds a view model from constructor arguments alone.
 */
package com.evribex.mailbox.ui.add_user_screen.view_model;

import com.evribex.mailbox.bases.BaseViewModel_MembersInjector;
import com.evribex.mailbox.domain.user_usecases.AddUserUseCase;
import com.evribex.mailbox.domain.user_usecases.DeactivateUserUseCase;
import com.evribex.mailbox.domain.user_usecases.GetTimeZonesUseCase;
import com.evribex.mailbox.domain.user_usecases.LogOutUseCase;
import com.evribex.mailbox.domain.user_usecases.RefreshTokenUseCase;
import com.evribex.mailbox.domain.user_usecases.UpdateUserUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddUserViewModel_Factory implements Factory<AddUserViewModel> {
  /**
   * Providers are stored instead of their values, so each use case is resolved when get runs, not
   * when the factory is built.
   */
  private final Provider<GetTimeZonesUseCase> getTimeZonesUseCaseProvider;

  private final Provider<AddUserUseCase> addUserUseCaseProvider;

  private final Provider<UpdateUserUseCase> updateUserUseCaseProvider;

  private final Provider<DeactivateUserUseCase> deactivateUserUseCaseProvider;

  private final Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider;

  private final Provider<LogOutUseCase> logOutUseCaseProvider;

  public AddUserViewModel_Factory(Provider<GetTimeZonesUseCase> getTimeZonesUseCaseProvider,
      Provider<AddUserUseCase> addUserUseCaseProvider,
      Provider<UpdateUserUseCase> updateUserUseCaseProvider,
      Provider<DeactivateUserUseCase> deactivateUserUseCaseProvider,
      Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider,
      Provider<LogOutUseCase> logOutUseCaseProvider) {
    this.getTimeZonesUseCaseProvider = getTimeZonesUseCaseProvider;
    this.addUserUseCaseProvider = addUserUseCaseProvider;
    this.updateUserUseCaseProvider = updateUserUseCaseProvider;
    this.deactivateUserUseCaseProvider = deactivateUserUseCaseProvider;
    this.refreshTokenUseCaseProvider = refreshTokenUseCaseProvider;
    this.logOutUseCaseProvider = logOutUseCaseProvider;
  }

  @Override
  public AddUserViewModel get() {
    // Construction comes first, so the two members set below are not yet available inside
    // AddUserViewModel's constructor.
    AddUserViewModel instance = newInstance(getTimeZonesUseCaseProvider.get(), addUserUseCaseProvider.get(), updateUserUseCaseProvider.get(), deactivateUserUseCaseProvider.get());
    // These are the same two writes as AddUserViewModel_MembersInjector.injectMembers, done here
    // so get returns a fully injected object.
    BaseViewModel_MembersInjector.injectRefreshTokenUseCase(instance, refreshTokenUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectLogOutUseCase(instance, logOutUseCaseProvider.get());
    return instance;
  }

  public static AddUserViewModel_Factory create(
      Provider<GetTimeZonesUseCase> getTimeZonesUseCaseProvider,
      Provider<AddUserUseCase> addUserUseCaseProvider,
      Provider<UpdateUserUseCase> updateUserUseCaseProvider,
      Provider<DeactivateUserUseCase> deactivateUserUseCaseProvider,
      Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider,
      Provider<LogOutUseCase> logOutUseCaseProvider) {
    return new AddUserViewModel_Factory(getTimeZonesUseCaseProvider, addUserUseCaseProvider, updateUserUseCaseProvider, deactivateUserUseCaseProvider, refreshTokenUseCaseProvider, logOutUseCaseProvider);
  }

  /**
   * Sets only the constructor arguments; this method does not set the refresh-token or log-out use
   * cases, so callers must inject those separately.
   */
  public static AddUserViewModel newInstance(GetTimeZonesUseCase getTimeZonesUseCase,
      AddUserUseCase addUserUseCase, UpdateUserUseCase updateUserUseCase,
      DeactivateUserUseCase deactivateUserUseCase) {
    return new AddUserViewModel(getTimeZonesUseCase, addUserUseCase, updateUserUseCase, deactivateUserUseCase);
  }
}
