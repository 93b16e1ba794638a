/*
 * Builds PickupRequestViewModel objects on request. It holds six providers, one for each
 * dependency, and creates nothing until get() is called. get() first passes four use cases to the
 * constructor through newInstance. It then sets the refresh-token and log-out use cases on the new
 * object through BaseViewModel_MembersInjector. create() and the public constructor both only
 * store the providers.
 */
package com.evribex.mailbox.ui.pickup_request.view_model;

import com.evribex.mailbox.bases.BaseViewModel_MembersInjector;
import com.evribex.mailbox.domain.pickupUseCases.GetMailItemUseCase;
import com.evribex.mailbox.domain.pickupUseCases.GetPickupItemsUseCase;
import com.evribex.mailbox.domain.pickupUseCases.GetStoreDataUseCase;
import com.evribex.mailbox.domain.pickupUseCases.PickupItemUseCase;
import com.evribex.mailbox.domain.user_usecases.LogOutUseCase;
import com.evribex.mailbox.domain.user_usecases.RefreshTokenUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PickupRequestViewModel_Factory implements Factory<PickupRequestViewModel> {
    /**
     * Each provider is asked for its value once per get() call, never when the factory is built.
     */
    private final Provider<GetStoreDataUseCase> getStoreDataUseCaseProvider;

    private final Provider<GetPickupItemsUseCase> getPickupItemsUseCaseProvider;

    private final Provider<PickupItemUseCase> pickupItemUseCaseProvider;

    private final Provider<GetMailItemUseCase> getMailItemUseCaseProvider;

    private final Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider;

    private final Provider<LogOutUseCase> logOutUseCaseProvider;

    public PickupRequestViewModel_Factory(
            Provider<GetStoreDataUseCase> getStoreDataUseCaseProvider,
            Provider<GetPickupItemsUseCase> getPickupItemsUseCaseProvider,
            Provider<PickupItemUseCase> pickupItemUseCaseProvider,
            Provider<GetMailItemUseCase> getMailItemUseCaseProvider,
            Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider,
            Provider<LogOutUseCase> logOutUseCaseProvider) {
        this.getStoreDataUseCaseProvider = getStoreDataUseCaseProvider;
        this.getPickupItemsUseCaseProvider = getPickupItemsUseCaseProvider;
        this.pickupItemUseCaseProvider = pickupItemUseCaseProvider;
        this.getMailItemUseCaseProvider = getMailItemUseCaseProvider;
        this.refreshTokenUseCaseProvider = refreshTokenUseCaseProvider;
        this.logOutUseCaseProvider = logOutUseCaseProvider;
    }

    /**
     * Every call returns a new view model, built with values freshly taken from all six providers.
     */
    @Override
    public PickupRequestViewModel get() {
        // The object must exist before the two base-class fields can be set, so construction comes
        // first and member injection second.
        PickupRequestViewModel instance = newInstance(getStoreDataUseCaseProvider.get(), getPickupItemsUseCaseProvider.get(), pickupItemUseCaseProvider.get(), getMailItemUseCaseProvider.get());
        BaseViewModel_MembersInjector.injectRefreshTokenUseCase(instance, refreshTokenUseCaseProvider.get());
        BaseViewModel_MembersInjector.injectLogOutUseCase(instance, logOutUseCaseProvider.get());
        return instance;
    }

    /**
     * Static entry point that wraps the six providers in a new factory without calling any of
     * them.
     */
    public static PickupRequestViewModel_Factory create(
            Provider<GetStoreDataUseCase> getStoreDataUseCaseProvider,
            Provider<GetPickupItemsUseCase> getPickupItemsUseCaseProvider,
            Provider<PickupItemUseCase> pickupItemUseCaseProvider,
            Provider<GetMailItemUseCase> getMailItemUseCaseProvider,
            Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider,
            Provider<LogOutUseCase> logOutUseCaseProvider) {
        return new PickupRequestViewModel_Factory(getStoreDataUseCaseProvider, getPickupItemsUseCaseProvider, pickupItemUseCaseProvider, getMailItemUseCaseProvider, refreshTokenUseCaseProvider, logOutUseCaseProvider);
    }

    /**
     * Builds the view model from use cases that are already resolved. Providers are not involved,
     * and the base-class fields stay unset until BaseViewModel_MembersInjector fills them.
     */
    public static PickupRequestViewModel newInstance(GetStoreDataUseCase getStoreDataUseCase,
                                                     GetPickupItemsUseCase getPickupItemsUseCase, PickupItemUseCase pickupItemUseCase, GetMailItemUseCase getMailItemUseCase) {
        return new PickupRequestViewModel(getStoreDataUseCase, getPickupItemsUseCase, pickupItemUseCase, getMailItemUseCase);
    }
}
