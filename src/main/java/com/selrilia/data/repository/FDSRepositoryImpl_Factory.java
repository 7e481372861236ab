/*
 * Creates FDSRepositoryImpl for Dagger around the FDSRemoteDataSource its provider yields.
 */
package com.selrilia.data.repository;

import com.selrilia.data.remote.FDSRemoteDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FDSRepositoryImpl_Factory implements Factory<FDSRepositoryImpl> {
  private final Provider<FDSRemoteDataSource> fdsRemoteDataSourceProvider;

  public FDSRepositoryImpl_Factory(Provider<FDSRemoteDataSource> fdsRemoteDataSourceProvider) {
    this.fdsRemoteDataSourceProvider = fdsRemoteDataSourceProvider;
  }

  @Override
  public FDSRepositoryImpl get() {
    // The remote data source is requested on each call and a new FDSRepositoryImpl is returned; no
    // instance is kept by this factory.
    return newInstance(fdsRemoteDataSourceProvider.get());
  }

  public static FDSRepositoryImpl_Factory create(
      Provider<FDSRemoteDataSource> fdsRemoteDataSourceProvider) {
    return new FDSRepositoryImpl_Factory(fdsRemoteDataSourceProvider);
  }

  /**
   * Lets callers with an FDSRemoteDataSource in hand build the repository without a provider.
   */
  public static FDSRepositoryImpl newInstance(FDSRemoteDataSource fdsRemoteDataSource) {
    return new FDSRepositoryImpl(fdsRemoteDataSource);
  }
}
