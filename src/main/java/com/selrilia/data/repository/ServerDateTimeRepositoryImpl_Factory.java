/*
 * Supplies ServerDateTimeRepositoryImpl through Dagger's Factory interface by pairing one stored
 * Provider with the repository constructor. Each get() pulls a ServerDateRemoteDataSource and
 * hands it to newInstance.
 */
package com.selrilia.data.repository;

import com.selrilia.data.remote.ServerDateRemoteDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServerDateTimeRepositoryImpl_Factory implements Factory<ServerDateTimeRepositoryImpl> {
  private final Provider<ServerDateRemoteDataSource> serverDateRemoteDataSourceProvider;

  public ServerDateTimeRepositoryImpl_Factory(
      Provider<ServerDateRemoteDataSource> serverDateRemoteDataSourceProvider) {
    this.serverDateRemoteDataSourceProvider = serverDateRemoteDataSourceProvider;
  }

  @Override
  public ServerDateTimeRepositoryImpl get() {
    // Every call yields a separate repository; whether the data source is shared between them
    // depends only on what the provider returns.
    return newInstance(serverDateRemoteDataSourceProvider.get());
  }

  public static ServerDateTimeRepositoryImpl_Factory create(
      Provider<ServerDateRemoteDataSource> serverDateRemoteDataSourceProvider) {
    return new ServerDateTimeRepositoryImpl_Factory(serverDateRemoteDataSourceProvider);
  }

  public static ServerDateTimeRepositoryImpl newInstance(
      ServerDateRemoteDataSource serverDateRemoteDataSource) {
    return new ServerDateTimeRepositoryImpl(serverDateRemoteDataSource);
  }
}
