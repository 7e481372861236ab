/*
 * Builds LocalDataQueryImpl objects for dependency injection from three providers: common, device
 * and push-token. get() asks each provider for its value at call time and hands the three results
 * to newInstance, which calls the constructor. create() builds the factory from the providers.
 * newInstance lets code that already holds the three dependencies skip the providers.
 */
package com.selrilia.data.helper;

import com.selrilia.data.remote.PushTokenRemoteDataSource;
import com.selrilia.domain.repository.CommonRepository;
import com.selrilia.domain.repository.DeviceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocalDataQueryImpl_Factory implements Factory<LocalDataQueryImpl> {
  private final Provider<CommonRepository> commonRepositoryProvider;

  private final Provider<DeviceRepository> deviceRepositoryProvider;

  private final Provider<PushTokenRemoteDataSource> pushTokenRemoteDataSourceProvider;

  public LocalDataQueryImpl_Factory(Provider<CommonRepository> commonRepositoryProvider,
      Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<PushTokenRemoteDataSource> pushTokenRemoteDataSourceProvider) {
    this.commonRepositoryProvider = commonRepositoryProvider;
    this.deviceRepositoryProvider = deviceRepositoryProvider;
    this.pushTokenRemoteDataSourceProvider = pushTokenRemoteDataSourceProvider;
  }

  @Override
  public LocalDataQueryImpl get() {
    // The providers are queried on each call in the order common, device, push token. Whether a
    // dependency is shared or built fresh is decided by its provider, not here.
    return newInstance(commonRepositoryProvider.get(), deviceRepositoryProvider.get(), pushTokenRemoteDataSourceProvider.get());
  }

  /**
   * Same as the public constructor; it gives generated wiring one static entry point.
   */
  public static LocalDataQueryImpl_Factory create(
      Provider<CommonRepository> commonRepositoryProvider,
      Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<PushTokenRemoteDataSource> pushTokenRemoteDataSourceProvider) {
    return new LocalDataQueryImpl_Factory(commonRepositoryProvider, deviceRepositoryProvider, pushTokenRemoteDataSourceProvider);
  }

  /**
   * Argument order must match LocalDataQueryImpl's constructor. All three types differ, so a wrong
   * order fails to compile.
   */
  public static LocalDataQueryImpl newInstance(CommonRepository commonRepository,
      DeviceRepository deviceRepository,
      PushTokenRemoteDataSource pushTokenRemoteDataSource) {
    return new LocalDataQueryImpl(commonRepository, deviceRepository, pushTokenRemoteDataSource);
  }
}
