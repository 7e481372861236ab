/*
 * Builds FoodRepositoryImpl for Dagger from a FoodRemoteDataSource and a LoginUserLocalDataSource,
 * holding a provider for each and resolving both only when get is called.
 */
package com.selrilia.data.repository;

import com.selrilia.data.local.LoginUserLocalDataSource;
import com.selrilia.data.remote.FoodRemoteDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FoodRepositoryImpl_Factory implements Factory<FoodRepositoryImpl> {
  private final Provider<FoodRemoteDataSource> foodRemoteDataSourceProvider;

  private final Provider<LoginUserLocalDataSource> loginUserLocalDataSourceProvider;

  public FoodRepositoryImpl_Factory(Provider<FoodRemoteDataSource> foodRemoteDataSourceProvider,
      Provider<LoginUserLocalDataSource> loginUserLocalDataSourceProvider) {
    this.foodRemoteDataSourceProvider = foodRemoteDataSourceProvider;
    this.loginUserLocalDataSourceProvider = loginUserLocalDataSourceProvider;
  }

  @Override
  public FoodRepositoryImpl get() {
    // Arguments are evaluated left to right, so the remote source is fetched before the login-user
    // source; if the first provider throws, the second is never called.
    return newInstance(foodRemoteDataSourceProvider.get(), loginUserLocalDataSourceProvider.get());
  }

  public static FoodRepositoryImpl_Factory create(
      Provider<FoodRemoteDataSource> foodRemoteDataSourceProvider,
      Provider<LoginUserLocalDataSource> loginUserLocalDataSourceProvider) {
    return new FoodRepositoryImpl_Factory(foodRemoteDataSourceProvider, loginUserLocalDataSourceProvider);
  }

  /**
   * Same parameter order as the repository constructor; used by get and by callers that already
   * hold both sources.
   */
  public static FoodRepositoryImpl newInstance(FoodRemoteDataSource foodRemoteDataSource,
      LoginUserLocalDataSource loginUserLocalDataSource) {
    return new FoodRepositoryImpl(foodRemoteDataSource, loginUserLocalDataSource);
  }
}
