/*
 * Supplies AlimiCompatDataSource objects for injection. Each one is built from the Context that
 * the stored provider returns when get() is called.
 */
package com.selrilia.data.local;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AlimiCompatDataSource_Factory implements Factory<AlimiCompatDataSource> {
  private final Provider<Context> contextProvider;

  public AlimiCompatDataSource_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AlimiCompatDataSource get() {
    // The Context is fetched on each call rather than kept, so the provider decides which Context
    // is used.
    return newInstance(contextProvider.get());
  }

  public static AlimiCompatDataSource_Factory create(Provider<Context> contextProvider) {
    return new AlimiCompatDataSource_Factory(contextProvider);
  }

  public static AlimiCompatDataSource newInstance(Context context) {
    return new AlimiCompatDataSource(context);
  }
}
