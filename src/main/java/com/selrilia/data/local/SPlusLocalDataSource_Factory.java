/*
 * Supplies SPlusLocalDataSource objects for injection. Each one is built from the Context that the
 * stored provider yields when get() runs.
 */
package com.selrilia.data.local;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SPlusLocalDataSource_Factory implements Factory<SPlusLocalDataSource> {
  private final Provider<Context> contextProvider;

  public SPlusLocalDataSource_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SPlusLocalDataSource get() {
    // The Context is looked up per call rather than held, so this factory keeps no Context between
    // calls.
    return newInstance(contextProvider.get());
  }

  public static SPlusLocalDataSource_Factory create(Provider<Context> contextProvider) {
    return new SPlusLocalDataSource_Factory(contextProvider);
  }

  public static SPlusLocalDataSource newInstance(Context context) {
    return new SPlusLocalDataSource(context);
  }
}
