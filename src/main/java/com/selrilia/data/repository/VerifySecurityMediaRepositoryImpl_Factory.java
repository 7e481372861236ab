/*
 * Supplies VerifySecurityMediaRepositoryImpl through Dagger's Factory interface. The stored
 * Provider yields a VerifySecurityMediaDataSource on each get(), and newInstance passes it to a
 * new repository.
 */
package com.selrilia.data.repository;

import com.selrilia.data.remote.VerifySecurityMediaDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VerifySecurityMediaRepositoryImpl_Factory implements Factory<VerifySecurityMediaRepositoryImpl> {
  private final Provider<VerifySecurityMediaDataSource> verifySecurityMediaDataSourceProvider;

  public VerifySecurityMediaRepositoryImpl_Factory(
      Provider<VerifySecurityMediaDataSource> verifySecurityMediaDataSourceProvider) {
    this.verifySecurityMediaDataSourceProvider = verifySecurityMediaDataSourceProvider;
  }

  @Override
  public VerifySecurityMediaRepositoryImpl get() {
    // Each call builds a separate repository; whether they share one data source is decided by the
    // provider, not here.
    return newInstance(verifySecurityMediaDataSourceProvider.get());
  }

  public static VerifySecurityMediaRepositoryImpl_Factory create(
      Provider<VerifySecurityMediaDataSource> verifySecurityMediaDataSourceProvider) {
    return new VerifySecurityMediaRepositoryImpl_Factory(verifySecurityMediaDataSourceProvider);
  }

  /**
   * get() and outside callers both construct through this method.
   */
  public static VerifySecurityMediaRepositoryImpl newInstance(
      VerifySecurityMediaDataSource verifySecurityMediaDataSource) {
    return new VerifySecurityMediaRepositoryImpl(verifySecurityMediaDataSource);
  }
}
