/*
 * Supplies UserLocalDataSource objects for injection. Each one is built around the Context that
 * the stored provider returns when get() is called.
 */
package com.selrilia.data.local;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserLocalDataSource_Factory implements Factory<UserLocalDataSource> {
  private final Provider<Context> contextProvider;

  public UserLocalDataSource_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public UserLocalDataSource get() {
    // The Context is fetched on each call, so the provider decides which Context every new data
    // source receives.
    return newInstance(contextProvider.get());
  }

  public static UserLocalDataSource_Factory create(Provider<Context> contextProvider) {
    return new UserLocalDataSource_Factory(contextProvider);
  }

  public static UserLocalDataSource newInstance(Context context) {
    return new UserLocalDataSource(context);
  }
}
