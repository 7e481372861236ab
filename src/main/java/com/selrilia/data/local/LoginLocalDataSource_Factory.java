/*
 * Supplies LoginLocalDataSource objects for injection. Each one is built from the Context that the
 * stored provider returns when get() runs.
 */
package com.selrilia.data.local;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginLocalDataSource_Factory implements Factory<LoginLocalDataSource> {
  private final Provider<Context> contextProvider;

  public LoginLocalDataSource_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LoginLocalDataSource get() {
    // The Context is resolved per call instead of being stored, so the provider controls which
    // Context each object gets.
    return newInstance(contextProvider.get());
  }

  public static LoginLocalDataSource_Factory create(Provider<Context> contextProvider) {
    return new LoginLocalDataSource_Factory(contextProvider);
  }

  public static LoginLocalDataSource newInstance(Context context) {
    return new LoginLocalDataSource(context);
  }
}
