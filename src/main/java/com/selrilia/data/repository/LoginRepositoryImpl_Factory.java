/*
 * Builds LoginRepositoryImpl from eight dependencies, each held behind its own provider: login
 * data sources, a local data query helper and several other domain repositories. The constructor
 * and create() only store the providers. get() resolves all eight in one pass and hands them to
 * newInstance, which calls the repository constructor in the same order. Because the repository
 * depends on other repository interfaces, each of those providers is asked for an instance
 * whenever a login repository is built.
 */
package com.selrilia.data.repository;

import com.selrilia.data.local.LoginLocalDataSource;
import com.selrilia.data.local.LoginUserLocalDataSource;
import com.selrilia.data.remote.LoginRemoteDataSource;
import com.selrilia.data.remote.helper.LocalDataQuery;
import com.selrilia.domain.repository.AlimiCompatRepository;
import com.selrilia.domain.repository.DeviceRepository;
import com.selrilia.domain.repository.DeviceUserRepository;
import com.selrilia.domain.repository.SPlusRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginRepositoryImpl_Factory implements Factory<LoginRepositoryImpl> {
  /**
   * Providers are kept rather than instances so that nothing is resolved before get(). The fields
   * are final and are set once in the constructor.
   */
  private final Provider<LoginRemoteDataSource> remoteDataSourceProvider;

  private final Provider<LoginLocalDataSource> localDataSourceProvider;

  private final Provider<LoginUserLocalDataSource> loginUserLocalDataSourceProvider;

  private final Provider<DeviceUserRepository> deviceUserRepositoryProvider;

  private final Provider<SPlusRepository> sPlusRepositoryProvider;

  private final Provider<AlimiCompatRepository> alimiCompatRepositoryProvider;

  private final Provider<DeviceRepository> deviceRepositoryProvider;

  private final Provider<LocalDataQuery> localDataQueryProvider;

  /**
   * All eight parameter types differ, so passing them in the wrong order fails to compile rather
   * than miswiring a dependency.
   */
  public LoginRepositoryImpl_Factory(Provider<LoginRemoteDataSource> remoteDataSourceProvider,
      Provider<LoginLocalDataSource> localDataSourceProvider,
      Provider<LoginUserLocalDataSource> loginUserLocalDataSourceProvider,
      Provider<DeviceUserRepository> deviceUserRepositoryProvider,
      Provider<SPlusRepository> sPlusRepositoryProvider,
      Provider<AlimiCompatRepository> alimiCompatRepositoryProvider,
      Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<LocalDataQuery> localDataQueryProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.localDataSourceProvider = localDataSourceProvider;
    this.loginUserLocalDataSourceProvider = loginUserLocalDataSourceProvider;
    this.deviceUserRepositoryProvider = deviceUserRepositoryProvider;
    this.sPlusRepositoryProvider = sPlusRepositoryProvider;
    this.alimiCompatRepositoryProvider = alimiCompatRepositoryProvider;
    this.deviceRepositoryProvider = deviceRepositoryProvider;
    this.localDataQueryProvider = localDataQueryProvider;
  }

  @Override
  public LoginRepositoryImpl get() {
    // Java evaluates arguments left to right, so the providers are asked in field order, from the
    // remote data source first to the local data query last. If one throws, the later providers
    // are not called and no repository is returned.
    return newInstance(remoteDataSourceProvider.get(), localDataSourceProvider.get(), loginUserLocalDataSourceProvider.get(), deviceUserRepositoryProvider.get(), sPlusRepositoryProvider.get(), alimiCompatRepositoryProvider.get(), deviceRepositoryProvider.get(), localDataQueryProvider.get());
  }

  public static LoginRepositoryImpl_Factory create(
      Provider<LoginRemoteDataSource> remoteDataSourceProvider,
      Provider<LoginLocalDataSource> localDataSourceProvider,
      Provider<LoginUserLocalDataSource> loginUserLocalDataSourceProvider,
      Provider<DeviceUserRepository> deviceUserRepositoryProvider,
      Provider<SPlusRepository> sPlusRepositoryProvider,
      Provider<AlimiCompatRepository> alimiCompatRepositoryProvider,
      Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<LocalDataQuery> localDataQueryProvider) {
    return new LoginRepositoryImpl_Factory(remoteDataSourceProvider, localDataSourceProvider, loginUserLocalDataSourceProvider, deviceUserRepositoryProvider, sPlusRepositoryProvider, alimiCompatRepositoryProvider, deviceRepositoryProvider, localDataQueryProvider);
  }

  /**
   * Static and free of providers, so a caller holding the eight instances can build the repository
   * directly, with the arguments in the constructor's order.
   */
  public static LoginRepositoryImpl newInstance(LoginRemoteDataSource remoteDataSource,
      LoginLocalDataSource localDataSource, LoginUserLocalDataSource loginUserLocalDataSource,
      DeviceUserRepository deviceUserRepository, SPlusRepository sPlusRepository,
      AlimiCompatRepository alimiCompatRepository, DeviceRepository deviceRepository,
      LocalDataQuery localDataQuery) {
    return new LoginRepositoryImpl(remoteDataSource, localDataSource, loginUserLocalDataSource, deviceUserRepository, sPlusRepository, alimiCompatRepository, deviceRepository, localDataQuery);
  }
}
