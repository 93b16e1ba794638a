/*
 * Dagger factory that builds a SecurityViewModel in two stages. First, four use cases go to its
 * constructor. Then the refresh-token and logout use cases are injected into fields inherited from
 * the base view model. Each call to get asks all six providers for a value. Whether those values
 * are new or shared depends on how each use case is bound elsewhere. The static create and
 * newInstance methods give the component a way to build the factory, or a bare instance without
 * field injection.
 */
package com.evribex.mailbox.ui.security_screen.view_model;

import com.evribex.mailbox.bases.BaseViewModel_MembersInjector;
import com.evribex.mailbox.domain.store_usecases.GetBrandExtraSettingsUseCase;
import com.evribex.mailbox.domain.user_usecases.AuthenticateUserUseCase;
import com.evribex.mailbox.domain.user_usecases.ForgetPasswordUseCase;
import com.evribex.mailbox.domain.user_usecases.LogOutUseCase;
import com.evribex.mailbox.domain.user_usecases.RefreshTokenUseCase;
import com.evribex.mailbox.domain.user_usecases.UpdateUserFieldMapUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SecurityViewModel_Factory implements Factory<SecurityViewModel> {
  /**
   * Providers are held rather than values, so each get resolves its dependencies when it is
   * called.
   */
  private final Provider<UpdateUserFieldMapUseCase> updateUserUseCaseProvider;

  private final Provider<ForgetPasswordUseCase> forgetPasswordUseCaseProvider;

  private final Provider<AuthenticateUserUseCase> authenticateUserUseCaseProvider;

  private final Provider<GetBrandExtraSettingsUseCase> getBrandExtraSettingsUseCaseProvider;

  private final Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider;

  private final Provider<LogOutUseCase> logOutUseCaseProvider;

  public SecurityViewModel_Factory(
      Provider<UpdateUserFieldMapUseCase> updateUserUseCaseProvider,
      Provider<ForgetPasswordUseCase> forgetPasswordUseCaseProvider,
      Provider<AuthenticateUserUseCase> authenticateUserUseCaseProvider,
      Provider<GetBrandExtraSettingsUseCase> getBrandExtraSettingsUseCaseProvider,
      Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider,
      Provider<LogOutUseCase> logOutUseCaseProvider) {
    this.updateUserUseCaseProvider = updateUserUseCaseProvider;
    this.forgetPasswordUseCaseProvider = forgetPasswordUseCaseProvider;
    this.authenticateUserUseCaseProvider = authenticateUserUseCaseProvider;
    this.getBrandExtraSettingsUseCaseProvider = getBrandExtraSettingsUseCaseProvider;
    this.refreshTokenUseCaseProvider = refreshTokenUseCaseProvider;
    this.logOutUseCaseProvider = logOutUseCaseProvider;
  }

  @Override
  public SecurityViewModel get() {
    // Constructor arguments are resolved first. The two field injections below happen only after
    // the constructor returns, so those fields are not yet set while the SecurityViewModel
    // constructor runs.
    SecurityViewModel instance = newInstance(updateUserUseCaseProvider.get(), forgetPasswordUseCaseProvider.get(), authenticateUserUseCaseProvider.get(), getBrandExtraSettingsUseCaseProvider.get());
    // Field injection is delegated to the base class's injector. This keeps these two steps
    // identical to SecurityViewModel_MembersInjector.
    BaseViewModel_MembersInjector.injectRefreshTokenUseCase(instance, refreshTokenUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectLogOutUseCase(instance, logOutUseCaseProvider.get());
    return instance;
  }

  /**
   * Static construction path that stores the six providers without resolving any of them.
   */
  public static SecurityViewModel_Factory create(
      Provider<UpdateUserFieldMapUseCase> updateUserUseCaseProvider,
      Provider<ForgetPasswordUseCase> forgetPasswordUseCaseProvider,
      Provider<AuthenticateUserUseCase> authenticateUserUseCaseProvider,
      Provider<GetBrandExtraSettingsUseCase> getBrandExtraSettingsUseCaseProvider,
      Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider,
      Provider<LogOutUseCase> logOutUseCaseProvider) {
    return new SecurityViewModel_Factory(updateUserUseCaseProvider, forgetPasswordUseCaseProvider, authenticateUserUseCaseProvider, getBrandExtraSettingsUseCaseProvider, refreshTokenUseCaseProvider, logOutUseCaseProvider);
  }

  /**
   * Builds the view model from constructor arguments only. A caller using this directly must
   * inject the refresh-token and logout fields itself.
   */
  public static SecurityViewModel newInstance(UpdateUserFieldMapUseCase updateUserUseCase,
      ForgetPasswordUseCase forgetPasswordUseCase,
      AuthenticateUserUseCase authenticateUserUseCase,
      GetBrandExtraSettingsUseCase getBrandExtraSettingsUseCase) {
    return new SecurityViewModel(updateUserUseCase, forgetPasswordUseCase, authenticateUserUseCase, getBrandExtraSettingsUseCase);
  }
}
