package com.evribex.mailbox.bases;

import com.evribex.mailbox.domain.user_usecases.LogOutUseCase;
import com.evribex.mailbox.domain.user_usecases.RefreshTokenUseCase;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.annotation.processing.Generated;
import javax.inject.Provider;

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
public final class BaseViewModel_MembersInjector implements MembersInjector<BaseViewModel> {
  private final Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider;

  private final Provider<LogOutUseCase> logOutUseCaseProvider;

  public BaseViewModel_MembersInjector(Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider,
      Provider<LogOutUseCase> logOutUseCaseProvider) {
    this.refreshTokenUseCaseProvider = refreshTokenUseCaseProvider;
    this.logOutUseCaseProvider = logOutUseCaseProvider;
  }

  public static MembersInjector<BaseViewModel> create(
      Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider,
      Provider<LogOutUseCase> logOutUseCaseProvider) {
    return new BaseViewModel_MembersInjector(refreshTokenUseCaseProvider, logOutUseCaseProvider);
  }

  @Override
  public void injectMembers(BaseViewModel instance) {
    injectRefreshTokenUseCase(instance, refreshTokenUseCaseProvider.get());
    injectLogOutUseCase(instance, logOutUseCaseProvider.get());
  }

  @InjectedFieldSignature("com.evribex.mailbox.bases.BaseViewModel.refreshTokenUseCase")
  public static void injectRefreshTokenUseCase(BaseViewModel instance,
      RefreshTokenUseCase refreshTokenUseCase) {
    instance.refreshTokenUseCase = refreshTokenUseCase;
  }

  @InjectedFieldSignature("com.evribex.mailbox.bases.BaseViewModel.logOutUseCase")
  public static void injectLogOutUseCase(BaseViewModel instance, LogOutUseCase logOutUseCase) {
    instance.logOutUseCase = logOutUseCase;
  }
}
