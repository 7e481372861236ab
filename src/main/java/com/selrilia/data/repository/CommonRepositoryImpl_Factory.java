/*
 * Provides CommonRepositoryImpl to Dagger, constructing it from the AppInfoLocalDataSource yielded
 * by the stored provider.
 */
package com.selrilia.data.repository;

import com.selrilia.data.local.AppInfoLocalDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommonRepositoryImpl_Factory implements Factory<CommonRepositoryImpl> {
  private final Provider<AppInfoLocalDataSource> appInfoLocalDataSourceProvider;

  public CommonRepositoryImpl_Factory(
      Provider<AppInfoLocalDataSource> appInfoLocalDataSourceProvider) {
    this.appInfoLocalDataSourceProvider = appInfoLocalDataSourceProvider;
  }

  @Override
  public CommonRepositoryImpl get() {
    // Each call resolves the AppInfoLocalDataSource and returns a distinct repository; whether
    // callers share one CommonRepositoryImpl is decided outside this factory.
    return newInstance(appInfoLocalDataSourceProvider.get());
  }

  /**
   * Static alternative to the constructor; it only stores the provider and resolves nothing.
   */
  public static CommonRepositoryImpl_Factory create(
      Provider<AppInfoLocalDataSource> appInfoLocalDataSourceProvider) {
    return new CommonRepositoryImpl_Factory(appInfoLocalDataSourceProvider);
  }

  public static CommonRepositoryImpl newInstance(
      AppInfoLocalDataSource appInfoLocalDataSource) {
    return new CommonRepositoryImpl(appInfoLocalDataSource);
  }
}
