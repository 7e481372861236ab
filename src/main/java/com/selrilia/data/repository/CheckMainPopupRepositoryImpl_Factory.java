/*
 * Supplies CheckMainPopupRepositoryImpl to Dagger, giving each new repository the
 * LoginUserLocalDataSource pulled from the stored provider.
 */
package com.selrilia.data.repository;

import com.selrilia.data.local.LoginUserLocalDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckMainPopupRepositoryImpl_Factory implements Factory<CheckMainPopupRepositoryImpl> {
  /**
   * Kept as a provider rather than a resolved value, so the data source is fetched at each get
   * call and never at factory construction.
   */
  private final Provider<LoginUserLocalDataSource> loginUserLocalDataSourceProvider;

  public CheckMainPopupRepositoryImpl_Factory(
      Provider<LoginUserLocalDataSource> loginUserLocalDataSourceProvider) {
    this.loginUserLocalDataSourceProvider = loginUserLocalDataSourceProvider;
  }

  @Override
  public CheckMainPopupRepositoryImpl get() {
    return newInstance(loginUserLocalDataSourceProvider.get());
  }

  public static CheckMainPopupRepositoryImpl_Factory create(
      Provider<LoginUserLocalDataSource> loginUserLocalDataSourceProvider) {
    return new CheckMainPopupRepositoryImpl_Factory(loginUserLocalDataSourceProvider);
  }

  public static CheckMainPopupRepositoryImpl newInstance(
      LoginUserLocalDataSource loginUserLocalDataSource) {
    // Shared by get and by direct callers, keeping construction in one place.
    return new CheckMainPopupRepositoryImpl(loginUserLocalDataSource);
  }
}
