package com.evribex.mailbox.bases;

import com.evribex.mailbox.domain.user_usecases.LogOutUseCase;
import com.evribex.mailbox.domain.user_usecases.RefreshTokenUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.annotation.processing.Generated;
import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://dagger.dev"
)
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BaseViewModel_Factory implements Factory<BaseViewModel> {
  private final Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider;

  private final Provider<LogOutUseCase> logOutUseCaseProvider;

  public BaseViewModel_Factory(Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider,
      Provider<LogOutUseCase> logOutUseCaseProvider) {
    this.refreshTokenUseCaseProvider = refreshTokenUseCaseProvider;
    this.logOutUseCaseProvider = logOutUseCaseProvider;
  }

  @Override
  public BaseViewModel get() {
    BaseViewModel instance = newInstance();
    BaseViewModel_MembersInjector.injectRefreshTokenUseCase(instance, refreshTokenUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectLogOutUseCase(instance, logOutUseCaseProvider.get());
    return instance;
  }

  public static BaseViewModel_Factory create(
      Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider,
      Provider<LogOutUseCase> logOutUseCaseProvider) {
    return new BaseViewModel_Factory(refreshTokenUseCaseProvider, logOutUseCaseProvider);
  }

  public static BaseViewModel newInstance() {
    return new BaseViewModel();
  }
}
