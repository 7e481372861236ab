/*
 * Supplies SPlusSampleRepositoryImpl through Dagger's Factory interface. The constructor only
 * stores the Provider, and each get() asks it for a remote data source and passes that to
 * newInstance.
 */
package com.selrilia.data.repository;

import com.selrilia.data.remote.SPlusSampleRemoteDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SPlusSampleRepositoryImpl_Factory implements Factory<SPlusSampleRepositoryImpl> {
  private final Provider<SPlusSampleRemoteDataSource> remoteDataSourceProvider;

  public SPlusSampleRepositoryImpl_Factory(
      Provider<SPlusSampleRemoteDataSource> remoteDataSourceProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  @Override
  public SPlusSampleRepositoryImpl get() {
    // The provider is queried here, not at construction, and a new repository is built on every
    // call; nothing is cached.
    return newInstance(remoteDataSourceProvider.get());
  }

  public static SPlusSampleRepositoryImpl_Factory create(
      Provider<SPlusSampleRemoteDataSource> remoteDataSourceProvider) {
    return new SPlusSampleRepositoryImpl_Factory(remoteDataSourceProvider);
  }

  public static SPlusSampleRepositoryImpl newInstance(SPlusSampleRemoteDataSource remoteDataSource) {
    return new SPlusSampleRepositoryImpl(remoteDataSource);
  }
}
