/*
 * Builds DeviceUserRepositoryImpl for Dagger from five collaborators: AlimiCompatDataSource,
 * UserLocalDataSource, UserRemoteDataSource, a domain-layer repository and
 * SystemErrorInfoDataSource. The factory holds one provider for each; get resolves them at request
 * time and passes them through newInstance to the repository constructor in that order, returning
 * a new repository per call.
 */
package com.selrilia.data.repository;

import com.selrilia.data.local.AlimiCompatDataSource;
import com.selrilia.data.local.SystemErrorInfoDataSource;
import com.selrilia.data.local.UserLocalDataSource;
import com.selrilia.data.remote.UserRemoteDataSource;
import com.selrilia.domain.repository.ShinhanCertRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceUserRepositoryImpl_Factory implements Factory<DeviceUserRepositoryImpl> {
  private final Provider<AlimiCompatDataSource> alimiCompatDataSourceProvider;

  private final Provider<UserLocalDataSource> userLocalDataSourceProvider;

  private final Provider<UserRemoteDataSource> userRemoteDataSourceProvider;

  /**
   * Supplies the domain-layer repository that fills the fourth constructor argument.
   */
  private final Provider<ShinhanCertRepository> shinhanCertRepositoryProvider;

  private final Provider<SystemErrorInfoDataSource> systemErrorInfoDataSourceProvider;

  /**
   * Providers are only stored; the local and remote user sources, the domain repository and the
   * error-info source are untouched until get runs.
   */
  public DeviceUserRepositoryImpl_Factory(
      Provider<AlimiCompatDataSource> alimiCompatDataSourceProvider,
      Provider<UserLocalDataSource> userLocalDataSourceProvider,
      Provider<UserRemoteDataSource> userRemoteDataSourceProvider,
      Provider<ShinhanCertRepository> shinhanCertRepositoryProvider,
      Provider<SystemErrorInfoDataSource> systemErrorInfoDataSourceProvider) {
    this.alimiCompatDataSourceProvider = alimiCompatDataSourceProvider;
    this.userLocalDataSourceProvider = userLocalDataSourceProvider;
    this.userRemoteDataSourceProvider = userRemoteDataSourceProvider;
    this.shinhanCertRepositoryProvider = shinhanCertRepositoryProvider;
    this.systemErrorInfoDataSourceProvider = systemErrorInfoDataSourceProvider;
  }

  @Override
  public DeviceUserRepositoryImpl get() {
    // Left-to-right evaluation calls the providers in field order, AlimiCompatDataSource first and
    // SystemErrorInfoDataSource last; an exception from any of them stops the later calls and no
    // repository is created.
    return newInstance(alimiCompatDataSourceProvider.get(), userLocalDataSourceProvider.get(), userRemoteDataSourceProvider.get(), shinhanCertRepositoryProvider.get(), systemErrorInfoDataSourceProvider.get());
  }

  public static DeviceUserRepositoryImpl_Factory create(
      Provider<AlimiCompatDataSource> alimiCompatDataSourceProvider,
      Provider<UserLocalDataSource> userLocalDataSourceProvider,
      Provider<UserRemoteDataSource> userRemoteDataSourceProvider,
      Provider<ShinhanCertRepository> shinhanCertRepositoryProvider,
      Provider<SystemErrorInfoDataSource> systemErrorInfoDataSourceProvider) {
    return new DeviceUserRepositoryImpl_Factory(alimiCompatDataSourceProvider, userLocalDataSourceProvider, userRemoteDataSourceProvider, shinhanCertRepositoryProvider, systemErrorInfoDataSourceProvider);
  }

  /**
   * Parameter order matches the repository constructor; this path serves callers that already have
   * all five collaborators and need no providers.
   */
  public static DeviceUserRepositoryImpl newInstance(
      AlimiCompatDataSource alimiCompatDataSource, UserLocalDataSource userLocalDataSource,
      UserRemoteDataSource userRemoteDataSource, ShinhanCertRepository shinhanCertRepository,
      SystemErrorInfoDataSource systemErrorInfoDataSource) {
    return new DeviceUserRepositoryImpl(alimiCompatDataSource, userLocalDataSource, userRemoteDataSource, shinhanCertRepository, systemErrorInfoDataSource);
  }
}
