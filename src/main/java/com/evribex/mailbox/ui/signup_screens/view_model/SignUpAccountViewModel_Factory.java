/*
 * Builds SignUpAccountViewModel instances in two steps from five providers. Three providers supply
 * the constructor's plans, lead-registration and store-data use cases. The other two supply the
 * refresh-token and log-out use cases, which are set on the base view model afterward. get() is
 * the full path, create() only wraps the providers into a factory, and newInstance() covers the
 * constructor step alone.
 */
package com.evribex.mailbox.ui.signup_screens.view_model;

import com.evribex.mailbox.bases.BaseViewModel_MembersInjector;
import com.evribex.mailbox.domain.signup_usecases.GetStoreDataUseCase;
import com.evribex.mailbox.domain.signup_usecases.RegisterAccountLeadUseCase;
import com.evribex.mailbox.domain.subscriptionUseCases.GetPlansUseCase;
import com.evribex.mailbox.domain.user_usecases.LogOutUseCase;
import com.evribex.mailbox.domain.user_usecases.RefreshTokenUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignUpAccountViewModel_Factory implements Factory<SignUpAccountViewModel> {
  private final Provider<GetPlansUseCase> getStorePlansUseCaseProvider;

  private final Provider<RegisterAccountLeadUseCase> registerAccountLeadUseCaseProvider;

  private final Provider<GetStoreDataUseCase> getStoreDataUseCaseProvider;

  private final Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider;

  private final Provider<LogOutUseCase> logOutUseCaseProvider;

  public SignUpAccountViewModel_Factory(
      Provider<GetPlansUseCase> getStorePlansUseCaseProvider,
      Provider<RegisterAccountLeadUseCase> registerAccountLeadUseCaseProvider,
      Provider<GetStoreDataUseCase> getStoreDataUseCaseProvider,
      Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider,
      Provider<LogOutUseCase> logOutUseCaseProvider) {
    this.getStorePlansUseCaseProvider = getStorePlansUseCaseProvider;
    this.registerAccountLeadUseCaseProvider = registerAccountLeadUseCaseProvider;
    this.getStoreDataUseCaseProvider = getStoreDataUseCaseProvider;
    this.refreshTokenUseCaseProvider = refreshTokenUseCaseProvider;
    this.logOutUseCaseProvider = logOutUseCaseProvider;
  }

  @Override
  public SignUpAccountViewModel get() {
    // Each get() queries all three providers again, so every call returns a new view model.
    // Whether the use cases are shared between view models depends on the providers.
    SignUpAccountViewModel instance = newInstance(getStorePlansUseCaseProvider.get(), registerAccountLeadUseCaseProvider.get(), getStoreDataUseCaseProvider.get());
    // These two base fields are set only after the constructor has returned, so code inside the
    // constructor cannot use the refresh-token or log-out use cases.
    BaseViewModel_MembersInjector.injectRefreshTokenUseCase(instance, refreshTokenUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectLogOutUseCase(instance, logOutUseCaseProvider.get());
    return instance;
  }

  /**
   * Does the same as the public constructor, with the providers in the same order as the fields.
   */
  public static SignUpAccountViewModel_Factory create(
      Provider<GetPlansUseCase> getStorePlansUseCaseProvider,
      Provider<RegisterAccountLeadUseCase> registerAccountLeadUseCaseProvider,
      Provider<GetStoreDataUseCase> getStoreDataUseCaseProvider,
      Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider,
      Provider<LogOutUseCase> logOutUseCaseProvider) {
    return new SignUpAccountViewModel_Factory(getStorePlansUseCaseProvider, registerAccountLeadUseCaseProvider, getStoreDataUseCaseProvider, refreshTokenUseCaseProvider, logOutUseCaseProvider);
  }

  /**
   * Calls only the constructor. A view model built here lacks the two base use cases until
   * SignUpAccountViewModel_MembersInjector or the base injector calls are applied to it.
   */
  public static SignUpAccountViewModel newInstance(GetPlansUseCase getStorePlansUseCase,
      RegisterAccountLeadUseCase registerAccountLeadUseCase, GetStoreDataUseCase getStoreDataUseCase) {
    return new SignUpAccountViewModel(getStorePlansUseCase, registerAccountLeadUseCase, getStoreDataUseCase);
  }
}
