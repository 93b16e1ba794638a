/*
 * Builds HomeViewModel instances for Dagger. get() draws one value from each of nine providers and
 * passes them to the constructor through newInstance. It then sets the refresh-token and log-out
 * use cases of the base view model through BaseViewModel_MembersInjector. All eleven providers are
 * stored at construction and asked again on every get(), so whether two view models share a use
 * case depends on how each provider is scoped. The static create and newInstance give the same
 * steps without an existing factory: create wraps providers, and newInstance builds from ready
 * values.
 */
package com.evribex.mailbox.ui.home_screen.view_model;

import com.evribex.mailbox.bases.BaseViewModel_MembersInjector;
import com.evribex.mailbox.domain.account_usecases.GetAddressesUseCase;
import com.evribex.mailbox.domain.device_usecases.CreateDeviceTokenUseCase;
import com.evribex.mailbox.domain.device_usecases.UpdateDeviceTokenUseCase;
import com.evribex.mailbox.domain.folder_usecases.GetFoldersCountUseCase;
import com.evribex.mailbox.domain.folder_usecases.GetFoldersRemoteUseCase;
import com.evribex.mailbox.domain.mail_items_usecases.LoadMailItemsUseCase;
import com.evribex.mailbox.domain.notifications_use_cases.GetUnseenNotificationsCountUseCase;
import com.evribex.mailbox.domain.store_usecases.GetBrandExtraSettingsUseCase;
import com.evribex.mailbox.domain.user_usecases.GetUserDataUseCase;
import com.evribex.mailbox.domain.user_usecases.LogOutUseCase;
import com.evribex.mailbox.domain.user_usecases.RefreshTokenUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  // Stores providers rather than values, so nothing is resolved until get() runs.
  private final Provider<GetUserDataUseCase> getUserDataUseCaseProvider;

  private final Provider<GetFoldersRemoteUseCase> getFoldersRemoteUseCaseProvider;

  private final Provider<GetFoldersCountUseCase> getFoldersCountUseCaseProvider;

  private final Provider<GetBrandExtraSettingsUseCase> getBrandExtraSettingsUseCaseProvider;

  private final Provider<GetAddressesUseCase> getAddressesUseCaseProvider;

  private final Provider<CreateDeviceTokenUseCase> createDeviceTokenUseCaseProvider;

  private final Provider<UpdateDeviceTokenUseCase> updateDeviceTokenUseCaseProvider;

  private final Provider<LoadMailItemsUseCase> loadMailItemsUseCaseProvider;

  private final Provider<GetUnseenNotificationsCountUseCase> getUnseenNotificationsCountUseCaseProvider;

  // This provider and the next feed member injection after construction, not the HomeViewModel
  // constructor.
  private final Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider;

  private final Provider<LogOutUseCase> logOutUseCaseProvider;

  // Only keeps the providers; no use case is requested here.
  public HomeViewModel_Factory(Provider<GetUserDataUseCase> getUserDataUseCaseProvider,
      Provider<GetFoldersRemoteUseCase> getFoldersRemoteUseCaseProvider,
      Provider<GetFoldersCountUseCase> getFoldersCountUseCaseProvider,
      Provider<GetBrandExtraSettingsUseCase> getBrandExtraSettingsUseCaseProvider,
      Provider<GetAddressesUseCase> getAddressesUseCaseProvider,
      Provider<CreateDeviceTokenUseCase> createDeviceTokenUseCaseProvider,
      Provider<UpdateDeviceTokenUseCase> updateDeviceTokenUseCaseProvider,
      Provider<LoadMailItemsUseCase> loadMailItemsUseCaseProvider,
      Provider<GetUnseenNotificationsCountUseCase> getUnseenNotificationsCountUseCaseProvider,
      Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider,
      Provider<LogOutUseCase> logOutUseCaseProvider) {
    this.getUserDataUseCaseProvider = getUserDataUseCaseProvider;
    this.getFoldersRemoteUseCaseProvider = getFoldersRemoteUseCaseProvider;
    this.getFoldersCountUseCaseProvider = getFoldersCountUseCaseProvider;
    this.getBrandExtraSettingsUseCaseProvider = getBrandExtraSettingsUseCaseProvider;
    this.getAddressesUseCaseProvider = getAddressesUseCaseProvider;
    this.createDeviceTokenUseCaseProvider = createDeviceTokenUseCaseProvider;
    this.updateDeviceTokenUseCaseProvider = updateDeviceTokenUseCaseProvider;
    this.loadMailItemsUseCaseProvider = loadMailItemsUseCaseProvider;
    this.getUnseenNotificationsCountUseCaseProvider = getUnseenNotificationsCountUseCaseProvider;
    this.refreshTokenUseCaseProvider = refreshTokenUseCaseProvider;
    this.logOutUseCaseProvider = logOutUseCaseProvider;
  }

  @Override
  public HomeViewModel get() {
    // Java evaluates arguments from left to right, so the nine providers are asked in exactly this
    // order, each once per get().
    HomeViewModel instance = newInstance(getUserDataUseCaseProvider.get(), getFoldersRemoteUseCaseProvider.get(), getFoldersCountUseCaseProvider.get(), getBrandExtraSettingsUseCaseProvider.get(), getAddressesUseCaseProvider.get(), createDeviceTokenUseCaseProvider.get(), updateDeviceTokenUseCaseProvider.get(), loadMailItemsUseCaseProvider.get(), getUnseenNotificationsCountUseCaseProvider.get());
    // Member injection happens only after newInstance returns, so the HomeViewModel constructor
    // cannot yet see these two use cases.
    BaseViewModel_MembersInjector.injectRefreshTokenUseCase(instance, refreshTokenUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectLogOutUseCase(instance, logOutUseCaseProvider.get());
    // Each call returns a new HomeViewModel; any reuse is left to whoever holds this factory.
    return instance;
  }

  // Static counterpart of the constructor, with the same eleven providers in the same order.
  public static HomeViewModel_Factory create(Provider<GetUserDataUseCase> getUserDataUseCaseProvider,
      Provider<GetFoldersRemoteUseCase> getFoldersRemoteUseCaseProvider,
      Provider<GetFoldersCountUseCase> getFoldersCountUseCaseProvider,
      Provider<GetBrandExtraSettingsUseCase> getBrandExtraSettingsUseCaseProvider,
      Provider<GetAddressesUseCase> getAddressesUseCaseProvider,
      Provider<CreateDeviceTokenUseCase> createDeviceTokenUseCaseProvider,
      Provider<UpdateDeviceTokenUseCase> updateDeviceTokenUseCaseProvider,
      Provider<LoadMailItemsUseCase> loadMailItemsUseCaseProvider,
      Provider<GetUnseenNotificationsCountUseCase> getUnseenNotificationsCountUseCaseProvider,
      Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider,
      Provider<LogOutUseCase> logOutUseCaseProvider) {
    return new HomeViewModel_Factory(getUserDataUseCaseProvider, getFoldersRemoteUseCaseProvider, getFoldersCountUseCaseProvider, getBrandExtraSettingsUseCaseProvider, getAddressesUseCaseProvider, createDeviceTokenUseCaseProvider, updateDeviceTokenUseCaseProvider, loadMailItemsUseCaseProvider, getUnseenNotificationsCountUseCaseProvider, refreshTokenUseCaseProvider, logOutUseCaseProvider);
  }

  // Builds from values already in hand and runs no member injection, so the two base use cases are
  // set only by get() or by HomeViewModel_MembersInjector.
  public static HomeViewModel newInstance(GetUserDataUseCase getUserDataUseCase,
      GetFoldersRemoteUseCase getFoldersRemoteUseCase,
      GetFoldersCountUseCase getFoldersCountUseCase,
      GetBrandExtraSettingsUseCase getBrandExtraSettingsUseCase,
      GetAddressesUseCase getAddressesUseCase, CreateDeviceTokenUseCase createDeviceTokenUseCase,
      UpdateDeviceTokenUseCase updateDeviceTokenUseCase,
      LoadMailItemsUseCase loadMailItemsUseCase,
      GetUnseenNotificationsCountUseCase getUnseenNotificationsCountUseCase) {
    return new HomeViewModel(getUserDataUseCase, getFoldersRemoteUseCase, getFoldersCountUseCase, getBrandExtraSettingsUseCase, getAddressesUseCase, createDeviceTokenUseCase, updateDeviceTokenUseCase, loadMailItemsUseCase, getUnseenNotificationsCountUseCase);
  }
}
