/*
 * Builds PendingConsolidationViewModel instances. get() takes the pending-consolidation and
 * cancel-consolidation use cases for the constructor, then sets the refresh-token and log-out use
 * cases through BaseViewModel_MembersInjector. This is the same construct-then-inject order as
 * HomeViewModel_Factory, with two constructor dependencies instead of nine. All four providers are
 * asked again on every get().
 */
package com.evribex.mailbox.ui.home_screen.view_model;

import com.evribex.mailbox.bases.BaseViewModel_MembersInjector;
import com.evribex.mailbox.domain.consolidation_usecases.CancelConsolidationUseCase;
import com.evribex.mailbox.domain.consolidation_usecases.GetPendingConsolidationUseCase;
import com.evribex.mailbox.domain.user_usecases.LogOutUseCase;
import com.evribex.mailbox.domain.user_usecases.RefreshTokenUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PendingConsolidationViewModel_Factory implements Factory<PendingConsolidationViewModel> {
  private final Provider<GetPendingConsolidationUseCase> getPendingConsolidationUseCaseProvider;

  private final Provider<CancelConsolidationUseCase> cancelConsolidationUseCaseProvider;

  // This provider and the next serve member injection only, not the constructor.
  private final Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider;

  private final Provider<LogOutUseCase> logOutUseCaseProvider;

  // Stores the four providers without resolving any of them.
  public PendingConsolidationViewModel_Factory(
      Provider<GetPendingConsolidationUseCase> getPendingConsolidationUseCaseProvider,
      Provider<CancelConsolidationUseCase> cancelConsolidationUseCaseProvider,
      Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider,
      Provider<LogOutUseCase> logOutUseCaseProvider) {
    this.getPendingConsolidationUseCaseProvider = getPendingConsolidationUseCaseProvider;
    this.cancelConsolidationUseCaseProvider = cancelConsolidationUseCaseProvider;
    this.refreshTokenUseCaseProvider = refreshTokenUseCaseProvider;
    this.logOutUseCaseProvider = logOutUseCaseProvider;
  }

  @Override
  public PendingConsolidationViewModel get() {
    // The two constructor providers are asked in argument order, each once per call.
    PendingConsolidationViewModel instance = newInstance(getPendingConsolidationUseCaseProvider.get(), cancelConsolidationUseCaseProvider.get());
    // Runs after construction, so the PendingConsolidationViewModel constructor cannot rely on
    // these two base use cases.
    BaseViewModel_MembersInjector.injectRefreshTokenUseCase(instance, refreshTokenUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectLogOutUseCase(instance, logOutUseCaseProvider.get());
    return instance;
  }

  // Static counterpart of the constructor, taking the providers in the same order.
  public static PendingConsolidationViewModel_Factory create(
      Provider<GetPendingConsolidationUseCase> getPendingConsolidationUseCaseProvider,
      Provider<CancelConsolidationUseCase> cancelConsolidationUseCaseProvider,
      Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider,
      Provider<LogOutUseCase> logOutUseCaseProvider) {
    return new PendingConsolidationViewModel_Factory(getPendingConsolidationUseCaseProvider, cancelConsolidationUseCaseProvider, refreshTokenUseCaseProvider, logOutUseCaseProvider);
  }

  // Builds from ready values and skips member injection, so the refresh-token and log-out use
  // cases stay unset by this path.
  public static PendingConsolidationViewModel newInstance(
      GetPendingConsolidationUseCase getPendingConsolidationUseCase,
      CancelConsolidationUseCase cancelConsolidationUseCase) {
    return new PendingConsolidationViewModel(getPendingConsolidationUseCase, cancelConsolidationUseCase);
  }
}
