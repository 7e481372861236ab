/*
 * Supplies ScrapCryptoDataSource objects. create() always returns the one factory kept in
 * InstanceHolder, and each get() or newInstance() call constructs a new data source, since nothing
 * is cached here.
 */
package com.selrilia.data.scrap;

import dagger.internal.Factory;

public final class ScrapCryptoDataSource_Factory implements Factory<ScrapCryptoDataSource> {
  @Override
  public ScrapCryptoDataSource get() {
    return newInstance();
  }

  public static ScrapCryptoDataSource_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ScrapCryptoDataSource newInstance() {
    return new ScrapCryptoDataSource();
  }

  private static final class InstanceHolder {
    private static final ScrapCryptoDataSource_Factory INSTANCE = new ScrapCryptoDataSource_Factory();
  }
}
