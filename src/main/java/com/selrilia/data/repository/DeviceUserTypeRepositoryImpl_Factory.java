/*
 * Supplies DeviceUserTypeRepositoryImpl to Dagger, built from an AlimiCompatDataSource and a
 * UserLocalDataSource taken from two stored providers; create and the constructor only capture the
 * providers, and get resolves them per request.
 */
package com.selrilia.data.repository;

import com.selrilia.data.local.AlimiCompatDataSource;
import com.selrilia.data.local.UserLocalDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceUserTypeRepositoryImpl_Factory implements Factory<DeviceUserTypeRepositoryImpl> {
  private final Provider<AlimiCompatDataSource> alimiCompatDataSourceProvider;

  private final Provider<UserLocalDataSource> userLocalDataSourceProvider;

  public DeviceUserTypeRepositoryImpl_Factory(
      Provider<AlimiCompatDataSource> alimiCompatDataSourceProvider,
      Provider<UserLocalDataSource> userLocalDataSourceProvider) {
    this.alimiCompatDataSourceProvider = alimiCompatDataSourceProvider;
    this.userLocalDataSourceProvider = userLocalDataSourceProvider;
  }

  @Override
  public DeviceUserTypeRepositoryImpl get() {
    // The AlimiCompatDataSource provider is called before the UserLocalDataSource provider because
    // Java evaluates arguments left to right; each call yields a new repository.
    return newInstance(alimiCompatDataSourceProvider.get(), userLocalDataSourceProvider.get());
  }

  public static DeviceUserTypeRepositoryImpl_Factory create(
      Provider<AlimiCompatDataSource> alimiCompatDataSourceProvider,
      Provider<UserLocalDataSource> userLocalDataSourceProvider) {
    return new DeviceUserTypeRepositoryImpl_Factory(alimiCompatDataSourceProvider, userLocalDataSourceProvider);
  }

  /**
   * Direct construction with already resolved sources, in the same order the constructor expects.
   */
  public static DeviceUserTypeRepositoryImpl newInstance(
      AlimiCompatDataSource alimiCompatDataSource, UserLocalDataSource userLocalDataSource) {
    return new DeviceUserTypeRepositoryImpl(alimiCompatDataSource, userLocalDataSource);
  }
}
