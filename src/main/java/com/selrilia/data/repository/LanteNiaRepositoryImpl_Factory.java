/*
 * Builds LanteNiaRepositoryImpl from a Context and two remote data sources. get() resolves only
 * the Context. The two remote sources reach the repository still wrapped in their providers, so
 * building the repository does not itself create or fetch them. create() and the constructor only
 * store the three providers.
 */
package com.selrilia.data.repository;

import android.content.Context;

import com.selrilia.data.remote.ShinhanCertLanteNiaRemoteDataSource;
import com.selrilia.data.remote.SuperSolLanteNiaRemoteDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory for LanteNiaRepositoryImpl. Unlike the other repository factories here, it hands two of
 * its dependencies over as providers rather than instances.
 */
public final class LanteNiaRepositoryImpl_Factory implements Factory<LanteNiaRepositoryImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<SuperSolLanteNiaRemoteDataSource> superSolLanteNiaRemoteDataSourceProvider;

  private final Provider<ShinhanCertLanteNiaRemoteDataSource> shinhanCertLanteNiaRemoteDataSourceProvider;

  public LanteNiaRepositoryImpl_Factory(
      Provider<Context> contextProvider,
      Provider<SuperSolLanteNiaRemoteDataSource> superSolLanteNiaRemoteDataSourceProvider,
      Provider<ShinhanCertLanteNiaRemoteDataSource> shinhanCertLanteNiaRemoteDataSourceProvider) {
    this.contextProvider = contextProvider;
    this.superSolLanteNiaRemoteDataSourceProvider = superSolLanteNiaRemoteDataSourceProvider;
    this.shinhanCertLanteNiaRemoteDataSourceProvider = shinhanCertLanteNiaRemoteDataSourceProvider;
  }

  @Override
  public LanteNiaRepositoryImpl get() {
    // Only contextProvider.get() is called here, so any cost or exception from obtaining either
    // remote source cannot arise at this point. Each call still constructs a new repository, and
    // this class keeps nothing between calls.
    return newInstance(contextProvider.get(), superSolLanteNiaRemoteDataSourceProvider, shinhanCertLanteNiaRemoteDataSourceProvider);
  }

  /**
   * Static equivalent of the constructor: it stores the same three providers and resolves none of
   * them.
   */
  public static LanteNiaRepositoryImpl_Factory create(
      Provider<Context> contextProvider,
      Provider<SuperSolLanteNiaRemoteDataSource> superSolLanteNiaRemoteDataSourceProvider,
      Provider<ShinhanCertLanteNiaRemoteDataSource> shinhanCertLanteNiaRemoteDataSourceProvider) {
    return new LanteNiaRepositoryImpl_Factory(contextProvider, superSolLanteNiaRemoteDataSourceProvider, shinhanCertLanteNiaRemoteDataSourceProvider);
  }

  /**
   * Takes providers, not instances, for the keypad sources, matching the LanteNiaRepositoryImpl
   * constructor.
   */
  public static LanteNiaRepositoryImpl newInstance(Context context,
      Provider<SuperSolLanteNiaRemoteDataSource> superSolLanteNiaRemoteDataSourceProvider,
      Provider<ShinhanCertLanteNiaRemoteDataSource> shinhanCertLanteNiaRemoteDataSourceProvider) {
    return new LanteNiaRepositoryImpl(context, superSolLanteNiaRemoteDataSourceProvider, shinhanCertLanteNiaRemoteDataSourceProvider);
  }
}
