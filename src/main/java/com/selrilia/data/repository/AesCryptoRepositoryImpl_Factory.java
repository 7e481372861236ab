/*
 * Builds AesCryptoRepositoryImpl on demand by taking an AesCryptoDataSource from its provider and
 * passing it to the repository's constructor.
 */
package com.selrilia.data.repository;

import com.selrilia.data.local.AesCryptoDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AesCryptoRepositoryImpl_Factory implements Factory<AesCryptoRepositoryImpl> {
  private final Provider<AesCryptoDataSource> aesCryptoDataSourceProvider;

  public AesCryptoRepositoryImpl_Factory(
      Provider<AesCryptoDataSource> aesCryptoDataSourceProvider) {
    this.aesCryptoDataSourceProvider = aesCryptoDataSourceProvider;
  }

  @Override
  public AesCryptoRepositoryImpl get() {
    // No instance is cached: each call resolves the data source again and returns a fresh
    // repository, so any sharing of one repository has to come from whatever wraps this factory.
    return newInstance(aesCryptoDataSourceProvider.get());
  }

  public static AesCryptoRepositoryImpl_Factory create(
      Provider<AesCryptoDataSource> aesCryptoDataSourceProvider) {
    return new AesCryptoRepositoryImpl_Factory(aesCryptoDataSourceProvider);
  }

  public static AesCryptoRepositoryImpl newInstance(AesCryptoDataSource aesCryptoDataSource) {
    return new AesCryptoRepositoryImpl(aesCryptoDataSource);
  }
}
