/*
 * Supplies AlimiDeviceIdLocalDataSource objects for injection. Each one is built with a Context
 * taken from the stored provider at the moment get() runs.
 */
package com.selrilia.data.local;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AlimiDeviceIdLocalDataSource_Factory implements Factory<AlimiDeviceIdLocalDataSource> {
  private final Provider<Context> contextProvider;

  public AlimiDeviceIdLocalDataSource_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AlimiDeviceIdLocalDataSource get() {
    // No Context is cached here; a fresh lookup happens per call, so the provider's scope decides
    // whether instances share one Context.
    return newInstance(contextProvider.get());
  }

  public static AlimiDeviceIdLocalDataSource_Factory create(Provider<Context> contextProvider) {
    return new AlimiDeviceIdLocalDataSource_Factory(contextProvider);
  }

  public static AlimiDeviceIdLocalDataSource newInstance(Context context) {
    return new AlimiDeviceIdLocalDataSource(context);
  }
}
