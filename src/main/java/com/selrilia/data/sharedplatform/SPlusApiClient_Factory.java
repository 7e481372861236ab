/*
 * Supplies SPlusApiClient objects. create() always hands back the single factory held in
 * InstanceHolder, and get() and newInstance() each construct a fresh client that needs no
 * dependencies.
 */
package com.selrilia.data.sharedplatform;

import dagger.internal.Factory;

public final class SPlusApiClient_Factory implements Factory<SPlusApiClient> {
  @Override
  public SPlusApiClient get() {
    return newInstance();
  }

  public static SPlusApiClient_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SPlusApiClient newInstance() {
    return new SPlusApiClient();
  }

  private static final class InstanceHolder {
    private static final SPlusApiClient_Factory INSTANCE = new SPlusApiClient_Factory();
  }
}
