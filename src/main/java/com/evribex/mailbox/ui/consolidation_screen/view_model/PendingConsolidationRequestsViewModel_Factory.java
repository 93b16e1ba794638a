/*
 * Builds PendingConsolidationRequestsViewModel instances from four providers. get resolves the
 * pending-consolidation and add-items use cases and passes them to the constructor through
 * newInstance. It then assigns the refresh-token and log-out use cases to the new object's
 * BaseViewModel fields. create wraps a set of providers in a factory, and newInstance is the plain
 * constructor call without that member step.
 */
package com.evribex.mailbox.ui.consolidation_screen.view_model;

import com.evribex.mailbox.bases.BaseViewModel_MembersInjector;
import com.evribex.mailbox.domain.consolidation_usecases.AddItemsToPendingConsolidationRequestUseCase;
import com.evribex.mailbox.domain.consolidation_usecases.GetPendingConsolidationUseCase;
import com.evribex.mailbox.domain.user_usecases.LogOutUseCase;
import com.evribex.mailbox.domain.user_usecases.RefreshTokenUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PendingConsolidationRequestsViewModel_Factory implements Factory<PendingConsolidationRequestsViewModel> {
  /**
   * Held as providers so each get call fetches dependencies anew. Whether they are shared or fresh
   * depends on each provider's scope.
   */
  private final Provider<GetPendingConsolidationUseCase> getPendingConsolidationUseCaseProvider;

  private final Provider<AddItemsToPendingConsolidationRequestUseCase> addItemsToPendingConsolidationRequestUseCaseProvider;

  /**
   * This provider and logOutUseCaseProvider serve only the post-construction member step, not the
   * constructor.
   */
  private final Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider;

  private final Provider<LogOutUseCase> logOutUseCaseProvider;

  public PendingConsolidationRequestsViewModel_Factory(
      Provider<GetPendingConsolidationUseCase> getPendingConsolidationUseCaseProvider,
      Provider<AddItemsToPendingConsolidationRequestUseCase> addItemsToPendingConsolidationRequestUseCaseProvider,
      Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider,
      Provider<LogOutUseCase> logOutUseCaseProvider) {
    this.getPendingConsolidationUseCaseProvider = getPendingConsolidationUseCaseProvider;
    this.addItemsToPendingConsolidationRequestUseCaseProvider = addItemsToPendingConsolidationRequestUseCaseProvider;
    this.refreshTokenUseCaseProvider = refreshTokenUseCaseProvider;
    this.logOutUseCaseProvider = logOutUseCaseProvider;
  }

  @Override
  public PendingConsolidationRequestsViewModel get() {
    // Construction must come first, because the base-class fields can be written only on an
    // existing object. One get call resolves all four providers once each.
    PendingConsolidationRequestsViewModel instance = newInstance(getPendingConsolidationUseCaseProvider.get(), addItemsToPendingConsolidationRequestUseCaseProvider.get());
    // Writes the inherited member through BaseViewModel_MembersInjector, since this view model is
    // used here as its base type.
    BaseViewModel_MembersInjector.injectRefreshTokenUseCase(instance, refreshTokenUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectLogOutUseCase(instance, logOutUseCaseProvider.get());
    return instance;
  }

  /**
   * Static entry point taking providers in the same order as the constructor.
   */
  public static PendingConsolidationRequestsViewModel_Factory create(
      Provider<GetPendingConsolidationUseCase> getPendingConsolidationUseCaseProvider,
      Provider<AddItemsToPendingConsolidationRequestUseCase> addItemsToPendingConsolidationRequestUseCaseProvider,
      Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider,
      Provider<LogOutUseCase> logOutUseCaseProvider) {
    return new PendingConsolidationRequestsViewModel_Factory(getPendingConsolidationUseCaseProvider, addItemsToPendingConsolidationRequestUseCaseProvider, refreshTokenUseCaseProvider, logOutUseCaseProvider);
  }

  /**
   * Skips the refresh-token and log-out members, so a caller using it alone must inject them, for
   * example with PendingConsolidationRequestsViewModel_MembersInjector.
   */
  public static PendingConsolidationRequestsViewModel newInstance(
      GetPendingConsolidationUseCase getPendingConsolidationUseCase,
      AddItemsToPendingConsolidationRequestUseCase addItemsToPendingConsolidationRequestUseCase) {
    return new PendingConsolidationRequestsViewModel(getPendingConsolidationUseCase, addItemsToPendingConsolidationRequestUseCase);
  }
}
