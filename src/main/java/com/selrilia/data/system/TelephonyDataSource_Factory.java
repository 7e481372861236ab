/*
 * Creates TelephonyDataSource objects from a Context. A factory from create() keeps the Context
 * provider, and every get() resolves a Context from it and passes it to newInstance, which builds
 * a new data source.
 */
package com.selrilia.data.system;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TelephonyDataSource_Factory implements Factory<TelephonyDataSource> {
  private final Provider<Context> contextProvider;

  public TelephonyDataSource_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public TelephonyDataSource get() {
    // Nothing is cached, so each call yields a separate TelephonyDataSource.
    return newInstance(contextProvider.get());
  }

  public static TelephonyDataSource_Factory create(Provider<Context> contextProvider) {
    return new TelephonyDataSource_Factory(contextProvider);
  }

  public static TelephonyDataSource newInstance(Context context) {
    return new TelephonyDataSource(context);
  }
}
