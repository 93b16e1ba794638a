/*
 * Builds LoginViewModel instances from five providers. Three use cases go to the constructor, and
 * two are then set on the base view-model fields. create() wraps the providers in a factory, while
 * newInstance() performs only the constructor step, so get() is the path that yields a fully
 * injected instance.
 */
package com.evribex.mailbox.ui.login_screen.view_model;

import com.evribex.mailbox.bases.BaseViewModel_MembersInjector;
import com.evribex.mailbox.domain.store_usecases.GetBrandExtraSettingsUseCase;
import com.evribex.mailbox.domain.user_usecases.AuthenticateUserUseCase;
import com.evribex.mailbox.domain.user_usecases.AuthenticateUserWIthSocialAccountsUseCase;
import com.evribex.mailbox.domain.user_usecases.LogOutUseCase;
import com.evribex.mailbox.domain.user_usecases.RefreshTokenUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  /**
   * The provider fields are read on every get() call, so each view model receives whatever
   * instance its provider returns at that moment.
   */
  private final Provider<AuthenticateUserUseCase> authenticateUserUseCaseProvider;

  private final Provider<AuthenticateUserWIthSocialAccountsUseCase> authenticateUserWIthSocialAccountsUseCaseProvider;

  private final Provider<GetBrandExtraSettingsUseCase> getBrandExtraSettingsUseCaseProvider;

  private final Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider;

  private final Provider<LogOutUseCase> logOutUseCaseProvider;

  public LoginViewModel_Factory(Provider<AuthenticateUserUseCase> authenticateUserUseCaseProvider,
      Provider<AuthenticateUserWIthSocialAccountsUseCase> authenticateUserWIthSocialAccountsUseCaseProvider,
      Provider<GetBrandExtraSettingsUseCase> getBrandExtraSettingsUseCaseProvider,
      Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider,
      Provider<LogOutUseCase> logOutUseCaseProvider) {
    this.authenticateUserUseCaseProvider = authenticateUserUseCaseProvider;
    this.authenticateUserWIthSocialAccountsUseCaseProvider = authenticateUserWIthSocialAccountsUseCaseProvider;
    this.getBrandExtraSettingsUseCaseProvider = getBrandExtraSettingsUseCaseProvider;
    this.refreshTokenUseCaseProvider = refreshTokenUseCaseProvider;
    this.logOutUseCaseProvider = logOutUseCaseProvider;
  }

  @Override
  public LoginViewModel get() {
    // Constructor arguments are resolved in the declared order: authentication, then
    // social-account authentication, then brand extra settings.
    LoginViewModel instance = newInstance(authenticateUserUseCaseProvider.get(), authenticateUserWIthSocialAccountsUseCaseProvider.get(), getBrandExtraSettingsUseCaseProvider.get());
    // Member injection must follow construction because the base fields are set on an existing
    // instance. Without these two calls, the refresh-token and log-out use cases would stay unset.
    BaseViewModel_MembersInjector.injectRefreshTokenUseCase(instance, refreshTokenUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectLogOutUseCase(instance, logOutUseCaseProvider.get());
    return instance;
  }

  /**
   * Static entry point that takes the five providers in constructor order and stores them without
   * resolving any of them.
   */
  public static LoginViewModel_Factory create(
      javax.inject.Provider<AuthenticateUserUseCase> authenticateUserUseCaseProvider,
      javax.inject.Provider<AuthenticateUserWIthSocialAccountsUseCase> authenticateUserWIthSocialAccountsUseCaseProvider,
      javax.inject.Provider<GetBrandExtraSettingsUseCase> getBrandExtraSettingsUseCaseProvider,
      javax.inject.Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider,
      javax.inject.Provider<LogOutUseCase> logOutUseCaseProvider) {
    return new LoginViewModel_Factory(authenticateUserUseCaseProvider, authenticateUserWIthSocialAccountsUseCaseProvider, getBrandExtraSettingsUseCaseProvider, refreshTokenUseCaseProvider, logOutUseCaseProvider);
  }

  /**
   * Performs the constructor step only. Callers that use this directly must inject the two base
   * members themselves, as get() and LoginViewModel_MembersInjector do.
   */
  public static LoginViewModel newInstance(AuthenticateUserUseCase authenticateUserUseCase,
      AuthenticateUserWIthSocialAccountsUseCase authenticateUserWIthSocialAccountsUseCase,
      GetBrandExtraSettingsUseCase getBrandExtraSettingsUseCase) {
    return new LoginViewModel(authenticateUserUseCase, authenticateUserWIthSocialAccountsUseCase, getBrandExtraSettingsUseCase);
  }
}
