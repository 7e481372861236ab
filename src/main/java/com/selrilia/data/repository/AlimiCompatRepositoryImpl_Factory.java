/*
 * Supplies AlimiCompatRepositoryImpl to Dagger, wiring it to the AlimiCompatDataSource that the
 * stored provider yields.
 */
package com.selrilia.data.repository;

import com.selrilia.data.local.AlimiCompatDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AlimiCompatRepositoryImpl_Factory implements Factory<AlimiCompatRepositoryImpl> {
  /**
   * Held unresolved so that creating the factory does not yet demand a data source; it is read
   * only when get runs.
   */
  private final Provider<AlimiCompatDataSource> alimiDataSourceProvider;

  public AlimiCompatRepositoryImpl_Factory(
      Provider<AlimiCompatDataSource> alimiDataSourceProvider) {
    this.alimiDataSourceProvider = alimiDataSourceProvider;
  }

  @Override
  public AlimiCompatRepositoryImpl get() {
    return newInstance(alimiDataSourceProvider.get());
  }

  public static AlimiCompatRepositoryImpl_Factory create(
      Provider<AlimiCompatDataSource> alimiDataSourceProvider) {
    return new AlimiCompatRepositoryImpl_Factory(alimiDataSourceProvider);
  }

  public static AlimiCompatRepositoryImpl newInstance(AlimiCompatDataSource alimiDataSource) {
    // Direct construction path shared by get and by callers with a ready data source.
    return new AlimiCompatRepositoryImpl(alimiDataSource);
  }
}
