/*
 * Supplies AppInfoLocalDataSource objects for injection. Each one is built around a Context
 * obtained from the stored provider at the time get() is called.
 */
package com.selrilia.data.local;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppInfoLocalDataSource_Factory implements Factory<AppInfoLocalDataSource> {
  private final Provider<Context> contextProvider;

  public AppInfoLocalDataSource_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppInfoLocalDataSource get() {
    // The provider is asked on each call, so this factory holds no Context of its own between
    // calls.
    return newInstance(contextProvider.get());
  }

  public static AppInfoLocalDataSource_Factory create(Provider<Context> contextProvider) {
    return new AppInfoLocalDataSource_Factory(contextProvider);
  }

  public static AppInfoLocalDataSource newInstance(Context context) {
    return new AppInfoLocalDataSource(context);
  }
}
