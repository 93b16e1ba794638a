/*
 * Builds ForgetPasswordViewModel objects for Dagger from three providers. get() passes the
 * forget-password use case to the constructor through newInstance. It then sets the refresh-token
 * and logout use cases through the BaseViewModel members injector, so the returned view model has
 * all three. create() is the static entry that wraps the providers in a new factory.
 */
package com.evribex.mailbox.ui.forget_password_screen.view_model;

import com.evribex.mailbox.bases.BaseViewModel_MembersInjector;
import com.evribex.mailbox.domain.user_usecases.ForgetPasswordUseCase;
import com.evribex.mailbox.domain.user_usecases.LogOutUseCase;
import com.evribex.mailbox.domain.user_usecases.RefreshTokenUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ForgetPasswordViewModel_Factory implements Factory<ForgetPasswordViewModel> {
  private final Provider<ForgetPasswordUseCase> forgetPasswordUseCaseProvider;

  private final Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider;

  private final Provider<LogOutUseCase> logOutUseCaseProvider;

  public ForgetPasswordViewModel_Factory(
      Provider<ForgetPasswordUseCase> forgetPasswordUseCaseProvider,
      Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider,
      Provider<LogOutUseCase> logOutUseCaseProvider) {
    this.forgetPasswordUseCaseProvider = forgetPasswordUseCaseProvider;
    this.refreshTokenUseCaseProvider = refreshTokenUseCaseProvider;
    this.logOutUseCaseProvider = logOutUseCaseProvider;
  }

  @Override
  public ForgetPasswordViewModel get() {
    ForgetPasswordViewModel instance = newInstance(forgetPasswordUseCaseProvider.get());
    // These two members are set only after the constructor returns, so the constructor cannot use
    // them.
    BaseViewModel_MembersInjector.injectRefreshTokenUseCase(instance, refreshTokenUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectLogOutUseCase(instance, logOutUseCaseProvider.get());
    return instance;
  }

  public static ForgetPasswordViewModel_Factory create(
      Provider<ForgetPasswordUseCase> forgetPasswordUseCaseProvider,
      Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider,
      Provider<LogOutUseCase> logOutUseCaseProvider) {
    return new ForgetPasswordViewModel_Factory(forgetPasswordUseCaseProvider, refreshTokenUseCaseProvider, logOutUseCaseProvider);
  }

  /**
   * Builds the view model without member injection. A caller using this directly must set the
   * refresh-token and logout use cases itself.
   */
  public static ForgetPasswordViewModel newInstance(
      ForgetPasswordUseCase forgetPasswordUseCase) {
    return new ForgetPasswordViewModel(forgetPasswordUseCase);
  }
}
