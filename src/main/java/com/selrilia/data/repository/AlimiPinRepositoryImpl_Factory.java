/*
 * Assembles AlimiPinRepositoryImpl for Dagger from four collaborators: an
 * AlimiPinRemoteDataSource, a LoginUserLocalDataSource, a UserLocalDataSource and a
 * DeviceUserRepository. create captures one provider per collaborator, get resolves all four at
 * request time, and newInstance passes them to the repository constructor in that same fixed
 * order.
 */
package com.selrilia.data.repository;

import com.selrilia.data.local.LoginUserLocalDataSource;
import com.selrilia.data.local.UserLocalDataSource;
import com.selrilia.data.remote.AlimiPinRemoteDataSource;
import com.selrilia.domain.repository.DeviceUserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AlimiPinRepositoryImpl_Factory implements Factory<AlimiPinRepositoryImpl> {
  private final Provider<AlimiPinRemoteDataSource> alimiPinRemoteDataSourceProvider;

  private final Provider<LoginUserLocalDataSource> loginUserLocalDataSourceProvider;

  private final Provider<UserLocalDataSource> userLocalDataSourceProvider;

  private final Provider<DeviceUserRepository> deviceUserRepositoryProvider;

  /**
   * The four providers are stored as given; none is called here, so a binding that is costly or
   * not yet ready is only touched when a repository is requested.
   */
  public AlimiPinRepositoryImpl_Factory(
      Provider<AlimiPinRemoteDataSource> alimiPinRemoteDataSourceProvider,
      Provider<LoginUserLocalDataSource> loginUserLocalDataSourceProvider,
      Provider<UserLocalDataSource> userLocalDataSourceProvider,
      Provider<DeviceUserRepository> deviceUserRepositoryProvider) {
    this.alimiPinRemoteDataSourceProvider = alimiPinRemoteDataSourceProvider;
    this.loginUserLocalDataSourceProvider = loginUserLocalDataSourceProvider;
    this.userLocalDataSourceProvider = userLocalDataSourceProvider;
    this.deviceUserRepositoryProvider = deviceUserRepositoryProvider;
  }

  @Override
  public AlimiPinRepositoryImpl get() {
    // Java evaluates these arguments left to right, so the remote source is obtained first and the
    // DeviceUserRepository last; each call yields a new repository.
    return newInstance(alimiPinRemoteDataSourceProvider.get(), loginUserLocalDataSourceProvider.get(), userLocalDataSourceProvider.get(), deviceUserRepositoryProvider.get());
  }

  public static AlimiPinRepositoryImpl_Factory create(
      Provider<AlimiPinRemoteDataSource> alimiPinRemoteDataSourceProvider,
      Provider<LoginUserLocalDataSource> loginUserLocalDataSourceProvider,
      Provider<UserLocalDataSource> userLocalDataSourceProvider,
      Provider<DeviceUserRepository> deviceUserRepositoryProvider) {
    return new AlimiPinRepositoryImpl_Factory(alimiPinRemoteDataSourceProvider, loginUserLocalDataSourceProvider, userLocalDataSourceProvider, deviceUserRepositoryProvider);
  }

  /**
   * Callers that already hold all four collaborators can build the repository here without any
   * provider.
   */
  public static AlimiPinRepositoryImpl newInstance(
      AlimiPinRemoteDataSource alimiPinRemoteDataSource,
      LoginUserLocalDataSource loginUserLocalDataSource, UserLocalDataSource userLocalDataSource,
      DeviceUserRepository deviceUserRepository) {
    return new AlimiPinRepositoryImpl(alimiPinRemoteDataSource, loginUserLocalDataSource, userLocalDataSource, deviceUserRepository);
  }
}
