/*
 * Builds SPlusCryptoRepositoryImpl from a crypto data source in the sharedplatform package and the
 * SPlus remote data source. get() resolves the crypto source first, then the remote one, and
 * newInstance passes them to the constructor in that order.
 */
package com.selrilia.data.repository;

import com.selrilia.data.remote.SPlusRemoteDataSource;
import com.selrilia.data.sharedplatform.SPlusCryptoDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SPlusCryptoRepositoryImpl_Factory implements Factory<SPlusCryptoRepositoryImpl> {
  private final Provider<SPlusCryptoDataSource> cryptoDataSourceProvider;

  /**
   * SPlusRepositoryImpl_Factory also takes SPlusRemoteDataSource. Whether the two repositories
   * share one instance is decided by the providers, not here.
   */
  private final Provider<SPlusRemoteDataSource> remoteDataSourceProvider;

  public SPlusCryptoRepositoryImpl_Factory(
      Provider<SPlusCryptoDataSource> cryptoDataSourceProvider,
      Provider<SPlusRemoteDataSource> remoteDataSourceProvider) {
    this.cryptoDataSourceProvider = cryptoDataSourceProvider;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  @Override
  public SPlusCryptoRepositoryImpl get() {
    return newInstance(cryptoDataSourceProvider.get(), remoteDataSourceProvider.get());
  }

  public static SPlusCryptoRepositoryImpl_Factory create(
      Provider<SPlusCryptoDataSource> cryptoDataSourceProvider,
      Provider<SPlusRemoteDataSource> remoteDataSourceProvider) {
    return new SPlusCryptoRepositoryImpl_Factory(cryptoDataSourceProvider, remoteDataSourceProvider);
  }

  public static SPlusCryptoRepositoryImpl newInstance(SPlusCryptoDataSource cryptoDataSource,
      SPlusRemoteDataSource remoteDataSource) {
    return new SPlusCryptoRepositoryImpl(cryptoDataSource, remoteDataSource);
  }
}
