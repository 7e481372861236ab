/*
 * Builds MainPopupRepositoryImpl by resolving three providers and passing the instances to its
 * constructor. The constructor and create() only store the providers. Each get() resolves all
 * three in field order and returns a new repository. newInstance lets callers supply the instances
 * directly.
 */
package com.selrilia.data.repository;

import com.selrilia.data.local.MainPopupLocalDataStore;
import com.selrilia.domain.repository.DeviceUserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import unnamed.NotificationSettingManager;

/**
 * Factory for MainPopupRepositoryImpl: the local popup data store, the notification setting request and the device
 * user (whose customer number the request sends).
 */
public final class MainPopupRepositoryImpl_Factory implements Factory<MainPopupRepositoryImpl> {
  private final Provider<MainPopupLocalDataStore> mainPopupLocalDataStoreProvider;

  /**
   * NotificationSettingManager is imported from package unnamed, unlike the other two
   * dependencies, which come from com.selrilia packages.
   */
  private final Provider<NotificationSettingManager> notificationSettingManagerProvider;

  private final Provider<DeviceUserRepository> deviceUserRepositoryProvider;

  public MainPopupRepositoryImpl_Factory(
      Provider<MainPopupLocalDataStore> mainPopupLocalDataStoreProvider,
      Provider<NotificationSettingManager> notificationSettingManagerProvider,
      Provider<DeviceUserRepository> deviceUserRepositoryProvider) {
    this.mainPopupLocalDataStoreProvider = mainPopupLocalDataStoreProvider;
    this.notificationSettingManagerProvider = notificationSettingManagerProvider;
    this.deviceUserRepositoryProvider = deviceUserRepositoryProvider;
  }

  @Override
  public MainPopupRepositoryImpl get() {
    // Each call asks every provider again, so whether the same store or manager comes back depends
    // on the provider, not on this class.
    return newInstance(mainPopupLocalDataStoreProvider.get(), notificationSettingManagerProvider.get(),
        deviceUserRepositoryProvider.get());
  }

  public static MainPopupRepositoryImpl_Factory create(
      Provider<MainPopupLocalDataStore> mainPopupLocalDataStoreProvider,
      Provider<NotificationSettingManager> notificationSettingManagerProvider,
      Provider<DeviceUserRepository> deviceUserRepositoryProvider) {
    return new MainPopupRepositoryImpl_Factory(mainPopupLocalDataStoreProvider, notificationSettingManagerProvider,
        deviceUserRepositoryProvider);
  }

  /**
   * The parameter order matches the repository constructor: store, setting manager, then device
   * user repository.
   */
  public static MainPopupRepositoryImpl newInstance(
      MainPopupLocalDataStore mainPopupLocalDataStore, NotificationSettingManager notificationSettingManager,
      DeviceUserRepository deviceUserRepository) {
    return new MainPopupRepositoryImpl(mainPopupLocalDataStore, notificationSettingManager, deviceUserRepository);
  }
}
