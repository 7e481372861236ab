/*
 * Supplies UserSettingRepositoryImpl through Dagger's Factory interface. Each get() asks the
 * stored Provider for a DataStoreRepository and newInstance wraps it in a new settings repository.
 */
package com.selrilia.data.repository;

import com.selrilia.domain.repository.DataStoreRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserSettingRepositoryImpl_Factory implements Factory<UserSettingRepositoryImpl> {
  private final Provider<DataStoreRepository> dataStoreRepositoryProvider;

  public UserSettingRepositoryImpl_Factory(
      Provider<DataStoreRepository> dataStoreRepositoryProvider) {
    this.dataStoreRepositoryProvider = dataStoreRepositoryProvider;
  }

  @Override
  public UserSettingRepositoryImpl get() {
    // The provider is consulted on each call, never at construction.
    return newInstance(dataStoreRepositoryProvider.get());
  }

  public static UserSettingRepositoryImpl_Factory create(
      Provider<DataStoreRepository> dataStoreRepositoryProvider) {
    return new UserSettingRepositoryImpl_Factory(dataStoreRepositoryProvider);
  }

  public static UserSettingRepositoryImpl newInstance(
      DataStoreRepository dataStoreRepository) {
    return new UserSettingRepositoryImpl(dataStoreRepository);
  }
}
