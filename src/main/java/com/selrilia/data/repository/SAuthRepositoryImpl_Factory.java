/*
 * Builds SAuthRepositoryImpl from a Context and three remote data sources.
 * LanteNiaRepositoryImpl_Factory passes its SuperSolLanteNiaRemoteDataSource provider through
 * unresolved. get() here resolves that provider along with the others, so the source is obtained
 * when the repository is built. create() and the constructor only store providers, and newInstance
 * takes ready instances.
 */
package com.selrilia.data.repository;

import android.content.Context;

import com.selrilia.data.remote.SAuthPinRemoteDataSource;
import com.selrilia.data.remote.SAuthRemoteDataSource;
import com.selrilia.data.remote.SuperSolLanteNiaRemoteDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SAuthRepositoryImpl_Factory implements Factory<SAuthRepositoryImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<SAuthRemoteDataSource> sAuthRemoteDataSourceProvider;

  /**
   * SAuthRemoteDataSource and SAuthPinRemoteDataSource are separate types, so the two cannot be
   * swapped by mistake in the calls below.
   */
  private final Provider<SAuthPinRemoteDataSource> sAuthPinRemoteDataSourceProvider;

  /**
   * Despite its name, this provider supplies a SuperSolLanteNiaRemoteDataSource. This is the same
   * type that LanteNiaRepositoryImpl_Factory takes.
   */
  private final Provider<SuperSolLanteNiaRemoteDataSource> se2eRemoteDataSourceProvider;

  public SAuthRepositoryImpl_Factory(Provider<Context> contextProvider,
      Provider<SAuthRemoteDataSource> sAuthRemoteDataSourceProvider,
      Provider<SAuthPinRemoteDataSource> sAuthPinRemoteDataSourceProvider,
      Provider<SuperSolLanteNiaRemoteDataSource> se2eRemoteDataSourceProvider) {
    this.contextProvider = contextProvider;
    this.sAuthRemoteDataSourceProvider = sAuthRemoteDataSourceProvider;
    this.sAuthPinRemoteDataSourceProvider = sAuthPinRemoteDataSourceProvider;
    this.se2eRemoteDataSourceProvider = se2eRemoteDataSourceProvider;
  }

  @Override
  public SAuthRepositoryImpl get() {
    // Resolution runs left to right: the Context, the two SAuth sources, then the LanteNia source.
    // A throw from any provider stops the rest, and no repository is built.
    return newInstance(contextProvider.get(), sAuthRemoteDataSourceProvider.get(), sAuthPinRemoteDataSourceProvider.get(), se2eRemoteDataSourceProvider.get());
  }

  public static SAuthRepositoryImpl_Factory create(Provider<Context> contextProvider,
      Provider<SAuthRemoteDataSource> sAuthRemoteDataSourceProvider,
      Provider<SAuthPinRemoteDataSource> sAuthPinRemoteDataSourceProvider,
      Provider<SuperSolLanteNiaRemoteDataSource> se2eRemoteDataSourceProvider) {
    return new SAuthRepositoryImpl_Factory(contextProvider, sAuthRemoteDataSourceProvider, sAuthPinRemoteDataSourceProvider, se2eRemoteDataSourceProvider);
  }

  public static SAuthRepositoryImpl newInstance(Context context,
      SAuthRemoteDataSource sAuthRemoteDataSource,
      SAuthPinRemoteDataSource sAuthPinRemoteDataSource,
      SuperSolLanteNiaRemoteDataSource se2eRemoteDataSource) {
    return new SAuthRepositoryImpl(context, sAuthRemoteDataSource, sAuthPinRemoteDataSource, se2eRemoteDataSource);
  }
}
