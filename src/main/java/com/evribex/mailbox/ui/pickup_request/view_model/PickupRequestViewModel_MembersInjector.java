/*
 * Sets the two fields inherited from the base view model on a PickupRequestViewModel that already
 * exists. It does this with the same BaseViewModel_MembersInjector calls that the factory's get()
 * makes.
 */
package com.evribex.mailbox.ui.pickup_request.view_model;

import com.evribex.mailbox.bases.BaseViewModel_MembersInjector;
import com.evribex.mailbox.domain.user_usecases.LogOutUseCase;
import com.evribex.mailbox.domain.user_usecases.RefreshTokenUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PickupRequestViewModel_MembersInjector implements MembersInjector<PickupRequestViewModel> {
    private final Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider;

    private final Provider<LogOutUseCase> logOutUseCaseProvider;

    public PickupRequestViewModel_MembersInjector(
            Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider,
            Provider<LogOutUseCase> logOutUseCaseProvider) {
        this.refreshTokenUseCaseProvider = refreshTokenUseCaseProvider;
        this.logOutUseCaseProvider = logOutUseCaseProvider;
    }

    public static MembersInjector<PickupRequestViewModel> create(
            Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider,
            Provider<LogOutUseCase> logOutUseCaseProvider) {
        return new PickupRequestViewModel_MembersInjector(refreshTokenUseCaseProvider, logOutUseCaseProvider);
    }

    /**
     * Takes a new value from each provider on every call and overwrites whatever the instance held
     * before.
     */
    @Override
    public void injectMembers(PickupRequestViewModel instance) {
        BaseViewModel_MembersInjector.injectRefreshTokenUseCase(instance, refreshTokenUseCaseProvider.get());
        BaseViewModel_MembersInjector.injectLogOutUseCase(instance, logOutUseCaseProvider.get());
    }
}
