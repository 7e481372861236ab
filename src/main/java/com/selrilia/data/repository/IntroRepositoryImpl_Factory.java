/*
 * Builds IntroRepositoryImpl from a remote and a local intro data source, each held behind its own
 * provider. The constructor and create() only store the two providers, and nothing is resolved
 * until get() runs; get() then pulls one instance from each provider and passes both to
 * newInstance.
 */
package com.selrilia.data.repository;

import com.selrilia.data.local.IntroLocalDataSource;
import com.selrilia.data.remote.IntroRemoteDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IntroRepositoryImpl_Factory implements Factory<IntroRepositoryImpl> {
  private final Provider<IntroRemoteDataSource> introRemoteDataSourceProvider;

  private final Provider<IntroLocalDataSource> introLocalDataSourceProvider;

  public IntroRepositoryImpl_Factory(
      Provider<IntroRemoteDataSource> introRemoteDataSourceProvider,
      Provider<IntroLocalDataSource> introLocalDataSourceProvider) {
    this.introRemoteDataSourceProvider = introRemoteDataSourceProvider;
    this.introLocalDataSourceProvider = introLocalDataSourceProvider;
  }

  @Override
  public IntroRepositoryImpl get() {
    // Each call asks both providers again, remote first, and constructs a new repository, since
    // this class keeps no instance between calls.
    return newInstance(introRemoteDataSourceProvider.get(), introLocalDataSourceProvider.get());
  }

  public static IntroRepositoryImpl_Factory create(
      Provider<IntroRemoteDataSource> introRemoteDataSourceProvider,
      Provider<IntroLocalDataSource> introLocalDataSourceProvider) {
    return new IntroRepositoryImpl_Factory(introRemoteDataSourceProvider, introLocalDataSourceProvider);
  }

  /**
   * Takes ready instances, so code that already holds both sources can build the repository
   * without providers.
   */
  public static IntroRepositoryImpl newInstance(IntroRemoteDataSource introRemoteDataSource,
      IntroLocalDataSource introLocalDataSource) {
    return new IntroRepositoryImpl(introRemoteDataSource, introLocalDataSource);
  }
}
