/*
 * Creates ShipmentViewModel objects. Four shipment use cases (pending, completed, cancel and
 * destinations) go to the constructor, then the refresh-token and log-out use cases are written
 * into the inherited base view model fields. All six Providers are captured once in the
 * constructor and read on every get(), which returns a fresh view model each time. The static
 * create() and newInstance() build the factory, or only the bare object, without an existing
 * factory instance.
 */
package com.evribex.mailbox.ui.home_screen.view_model;

import com.evribex.mailbox.bases.BaseViewModel_MembersInjector;
import com.evribex.mailbox.domain.shipment_usecases.CancelShipmentsUseCase;
import com.evribex.mailbox.domain.shipment_usecases.GetCompletedShipmentsUseCase;
import com.evribex.mailbox.domain.shipment_usecases.GetPendingShipmentsUseCase;
import com.evribex.mailbox.domain.shipment_usecases.GetShipmentDestinationsUseCase;
import com.evribex.mailbox.domain.user_usecases.LogOutUseCase;
import com.evribex.mailbox.domain.user_usecases.RefreshTokenUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShipmentViewModel_Factory implements Factory<ShipmentViewModel> {
  /**
   * These are Providers rather than instances, so each get() obtains its values according to each
   * binding's scope.
   */
  private final Provider<GetPendingShipmentsUseCase> getPendingShipmentsUseCaseProvider;

  private final Provider<GetCompletedShipmentsUseCase> getCompletedShipmentsUseCaseProvider;

  private final Provider<CancelShipmentsUseCase> cancelShipmentsUseCaseProvider;

  private final Provider<GetShipmentDestinationsUseCase> getShipmentDestinationsUseCaseProvider;

  private final Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider;

  private final Provider<LogOutUseCase> logOutUseCaseProvider;

  public ShipmentViewModel_Factory(
      Provider<GetPendingShipmentsUseCase> getPendingShipmentsUseCaseProvider,
      Provider<GetCompletedShipmentsUseCase> getCompletedShipmentsUseCaseProvider,
      Provider<CancelShipmentsUseCase> cancelShipmentsUseCaseProvider,
      Provider<GetShipmentDestinationsUseCase> getShipmentDestinationsUseCaseProvider,
      Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider,
      Provider<LogOutUseCase> logOutUseCaseProvider) {
    this.getPendingShipmentsUseCaseProvider = getPendingShipmentsUseCaseProvider;
    this.getCompletedShipmentsUseCaseProvider = getCompletedShipmentsUseCaseProvider;
    this.cancelShipmentsUseCaseProvider = cancelShipmentsUseCaseProvider;
    this.getShipmentDestinationsUseCaseProvider = getShipmentDestinationsUseCaseProvider;
    this.refreshTokenUseCaseProvider = refreshTokenUseCaseProvider;
    this.logOutUseCaseProvider = logOutUseCaseProvider;
  }

  @Override
  public ShipmentViewModel get() {
    // Arguments are drawn in constructor order: pending, completed, cancel, destinations. Each
    // Provider is asked once per get().
    ShipmentViewModel instance = newInstance(getPendingShipmentsUseCaseProvider.get(), getCompletedShipmentsUseCaseProvider.get(), cancelShipmentsUseCaseProvider.get(), getShipmentDestinationsUseCaseProvider.get());
    // The base-class fields are set only after the constructor returns, so code in the
    // ShipmentViewModel constructor runs before the refresh-token and log-out use cases are in
    // place.
    BaseViewModel_MembersInjector.injectRefreshTokenUseCase(instance, refreshTokenUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectLogOutUseCase(instance, logOutUseCaseProvider.get());
    return instance;
  }

  public static ShipmentViewModel_Factory create(
      Provider<GetPendingShipmentsUseCase> getPendingShipmentsUseCaseProvider,
      Provider<GetCompletedShipmentsUseCase> getCompletedShipmentsUseCaseProvider,
      Provider<CancelShipmentsUseCase> cancelShipmentsUseCaseProvider,
      Provider<GetShipmentDestinationsUseCase> getShipmentDestinationsUseCaseProvider,
      Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider,
      Provider<LogOutUseCase> logOutUseCaseProvider) {
    return new ShipmentViewModel_Factory(getPendingShipmentsUseCaseProvider, getCompletedShipmentsUseCaseProvider, cancelShipmentsUseCaseProvider, getShipmentDestinationsUseCaseProvider, refreshTokenUseCaseProvider, logOutUseCaseProvider);
  }

  /**
   * Builds the view model from its constructor arguments only. The two inherited use cases stay
   * unset unless matching field injection follows, as in get() or
   * ShipmentViewModel_MembersInjector.
   */
  public static ShipmentViewModel newInstance(
      GetPendingShipmentsUseCase getPendingShipmentsUseCase,
      GetCompletedShipmentsUseCase getCompletedShipmentsUseCase,
      CancelShipmentsUseCase cancelShipmentsUseCase,
      GetShipmentDestinationsUseCase getShipmentDestinationsUseCase) {
    return new ShipmentViewModel(getPendingShipmentsUseCase, getCompletedShipmentsUseCase, cancelShipmentsUseCase, getShipmentDestinationsUseCase);
  }
}
