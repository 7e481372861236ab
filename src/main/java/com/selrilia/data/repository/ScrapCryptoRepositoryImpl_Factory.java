/*
 * Supplies ScrapCryptoRepositoryImpl through Dagger's Factory interface. The held Provider is
 * asked for a ScrapCryptoDataSource on every get(), and newInstance wraps it in a new repository.
 */
package com.selrilia.data.repository;

import com.selrilia.data.scrap.ScrapCryptoDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScrapCryptoRepositoryImpl_Factory implements Factory<ScrapCryptoRepositoryImpl> {
  private final Provider<ScrapCryptoDataSource> scrapCryptoDataSourceProvider;

  public ScrapCryptoRepositoryImpl_Factory(
      Provider<ScrapCryptoDataSource> scrapCryptoDataSourceProvider) {
    this.scrapCryptoDataSourceProvider = scrapCryptoDataSourceProvider;
  }

  @Override
  public ScrapCryptoRepositoryImpl get() {
    return newInstance(scrapCryptoDataSourceProvider.get());
  }

  public static ScrapCryptoRepositoryImpl_Factory create(
      Provider<ScrapCryptoDataSource> scrapCryptoDataSourceProvider) {
    return new ScrapCryptoRepositoryImpl_Factory(scrapCryptoDataSourceProvider);
  }

  /**
   * Callers that already hold a data source can build the repository here without a provider;
   * get() routes through this same method.
   */
  public static ScrapCryptoRepositoryImpl newInstance(
      ScrapCryptoDataSource scrapCryptoDataSource) {
    return new ScrapCryptoRepositoryImpl(scrapCryptoDataSource);
  }
}
