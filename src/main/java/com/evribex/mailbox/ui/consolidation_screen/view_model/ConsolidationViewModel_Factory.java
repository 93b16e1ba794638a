/*
 * Builds ConsolidationViewModel instances from seven providers. get resolves five use cases and
 * passes them to the constructor through newInstance. It then sets the refresh-token and log-out
 * use cases on the new object through BaseViewModel_MembersInjector. Constructor arguments are
 * needed before the object exists, while the two base-class members can only be assigned
 * afterward. create wraps a set of providers in a factory, and newInstance is the bare constructor
 * call without the member step.
 */
package com.evribex.mailbox.ui.consolidation_screen.view_model;

import com.evribex.mailbox.bases.BaseViewModel_MembersInjector;
import com.evribex.mailbox.domain.consolidation_usecases.ConsolidateUseCase;
import com.evribex.mailbox.domain.consolidation_usecases.DeleteConsolidationItemUseCase;
import com.evribex.mailbox.domain.consolidation_usecases.GetConsolidationMailItemsUseCase;
import com.evribex.mailbox.domain.consolidation_usecases.GetPendingConsolidationUseCase;
import com.evribex.mailbox.domain.shipment_usecases.GetShipmentDestinationsUseCase;
import com.evribex.mailbox.domain.user_usecases.LogOutUseCase;
import com.evribex.mailbox.domain.user_usecases.RefreshTokenUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConsolidationViewModel_Factory implements Factory<ConsolidationViewModel> {
  /**
   * Providers are stored instead of instances, so each get call asks them again. Whether that
   * yields a fresh or a shared use case depends on how each provider is scoped.
   */
  private final Provider<GetConsolidationMailItemsUseCase> getConsolidationMailItemsUseCaseProvider;

  private final Provider<ConsolidateUseCase> consolidateUseCaseProvider;

  private final Provider<DeleteConsolidationItemUseCase> deleteConsolidationItemUseCaseProvider;

  private final Provider<GetShipmentDestinationsUseCase> getShipmentDestinationsUseCaseProvider;

  private final Provider<GetPendingConsolidationUseCase> getPendingConsolidationUseCaseProvider;

  /**
   * This provider and logOutUseCaseProvider feed only the post-construction member step, never the
   * constructor.
   */
  private final Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider;

  private final Provider<LogOutUseCase> logOutUseCaseProvider;

  public ConsolidationViewModel_Factory(
      Provider<GetConsolidationMailItemsUseCase> getConsolidationMailItemsUseCaseProvider,
      Provider<ConsolidateUseCase> consolidateUseCaseProvider,
      Provider<DeleteConsolidationItemUseCase> deleteConsolidationItemUseCaseProvider,
      Provider<GetShipmentDestinationsUseCase> getShipmentDestinationsUseCaseProvider,
      Provider<GetPendingConsolidationUseCase> getPendingConsolidationUseCaseProvider,
      Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider,
      Provider<LogOutUseCase> logOutUseCaseProvider) {
    this.getConsolidationMailItemsUseCaseProvider = getConsolidationMailItemsUseCaseProvider;
    this.consolidateUseCaseProvider = consolidateUseCaseProvider;
    this.deleteConsolidationItemUseCaseProvider = deleteConsolidationItemUseCaseProvider;
    this.getShipmentDestinationsUseCaseProvider = getShipmentDestinationsUseCaseProvider;
    this.getPendingConsolidationUseCaseProvider = getPendingConsolidationUseCaseProvider;
    this.refreshTokenUseCaseProvider = refreshTokenUseCaseProvider;
    this.logOutUseCaseProvider = logOutUseCaseProvider;
  }

  @Override
  public ConsolidationViewModel get() {
    // The order is required, because the inherited fields can be set only on an existing instance.
    // For example, one get call resolves all seven providers once each, first the five constructor
    // arguments and then the two members.
    ConsolidationViewModel instance = newInstance(getConsolidationMailItemsUseCaseProvider.get(), consolidateUseCaseProvider.get(), deleteConsolidationItemUseCaseProvider.get(), getShipmentDestinationsUseCaseProvider.get(), getPendingConsolidationUseCaseProvider.get());
    // The instance's runtime type is ConsolidationViewModel, but it is accepted here as the base
    // type whose two members BaseViewModel_MembersInjector writes.
    BaseViewModel_MembersInjector.injectRefreshTokenUseCase(instance, refreshTokenUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectLogOutUseCase(instance, logOutUseCaseProvider.get());
    return instance;
  }

  /**
   * Static entry point with the same argument order as the constructor. Callers can wire providers
   * without naming the constructor.
   */
  public static ConsolidationViewModel_Factory create(
      Provider<GetConsolidationMailItemsUseCase> getConsolidationMailItemsUseCaseProvider,
      Provider<ConsolidateUseCase> consolidateUseCaseProvider,
      Provider<DeleteConsolidationItemUseCase> deleteConsolidationItemUseCaseProvider,
      Provider<GetShipmentDestinationsUseCase> getShipmentDestinationsUseCaseProvider,
      Provider<GetPendingConsolidationUseCase> getPendingConsolidationUseCaseProvider,
      Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider,
      Provider<LogOutUseCase> logOutUseCaseProvider) {
    return new ConsolidationViewModel_Factory(getConsolidationMailItemsUseCaseProvider, consolidateUseCaseProvider, deleteConsolidationItemUseCaseProvider, getShipmentDestinationsUseCaseProvider, getPendingConsolidationUseCaseProvider, refreshTokenUseCaseProvider, logOutUseCaseProvider);
  }

  /**
   * Builds the view model from use cases that are already resolved. It does not set the
   * refresh-token or log-out members, so a caller using it directly must inject them itself, for
   * example through ConsolidationViewModel_MembersInjector.
   */
  public static ConsolidationViewModel newInstance(
      GetConsolidationMailItemsUseCase getConsolidationMailItemsUseCase,
      ConsolidateUseCase consolidateUseCase,
      DeleteConsolidationItemUseCase deleteConsolidationItemUseCase,
      GetShipmentDestinationsUseCase getShipmentDestinationsUseCase,
      GetPendingConsolidationUseCase getPendingConsolidationUseCase) {
    return new ConsolidationViewModel(getConsolidationMailItemsUseCase, consolidateUseCase, deleteConsolidationItemUseCase, getShipmentDestinationsUseCase, getPendingConsolidationUseCase);
  }
}
