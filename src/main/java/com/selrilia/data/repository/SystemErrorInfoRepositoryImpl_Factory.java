/*
 * Supplies SystemErrorInfoRepositoryImpl through Dagger's Factory interface. That repository class
 * is imported from package unnamed rather than declared in this package. Each get() pulls a
 * SystemErrorInfoDataSource from the stored Provider and newInstance builds a new repository from
 * it.
 */
package com.selrilia.data.repository;

import com.selrilia.data.local.SystemErrorInfoDataSource;

import unnamed.SystemErrorInfoRepositoryImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SystemErrorInfoRepositoryImpl_Factory implements Factory<SystemErrorInfoRepositoryImpl> {
  private final Provider<SystemErrorInfoDataSource> systemErrorInfoDataSourceProvider;

  public SystemErrorInfoRepositoryImpl_Factory(
      Provider<SystemErrorInfoDataSource> systemErrorInfoDataSourceProvider) {
    this.systemErrorInfoDataSourceProvider = systemErrorInfoDataSourceProvider;
  }

  @Override
  public SystemErrorInfoRepositoryImpl get() {
    // Resolution happens per call, so the factory itself can be built before the data source is
    // ready.
    return newInstance(systemErrorInfoDataSourceProvider.get());
  }

  public static SystemErrorInfoRepositoryImpl_Factory create(
      Provider<SystemErrorInfoDataSource> systemErrorInfoDataSourceProvider) {
    return new SystemErrorInfoRepositoryImpl_Factory(systemErrorInfoDataSourceProvider);
  }

  public static SystemErrorInfoRepositoryImpl newInstance(
      SystemErrorInfoDataSource systemErrorInfoDataSource) {
    return new SystemErrorInfoRepositoryImpl(systemErrorInfoDataSource);
  }
}
