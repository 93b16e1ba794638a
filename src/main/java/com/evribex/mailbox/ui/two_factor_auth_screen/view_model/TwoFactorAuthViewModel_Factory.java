/*
 * Builds TwoFactorAuthViewModel objects for Dagger from eight providers. Each get() call pulls one
 * object from every provider and passes six of them to the view model's constructor through
 * newInstance. It then hands the refresh-token and log-out use cases to the base class injector.
 * Construction therefore happens in two phases, constructor first and base members second, and the
 * instance is returned only after both. The static create method wires the providers in, while
 * newInstance covers only the constructor phase.
 */
package com.evribex.mailbox.ui.two_factor_auth_screen.view_model;

import com.evribex.mailbox.bases.BaseViewModel_MembersInjector;
import com.evribex.mailbox.domain.two_factor_auth_usecases.EnableOrDisableTwoFactorAuthUseCase;
import com.evribex.mailbox.domain.two_factor_auth_usecases.GenerateQrCodeUseCase;
import com.evribex.mailbox.domain.two_factor_auth_usecases.GetTwoFaPhoneNumberUseCase;
import com.evribex.mailbox.domain.user_usecases.CreateTwoFactorAuthPhoneNumUseCase;
import com.evribex.mailbox.domain.user_usecases.GetUserDataUseCase;
import com.evribex.mailbox.domain.user_usecases.LogOutUseCase;
import com.evribex.mailbox.domain.user_usecases.RefreshTokenUseCase;
import com.evribex.mailbox.domain.user_usecases.UpdatePhoneNumberUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TwoFactorAuthViewModel_Factory implements Factory<TwoFactorAuthViewModel> {
  /**
   * Providers are kept rather than resolved objects, so nothing is fetched until get() runs. Each
   * get() asks every provider again, and whether that yields a fresh or a shared object depends on
   * that provider's own binding.
   */
  private final Provider<CreateTwoFactorAuthPhoneNumUseCase> createTwoFactorAuthPhoneNumUseCaseProvider;

  private final Provider<EnableOrDisableTwoFactorAuthUseCase> enableOrDisableTwoFactorAuthUseCaseProvider;

  private final Provider<GetTwoFaPhoneNumberUseCase> getTwoFaPhoneNumberUseCaseProvider;

  private final Provider<UpdatePhoneNumberUseCase> updatePhoneNumberUseCaseProvider;

  private final Provider<GenerateQrCodeUseCase> generateQrCodeUseCaseProvider;

  private final Provider<GetUserDataUseCase> getUserDataUseCaseProvider;

  /**
   * This provider and the one below feed the base class through BaseViewModel_MembersInjector, not
   * the view model's constructor.
   */
  private final Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider;

  private final Provider<LogOutUseCase> logOutUseCaseProvider;

  public TwoFactorAuthViewModel_Factory(
      Provider<CreateTwoFactorAuthPhoneNumUseCase> createTwoFactorAuthPhoneNumUseCaseProvider,
      Provider<EnableOrDisableTwoFactorAuthUseCase> enableOrDisableTwoFactorAuthUseCaseProvider,
      Provider<GetTwoFaPhoneNumberUseCase> getTwoFaPhoneNumberUseCaseProvider,
      Provider<UpdatePhoneNumberUseCase> updatePhoneNumberUseCaseProvider,
      Provider<GenerateQrCodeUseCase> generateQrCodeUseCaseProvider,
      Provider<GetUserDataUseCase> getUserDataUseCaseProvider,
      Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider,
      Provider<LogOutUseCase> logOutUseCaseProvider) {
    this.createTwoFactorAuthPhoneNumUseCaseProvider = createTwoFactorAuthPhoneNumUseCaseProvider;
    this.enableOrDisableTwoFactorAuthUseCaseProvider = enableOrDisableTwoFactorAuthUseCaseProvider;
    this.getTwoFaPhoneNumberUseCaseProvider = getTwoFaPhoneNumberUseCaseProvider;
    this.updatePhoneNumberUseCaseProvider = updatePhoneNumberUseCaseProvider;
    this.generateQrCodeUseCaseProvider = generateQrCodeUseCaseProvider;
    this.getUserDataUseCaseProvider = getUserDataUseCaseProvider;
    this.refreshTokenUseCaseProvider = refreshTokenUseCaseProvider;
    this.logOutUseCaseProvider = logOutUseCaseProvider;
  }

  @Override
  public TwoFactorAuthViewModel get() {
    // Arguments are evaluated left to right, so the six providers are queried in constructor
    // parameter order. A provider that throws stops construction before any base member is
    // injected.
    TwoFactorAuthViewModel instance = newInstance(createTwoFactorAuthPhoneNumUseCaseProvider.get(), enableOrDisableTwoFactorAuthUseCaseProvider.get(), getTwoFaPhoneNumberUseCaseProvider.get(), updatePhoneNumberUseCaseProvider.get(), generateQrCodeUseCaseProvider.get(), getUserDataUseCaseProvider.get());
    // These two calls run after the constructor returns, so whatever they place on the instance is
    // not yet there while TwoFactorAuthViewModel's constructor runs.
    BaseViewModel_MembersInjector.injectRefreshTokenUseCase(instance, refreshTokenUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectLogOutUseCase(instance, logOutUseCaseProvider.get());
    return instance;
  }

  /**
   * Does the same as the constructor; each call returns a new factory.
   */
  public static TwoFactorAuthViewModel_Factory create(
      Provider<CreateTwoFactorAuthPhoneNumUseCase> createTwoFactorAuthPhoneNumUseCaseProvider,
      Provider<EnableOrDisableTwoFactorAuthUseCase> enableOrDisableTwoFactorAuthUseCaseProvider,
      Provider<GetTwoFaPhoneNumberUseCase> getTwoFaPhoneNumberUseCaseProvider,
      Provider<UpdatePhoneNumberUseCase> updatePhoneNumberUseCaseProvider,
      Provider<GenerateQrCodeUseCase> generateQrCodeUseCaseProvider,
      Provider<GetUserDataUseCase> getUserDataUseCaseProvider,
      Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider,
      Provider<LogOutUseCase> logOutUseCaseProvider) {
    return new TwoFactorAuthViewModel_Factory(createTwoFactorAuthPhoneNumUseCaseProvider, enableOrDisableTwoFactorAuthUseCaseProvider, getTwoFaPhoneNumberUseCaseProvider, updatePhoneNumberUseCaseProvider, generateQrCodeUseCaseProvider, getUserDataUseCaseProvider, refreshTokenUseCaseProvider, logOutUseCaseProvider);
  }

  /**
   * Performs the constructor phase only. A view model made here lacks the refresh-token and
   * log-out use cases unless they are injected afterwards, for example through
   * TwoFactorAuthViewModel_MembersInjector.
   */
  public static TwoFactorAuthViewModel newInstance(
      CreateTwoFactorAuthPhoneNumUseCase createTwoFactorAuthPhoneNumUseCase,
      EnableOrDisableTwoFactorAuthUseCase enableOrDisableTwoFactorAuthUseCase,
      GetTwoFaPhoneNumberUseCase getTwoFaPhoneNumberUseCase,
      UpdatePhoneNumberUseCase updatePhoneNumberUseCase, GenerateQrCodeUseCase generateQrCodeUseCase,
      GetUserDataUseCase getUserDataUseCase) {
    return new TwoFactorAuthViewModel(createTwoFactorAuthPhoneNumUseCase, enableOrDisableTwoFactorAuthUseCase, getTwoFaPhoneNumberUseCase, updatePhoneNumberUseCase, generateQrCodeUseCase, getUserDataUseCase);
  }
}
