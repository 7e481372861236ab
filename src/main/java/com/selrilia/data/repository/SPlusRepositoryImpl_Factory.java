/*
 * Builds SPlusRepositoryImpl from six dependencies: an SPlus manager, remote and local SPlus
 * sources, the device and common domain repositories, and a user remote source. Each sits behind
 * its own provider, and the constructor and create() only store them. get() resolves all six in
 * field order and hands them to newInstance, which calls the repository constructor in that same
 * order. No instance is kept, so each get() builds a new repository.
 */
package com.selrilia.data.repository;

import com.selrilia.data.local.SPlusLocalDataSource;
import com.selrilia.data.remote.SPlusRemoteDataSource;
import com.selrilia.data.remote.UserRemoteDataSource;
import com.selrilia.data.sharedplatform.SPlusManager;
import com.selrilia.domain.repository.CommonRepository;
import com.selrilia.domain.repository.DeviceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SPlusRepositoryImpl_Factory implements Factory<SPlusRepositoryImpl> {
  /**
   * SPlusManager is imported from the sharedplatform package, the same package as the crypto
   * source used by SPlusCryptoRepositoryImpl_Factory.
   */
  private final Provider<SPlusManager> sPlusManagerProvider;

  private final Provider<SPlusRemoteDataSource> sPlusRemoteDataSourceProvider;

  private final Provider<SPlusLocalDataSource> sPlusLocalDataSourceProvider;

  /**
   * DeviceRepository and CommonRepository are domain interfaces, so the repository receives
   * whatever the providers supply for them.
   */
  private final Provider<DeviceRepository> deviceRepositoryProvider;

  private final Provider<CommonRepository> commonRepositoryProvider;

  private final Provider<UserRemoteDataSource> userRemoteDataSourceProvider;

  public SPlusRepositoryImpl_Factory(Provider<SPlusManager> sPlusManagerProvider,
      Provider<SPlusRemoteDataSource> sPlusRemoteDataSourceProvider,
      Provider<SPlusLocalDataSource> sPlusLocalDataSourceProvider,
      Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<CommonRepository> commonRepositoryProvider,
      Provider<UserRemoteDataSource> userRemoteDataSourceProvider) {
    this.sPlusManagerProvider = sPlusManagerProvider;
    this.sPlusRemoteDataSourceProvider = sPlusRemoteDataSourceProvider;
    this.sPlusLocalDataSourceProvider = sPlusLocalDataSourceProvider;
    this.deviceRepositoryProvider = deviceRepositoryProvider;
    this.commonRepositoryProvider = commonRepositoryProvider;
    this.userRemoteDataSourceProvider = userRemoteDataSourceProvider;
  }

  @Override
  public SPlusRepositoryImpl get() {
    // A provider that throws stops evaluation before the later providers are called, so no
    // repository is returned.
    return newInstance(sPlusManagerProvider.get(), sPlusRemoteDataSourceProvider.get(), sPlusLocalDataSourceProvider.get(), deviceRepositoryProvider.get(), commonRepositoryProvider.get(), userRemoteDataSourceProvider.get());
  }

  public static SPlusRepositoryImpl_Factory create(Provider<SPlusManager> sPlusManagerProvider,
      Provider<SPlusRemoteDataSource> sPlusRemoteDataSourceProvider,
      Provider<SPlusLocalDataSource> sPlusLocalDataSourceProvider,
      Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<CommonRepository> commonRepositoryProvider,
      Provider<UserRemoteDataSource> userRemoteDataSourceProvider) {
    return new SPlusRepositoryImpl_Factory(sPlusManagerProvider, sPlusRemoteDataSourceProvider, sPlusLocalDataSourceProvider, deviceRepositoryProvider, commonRepositoryProvider, userRemoteDataSourceProvider);
  }

  /**
   * All six parameter types differ, so a wrong argument order fails to compile.
   */
  public static SPlusRepositoryImpl newInstance(SPlusManager sPlusManager,
      SPlusRemoteDataSource sPlusRemoteDataSource, SPlusLocalDataSource sPlusLocalDataSource,
      DeviceRepository deviceRepository, CommonRepository commonRepository,
      UserRemoteDataSource userRemoteDataSource) {
    return new SPlusRepositoryImpl(sPlusManager, sPlusRemoteDataSource, sPlusLocalDataSource, deviceRepository, commonRepository, userRemoteDataSource);
  }
}
