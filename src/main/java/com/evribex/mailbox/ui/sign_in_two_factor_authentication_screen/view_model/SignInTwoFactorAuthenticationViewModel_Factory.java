/*
 * Builds SignInTwoFactorAuthenticationViewModel instances for Dagger from six providers. get()
 * takes the four constructor dependencies from their providers and builds the view model through
 * newInstance. It then injects the refresh-token and log-out use cases through
 * BaseViewModel_MembersInjector before returning the instance. create is the static way to obtain
 * the factory, and newInstance only runs the constructor.
 */
package com.evribex.mailbox.ui.sign_in_two_factor_authentication_screen.view_model;

import com.evribex.mailbox.bases.BaseViewModel_MembersInjector;
import com.evribex.mailbox.domain.two_factor_auth_usecases.VerifyAppAuthenticatorUserUseCase;
import com.evribex.mailbox.domain.user_usecases.GetTwoFactorPhoneNumberUserCase;
import com.evribex.mailbox.domain.user_usecases.GetUserDataUseCase;
import com.evribex.mailbox.domain.user_usecases.LogOutUseCase;
import com.evribex.mailbox.domain.user_usecases.RefreshTokenUseCase;
import com.evribex.mailbox.domain.user_usecases.VerifyUserUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignInTwoFactorAuthenticationViewModel_Factory implements Factory<SignInTwoFactorAuthenticationViewModel> {
  /**
   * Each get() call asks every provider for a value again, so whether view models share a use case
   * instance depends on how that provider is scoped.
   */
  private final Provider<GetTwoFactorPhoneNumberUserCase> twoFactorPhoneNumberUserCaseProvider;

  private final Provider<GetUserDataUseCase> getUserDataUseCaseProvider;

  private final Provider<VerifyUserUseCase> verifyUserUseCaseProvider;

  private final Provider<VerifyAppAuthenticatorUserUseCase> verifyAppAuthenticatorUserUseCaseProvider;

  private final Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider;

  private final Provider<LogOutUseCase> logOutUseCaseProvider;

  /**
   * The parameter order matches create; the first four providers feed the constructor and the last
   * two feed field injection.
   */
  public SignInTwoFactorAuthenticationViewModel_Factory(
      Provider<GetTwoFactorPhoneNumberUserCase> twoFactorPhoneNumberUserCaseProvider,
      Provider<GetUserDataUseCase> getUserDataUseCaseProvider,
      Provider<VerifyUserUseCase> verifyUserUseCaseProvider,
      Provider<VerifyAppAuthenticatorUserUseCase> verifyAppAuthenticatorUserUseCaseProvider,
      Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider,
      Provider<LogOutUseCase> logOutUseCaseProvider) {
    this.twoFactorPhoneNumberUserCaseProvider = twoFactorPhoneNumberUserCaseProvider;
    this.getUserDataUseCaseProvider = getUserDataUseCaseProvider;
    this.verifyUserUseCaseProvider = verifyUserUseCaseProvider;
    this.verifyAppAuthenticatorUserUseCaseProvider = verifyAppAuthenticatorUserUseCaseProvider;
    this.refreshTokenUseCaseProvider = refreshTokenUseCaseProvider;
    this.logOutUseCaseProvider = logOutUseCaseProvider;
  }

  @Override
  public SignInTwoFactorAuthenticationViewModel get() {
    // Construction comes first and member injection second, so the refresh-token and log-out
    // fields are set only after the next two lines have run.
    SignInTwoFactorAuthenticationViewModel instance = newInstance(twoFactorPhoneNumberUserCaseProvider.get(), getUserDataUseCaseProvider.get(), verifyUserUseCaseProvider.get(), verifyAppAuthenticatorUserUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectRefreshTokenUseCase(instance, refreshTokenUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectLogOutUseCase(instance, logOutUseCaseProvider.get());
    return instance;
  }

  public static SignInTwoFactorAuthenticationViewModel_Factory create(
      Provider<GetTwoFactorPhoneNumberUserCase> twoFactorPhoneNumberUserCaseProvider,
      Provider<GetUserDataUseCase> getUserDataUseCaseProvider,
      Provider<VerifyUserUseCase> verifyUserUseCaseProvider,
      Provider<VerifyAppAuthenticatorUserUseCase> verifyAppAuthenticatorUserUseCaseProvider,
      Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider,
      Provider<LogOutUseCase> logOutUseCaseProvider) {
    return new SignInTwoFactorAuthenticationViewModel_Factory(twoFactorPhoneNumberUserCaseProvider, getUserDataUseCaseProvider, verifyUserUseCaseProvider, verifyAppAuthenticatorUserUseCaseProvider, refreshTokenUseCaseProvider, logOutUseCaseProvider);
  }

  /**
   * This method runs only the constructor; code that calls it directly must also inject the two
   * base-class use cases, for example with SignInTwoFactorAuthenticationViewModel_MembersInjector.
   */
  public static SignInTwoFactorAuthenticationViewModel newInstance(
      GetTwoFactorPhoneNumberUserCase getPhoneNumberUserCase,
      GetUserDataUseCase getUserDataUseCase, VerifyUserUseCase verifyUserUseCase,
      VerifyAppAuthenticatorUserUseCase verifyAppAuthenticatorUserUseCase) {
    return new SignInTwoFactorAuthenticationViewModel(getPhoneNumberUserCase, getUserDataUseCase, verifyUserUseCase, verifyAppAuthenticatorUserUseCase);
  }
}
