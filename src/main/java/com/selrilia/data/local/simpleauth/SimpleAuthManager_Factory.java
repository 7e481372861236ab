/*
 * Builds a SimpleAuthManager for Dagger from an Android Context: create stores the Context
 * provider, and each get call resolves that provider and passes the Context to newInstance, which
 * returns a new manager every time.
 */
package com.selrilia.data.local.simpleauth;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SimpleAuthManager_Factory implements Factory<SimpleAuthManager> {
  private final Provider<Context> contextProvider;

  public SimpleAuthManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SimpleAuthManager get() {
    return newInstance(contextProvider.get());
  }

  public static SimpleAuthManager_Factory create(Provider<Context> contextProvider) {
    return new SimpleAuthManager_Factory(contextProvider);
  }

  public static SimpleAuthManager newInstance(Context context) {
    return new SimpleAuthManager(context);
  }
}
