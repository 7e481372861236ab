/*
 * Supplies SPlusOpenApiClient objects. create() returns the one factory kept in InstanceHolder,
 * and every get() goes through newInstance() to build a new client with no arguments.
 */
package com.selrilia.data.sharedplatform;

import dagger.internal.Factory;

public final class SPlusOpenApiClient_Factory implements Factory<SPlusOpenApiClient> {
  @Override
  public SPlusOpenApiClient get() {
    return newInstance();
  }

  public static SPlusOpenApiClient_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SPlusOpenApiClient newInstance() {
    return new SPlusOpenApiClient();
  }

  private static final class InstanceHolder {
    private static final SPlusOpenApiClient_Factory INSTANCE = new SPlusOpenApiClient_Factory();
  }
}
