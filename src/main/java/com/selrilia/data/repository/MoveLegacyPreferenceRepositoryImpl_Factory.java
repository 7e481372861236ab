/*
 * Builds MoveLegacyPreferenceRepositoryImpl, a type imported from package unnamed rather than from
 * this package, out of an Alimi compatibility repository and a preference repository. get()
 * resolves both providers, Alimi first, and newInstance constructs the repository with them in
 * that order.
 */
package com.selrilia.data.repository;

import com.selrilia.domain.repository.AlimiCompatRepository;
import com.selrilia.domain.repository.SpPreferenceRepository;

import unnamed.MoveLegacyPreferenceRepositoryImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MoveLegacyPreferenceRepositoryImpl_Factory implements Factory<MoveLegacyPreferenceRepositoryImpl> {
  private final Provider<AlimiCompatRepository> alimiCompatRepositoryProvider;

  private final Provider<SpPreferenceRepository> spPreferenceRepositoryProvider;

  public MoveLegacyPreferenceRepositoryImpl_Factory(
      Provider<AlimiCompatRepository> alimiCompatRepositoryProvider,
      Provider<SpPreferenceRepository> spPreferenceRepositoryProvider) {
    this.alimiCompatRepositoryProvider = alimiCompatRepositoryProvider;
    this.spPreferenceRepositoryProvider = spPreferenceRepositoryProvider;
  }

  @Override
  public MoveLegacyPreferenceRepositoryImpl get() {
    // Nothing is cached here: each call yields a new repository built from freshly requested
    // dependencies.
    return newInstance(alimiCompatRepositoryProvider.get(), spPreferenceRepositoryProvider.get());
  }

  public static MoveLegacyPreferenceRepositoryImpl_Factory create(
      Provider<AlimiCompatRepository> alimiCompatRepositoryProvider,
      Provider<SpPreferenceRepository> spPreferenceRepositoryProvider) {
    return new MoveLegacyPreferenceRepositoryImpl_Factory(alimiCompatRepositoryProvider, spPreferenceRepositoryProvider);
  }

  /**
   * Both arguments are domain repository interfaces, so no data source is touched directly here.
   */
  public static MoveLegacyPreferenceRepositoryImpl newInstance(
      AlimiCompatRepository alimiCompatRepository,
      SpPreferenceRepository spPreferenceRepository) {
    return new MoveLegacyPreferenceRepositoryImpl(alimiCompatRepository, spPreferenceRepository);
  }
}
