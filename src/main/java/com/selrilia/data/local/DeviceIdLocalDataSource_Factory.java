/*
 * Supplies DeviceIdLocalDataSource objects for injection. The only dependency is a Context, which
 * the stored provider resolves each time get() builds an object.
 */
package com.selrilia.data.local;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceIdLocalDataSource_Factory implements Factory<DeviceIdLocalDataSource> {
  private final Provider<Context> contextProvider;

  public DeviceIdLocalDataSource_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DeviceIdLocalDataSource get() {
    // A new data source is built on every call; any sharing must come from the provider or the
    // component that uses this factory.
    return newInstance(contextProvider.get());
  }

  public static DeviceIdLocalDataSource_Factory create(Provider<Context> contextProvider) {
    return new DeviceIdLocalDataSource_Factory(contextProvider);
  }

  public static DeviceIdLocalDataSource newInstance(Context context) {
    return new DeviceIdLocalDataSource(context);
  }
}
