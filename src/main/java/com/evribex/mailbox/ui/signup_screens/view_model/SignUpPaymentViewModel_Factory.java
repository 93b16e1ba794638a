/*
 * Builds SignUpPaymentViewModel instances in two steps. Six providers supply the constructor's use
 * cases for account creation, states, countries, store, user data and brand settings. Two more
 * supply the refresh-token and log-out use cases, which are set on the base view model after
 * construction. The factory holds all eight providers from the start, create() only wraps them,
 * and newInstance() covers the constructor step alone.
 */
package com.evribex.mailbox.ui.signup_screens.view_model;

import com.evribex.mailbox.bases.BaseViewModel_MembersInjector;
import com.evribex.mailbox.domain.signup_usecases.CreateActiveAccountUseCase;
import com.evribex.mailbox.domain.signup_usecases.GetCountriesUseCase;
import com.evribex.mailbox.domain.signup_usecases.GetStatesUseCase;
import com.evribex.mailbox.domain.signup_usecases.GetStoreUseCase;
import com.evribex.mailbox.domain.store_usecases.GetBrandExtraSettingsUseCase;
import com.evribex.mailbox.domain.user_usecases.GetUserDataUseCase;
import com.evribex.mailbox.domain.user_usecases.LogOutUseCase;
import com.evribex.mailbox.domain.user_usecases.RefreshTokenUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignUpPaymentViewModel_Factory implements Factory<SignUpPaymentViewModel> {
  /**
   * Providers are held rather than resolved here: each one is queried on every get() call, not
   * when the factory is built.
   */
  private final Provider<CreateActiveAccountUseCase> createActiveAccountUseCaseProvider;

  private final Provider<GetStatesUseCase> getStatesUseCaseProvider;

  private final Provider<GetCountriesUseCase> getCountriesUseCaseProvider;

  private final Provider<GetStoreUseCase> getStoreUseCaseProvider;

  private final Provider<GetUserDataUseCase> getUserDataUseCaseProvider;

  private final Provider<GetBrandExtraSettingsUseCase> getBrandExtraSettingsUseCaseProvider;

  private final Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider;

  private final Provider<LogOutUseCase> logOutUseCaseProvider;

  /**
   * Stores each provider in its matching field. The parameter order is the same as in create().
   */
  public SignUpPaymentViewModel_Factory(
      Provider<CreateActiveAccountUseCase> createActiveAccountUseCaseProvider,
      Provider<GetStatesUseCase> getStatesUseCaseProvider,
      Provider<GetCountriesUseCase> getCountriesUseCaseProvider,
      Provider<GetStoreUseCase> getStoreUseCaseProvider,
      Provider<GetUserDataUseCase> getUserDataUseCaseProvider,
      Provider<GetBrandExtraSettingsUseCase> getBrandExtraSettingsUseCaseProvider,
      Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider,
      Provider<LogOutUseCase> logOutUseCaseProvider) {
    this.createActiveAccountUseCaseProvider = createActiveAccountUseCaseProvider;
    this.getStatesUseCaseProvider = getStatesUseCaseProvider;
    this.getCountriesUseCaseProvider = getCountriesUseCaseProvider;
    this.getStoreUseCaseProvider = getStoreUseCaseProvider;
    this.getUserDataUseCaseProvider = getUserDataUseCaseProvider;
    this.getBrandExtraSettingsUseCaseProvider = getBrandExtraSettingsUseCaseProvider;
    this.refreshTokenUseCaseProvider = refreshTokenUseCaseProvider;
    this.logOutUseCaseProvider = logOutUseCaseProvider;
  }

  @Override
  public SignUpPaymentViewModel get() {
    // Provider calls run left to right in constructor order. Each get() therefore fetches all six
    // use cases again and returns a new view model.
    SignUpPaymentViewModel instance = newInstance(createActiveAccountUseCaseProvider.get(), getStatesUseCaseProvider.get(), getCountriesUseCaseProvider.get(), getStoreUseCaseProvider.get(), getUserDataUseCaseProvider.get(), getBrandExtraSettingsUseCaseProvider.get());
    // These run only after the constructor has returned, so the constructor cannot use the
    // refresh-token or log-out use cases. Both are set before get() returns the instance.
    BaseViewModel_MembersInjector.injectRefreshTokenUseCase(instance, refreshTokenUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectLogOutUseCase(instance, logOutUseCaseProvider.get());
    return instance;
  }

  /**
   * Does the same as the public constructor, with the eight providers in the same order as the
   * fields.
   */
  public static SignUpPaymentViewModel_Factory create(
      Provider<CreateActiveAccountUseCase> createActiveAccountUseCaseProvider,
      Provider<GetStatesUseCase> getStatesUseCaseProvider,
      Provider<GetCountriesUseCase> getCountriesUseCaseProvider,
      Provider<GetStoreUseCase> getStoreUseCaseProvider,
      Provider<GetUserDataUseCase> getUserDataUseCaseProvider,
      Provider<GetBrandExtraSettingsUseCase> getBrandExtraSettingsUseCaseProvider,
      Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider,
      Provider<LogOutUseCase> logOutUseCaseProvider) {
    return new SignUpPaymentViewModel_Factory(createActiveAccountUseCaseProvider, getStatesUseCaseProvider, getCountriesUseCaseProvider, getStoreUseCaseProvider, getUserDataUseCaseProvider, getBrandExtraSettingsUseCaseProvider, refreshTokenUseCaseProvider, logOutUseCaseProvider);
  }

  /**
   * Calls only the constructor. A view model built here lacks the refresh-token and log-out use
   * cases until SignUpPaymentViewModel_MembersInjector or the base injector calls are applied to
   * it.
   */
  public static SignUpPaymentViewModel newInstance(
      CreateActiveAccountUseCase createActiveAccountUseCase, GetStatesUseCase getStatesUseCase,
      GetCountriesUseCase getCountriesUseCase, GetStoreUseCase getStoreUseCase,
      GetUserDataUseCase getUserDataUseCase,
      GetBrandExtraSettingsUseCase getBrandExtraSettingsUseCase) {
    return new SignUpPaymentViewModel(createActiveAccountUseCase, getStatesUseCase, getCountriesUseCase, getStoreUseCase, getUserDataUseCase, getBrandExtraSettingsUseCase);
  }
}
