/*
 * Supplies MainPopupLocalDataStore objects for injection. Each one is built with a Context that
 * the stored provider returns when get() is called.
 */
package com.selrilia.data.local;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainPopupLocalDataStore_Factory implements Factory<MainPopupLocalDataStore> {
  private final Provider<Context> contextProvider;

  public MainPopupLocalDataStore_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MainPopupLocalDataStore get() {
    // The provider is asked on every call, so whether stores share one Context is decided by the
    // provider's scope.
    return newInstance(contextProvider.get());
  }

  public static MainPopupLocalDataStore_Factory create(Provider<Context> contextProvider) {
    return new MainPopupLocalDataStore_Factory(contextProvider);
  }

  public static MainPopupLocalDataStore newInstance(Context context) {
    return new MainPopupLocalDataStore(context);
  }
}
