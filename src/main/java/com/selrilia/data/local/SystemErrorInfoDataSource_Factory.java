/*
 * Supplies SystemErrorInfoDataSource objects for injection. Its one dependency, a Context, is
 * resolved through the stored provider each time get() builds an object.
 */
package com.selrilia.data.local;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SystemErrorInfoDataSource_Factory implements Factory<SystemErrorInfoDataSource> {
  private final Provider<Context> contextProvider;

  public SystemErrorInfoDataSource_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SystemErrorInfoDataSource get() {
    // A fresh object is built on every call; any reuse must be arranged by the component that owns
    // this factory.
    return newInstance(contextProvider.get());
  }

  public static SystemErrorInfoDataSource_Factory create(Provider<Context> contextProvider) {
    return new SystemErrorInfoDataSource_Factory(contextProvider);
  }

  public static SystemErrorInfoDataSource newInstance(Context context) {
    return new SystemErrorInfoDataSource(context);
  }
}
