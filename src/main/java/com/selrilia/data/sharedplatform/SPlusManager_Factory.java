/*
 * Creates SPlusManager objects that need a Context. A factory made by create() keeps the Context
 * provider, and each get() asks that provider for a Context and passes it to newInstance, which
 * calls the constructor.
 */
package com.selrilia.data.sharedplatform;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SPlusManager_Factory implements Factory<SPlusManager> {
  private final Provider<Context> contextProvider;

  public SPlusManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SPlusManager get() {
    // No manager is cached here, so two get() calls give two separate SPlusManager objects.
    return newInstance(contextProvider.get());
  }

  public static SPlusManager_Factory create(Provider<Context> contextProvider) {
    return new SPlusManager_Factory(contextProvider);
  }

  public static SPlusManager newInstance(Context context) {
    return new SPlusManager(context);
  }
}
