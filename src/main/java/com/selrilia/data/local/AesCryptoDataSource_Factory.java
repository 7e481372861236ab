/*
 * Supplies AesCryptoDataSource objects for injection. The class needs no dependencies, so one
 * shared factory serves every caller.
 */
package com.selrilia.data.local;

import dagger.internal.Factory;

public final class AesCryptoDataSource_Factory implements Factory<AesCryptoDataSource> {
  @Override
  public AesCryptoDataSource get() {
    // Each call builds a new object; only the factory is shared.
    return newInstance();
  }

  public static AesCryptoDataSource_Factory create() {
    // The holder class is loaded on first use, giving one lazily created factory without locking.
    return InstanceHolder.INSTANCE;
  }

  public static AesCryptoDataSource newInstance() {
    return new AesCryptoDataSource();
  }

  private static final class InstanceHolder {
    private static final AesCryptoDataSource_Factory INSTANCE = new AesCryptoDataSource_Factory();
  }
}
