/*
 * Supplies BarcodeDataSource objects. create() always returns the same lazily built factory, and
 * get() and newInstance() each construct a fresh data source with no dependencies.
 */
package com.selrilia.data.system;

import dagger.internal.Factory;

public final class BarcodeDataSource_Factory implements Factory<BarcodeDataSource> {
  @Override
  public BarcodeDataSource get() {
    return newInstance();
  }

  public static BarcodeDataSource_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BarcodeDataSource newInstance() {
    return new BarcodeDataSource();
  }

  private static final class InstanceHolder {
    private static final BarcodeDataSource_Factory INSTANCE = new BarcodeDataSource_Factory();
  }
}
