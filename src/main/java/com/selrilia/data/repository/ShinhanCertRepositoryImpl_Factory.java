package com.selrilia.data.repository;

import com.selrilia.data.local.IntroLocalDataSource;
import com.selrilia.data.local.LoginUserLocalDataSource;
import com.selrilia.data.remote.ShinhanCertRemoteDataSource;
import com.selrilia.domain.repository.DataStoreRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies ShinhanCertRepositoryImpl through Dagger's Factory interface from four stored
 * Providers. The constructor and create only keep them; each get() pulls one remote certificate
 * data source, one intro local data source, one DataStoreRepository and one login-user local data
 * source, then newInstance passes them, in that order, to a new repository.
 */
public final class ShinhanCertRepositoryImpl_Factory implements Factory<ShinhanCertRepositoryImpl> {
  /**
   * Each of the four provider fields maps to one constructor parameter of the repository, in
   * declaration order.
   */
  private final Provider<ShinhanCertRemoteDataSource> shinhanCertRemoteDataSourceProvider;

  private final Provider<IntroLocalDataSource> introLocalDataSourceProvider;

  private final Provider<DataStoreRepository> dataStoreRepositoryProvider;

  private final Provider<LoginUserLocalDataSource> loginUserLocalDataSourceProvider;

  public ShinhanCertRepositoryImpl_Factory(
      Provider<ShinhanCertRemoteDataSource> shinhanCertRemoteDataSourceProvider,
      Provider<IntroLocalDataSource> introLocalDataSourceProvider,
      Provider<DataStoreRepository> dataStoreRepositoryProvider,
      Provider<LoginUserLocalDataSource> loginUserLocalDataSourceProvider) {
    this.shinhanCertRemoteDataSourceProvider = shinhanCertRemoteDataSourceProvider;
    this.introLocalDataSourceProvider = introLocalDataSourceProvider;
    this.dataStoreRepositoryProvider = dataStoreRepositoryProvider;
    this.loginUserLocalDataSourceProvider = loginUserLocalDataSourceProvider;
  }

  @Override
  public ShinhanCertRepositoryImpl get() {
    // Arguments are evaluated left to right, so the remote source is fetched first and the
    // login-user source last; a provider that throws stops the chain before the repository exists.
    return newInstance(shinhanCertRemoteDataSourceProvider.get(), introLocalDataSourceProvider.get(), dataStoreRepositoryProvider.get(), loginUserLocalDataSourceProvider.get());
  }

  public static ShinhanCertRepositoryImpl_Factory create(
      Provider<ShinhanCertRemoteDataSource> shinhanCertRemoteDataSourceProvider,
      Provider<IntroLocalDataSource> introLocalDataSourceProvider,
      Provider<DataStoreRepository> dataStoreRepositoryProvider,
      Provider<LoginUserLocalDataSource> loginUserLocalDataSourceProvider) {
    return new ShinhanCertRepositoryImpl_Factory(shinhanCertRemoteDataSourceProvider, introLocalDataSourceProvider, dataStoreRepositoryProvider, loginUserLocalDataSourceProvider);
  }

  /**
   * Keeping this signature in step with ShinhanCertRepositoryImpl's constructor is required, since
   * both get() and outside callers rely on the same positional order.
   */
  public static ShinhanCertRepositoryImpl newInstance(
      ShinhanCertRemoteDataSource shinhanCertRemoteDataSource,
      IntroLocalDataSource introLocalDataSource, DataStoreRepository dataStoreRepository,
      LoginUserLocalDataSource loginUserLocalDataSource) {
    return new ShinhanCertRepositoryImpl(shinhanCertRemoteDataSource, introLocalDataSource, dataStoreRepository, loginUserLocalDataSource);
  }
}
