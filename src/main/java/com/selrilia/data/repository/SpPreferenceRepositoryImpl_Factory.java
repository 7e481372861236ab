/*
 * Supplies SpPreferenceRepositoryImpl through Dagger's Factory interface. Each get() asks the
 * stored Provider for an SpPreferenceDataSource and newInstance wraps it in a new repository.
 */
package com.selrilia.data.repository;

import com.selrilia.data.local.sound.SpPreferenceDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SpPreferenceRepositoryImpl_Factory implements Factory<SpPreferenceRepositoryImpl> {
  private final Provider<SpPreferenceDataSource> spPreferenceDataSourceProvider;

  public SpPreferenceRepositoryImpl_Factory(
      Provider<SpPreferenceDataSource> spPreferenceDataSourceProvider) {
    this.spPreferenceDataSourceProvider = spPreferenceDataSourceProvider;
  }

  @Override
  public SpPreferenceRepositoryImpl get() {
    return newInstance(spPreferenceDataSourceProvider.get());
  }

  public static SpPreferenceRepositoryImpl_Factory create(
      Provider<SpPreferenceDataSource> spPreferenceDataSourceProvider) {
    return new SpPreferenceRepositoryImpl_Factory(spPreferenceDataSourceProvider);
  }

  /**
   * Also usable directly by code that already holds the data source and needs no provider.
   */
  public static SpPreferenceRepositoryImpl newInstance(
      SpPreferenceDataSource spPreferenceDataSource) {
    return new SpPreferenceRepositoryImpl(spPreferenceDataSource);
  }
}
