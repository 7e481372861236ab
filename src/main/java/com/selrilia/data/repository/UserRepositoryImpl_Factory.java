package com.selrilia.data.repository;

import com.selrilia.data.local.LoginUserLocalDataSource;
import com.selrilia.data.remote.UserRemoteDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies UserRepositoryImpl through Dagger's Factory interface by combining a remote user data
 * source with a login-user local data source. Both Providers are stored unresolved; each get()
 * reads one value from each and newInstance constructs a new repository.
 */
public final class UserRepositoryImpl_Factory implements Factory<UserRepositoryImpl> {
  private final Provider<UserRemoteDataSource> userRemoteDataSourceProvider;

  private final Provider<LoginUserLocalDataSource> loginUserLocalDataSourceProvider;

  public UserRepositoryImpl_Factory(
      Provider<UserRemoteDataSource> userRemoteDataSourceProvider,
      Provider<LoginUserLocalDataSource> loginUserLocalDataSourceProvider) {
    this.userRemoteDataSourceProvider = userRemoteDataSourceProvider;
    this.loginUserLocalDataSourceProvider = loginUserLocalDataSourceProvider;
  }

  @Override
  public UserRepositoryImpl get() {
    // Remote source first, then local: Java's left-to-right evaluation fixes this provider call
    // order, and a throwing provider prevents construction.
    return newInstance(userRemoteDataSourceProvider.get(), loginUserLocalDataSourceProvider.get());
  }

  public static UserRepositoryImpl_Factory create(
      Provider<UserRemoteDataSource> userRemoteDataSourceProvider,
      Provider<LoginUserLocalDataSource> loginUserLocalDataSourceProvider) {
    return new UserRepositoryImpl_Factory(userRemoteDataSourceProvider, loginUserLocalDataSourceProvider);
  }

  /**
   * The remote-then-local parameter order must match UserRepositoryImpl's constructor and both
   * call sites.
   */
  public static UserRepositoryImpl newInstance(UserRemoteDataSource userRemoteDataSource,
      LoginUserLocalDataSource loginUserLocalDataSource) {
    return new UserRepositoryImpl(userRemoteDataSource, loginUserLocalDataSource);
  }
}
