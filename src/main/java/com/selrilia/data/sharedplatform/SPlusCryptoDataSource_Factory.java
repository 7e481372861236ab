package com.selrilia.data.sharedplatform;

import dagger.internal.Factory;

/**
 * Supplies SPlusCryptoDataSource objects through one shared factory from create(). Each get()
 * builds a new data source with no arguments.
 */
public final class SPlusCryptoDataSource_Factory implements Factory<SPlusCryptoDataSource> {
  @Override
  public SPlusCryptoDataSource get() {
    return newInstance();
  }

  public static SPlusCryptoDataSource_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SPlusCryptoDataSource newInstance() {
    return new SPlusCryptoDataSource();
  }

  private static final class InstanceHolder {
    /**
     * Java initialises the holder class only when create() first touches it, so this factory is
     * built once, on first use.
     */
    private static final SPlusCryptoDataSource_Factory INSTANCE = new SPlusCryptoDataSource_Factory();
  }
}
