/*
 * Creates ReductionSignManager objects from a Context. The factory from create() keeps the Context
 * provider, and each get() resolves a Context from it and passes that value to newInstance, which
 * calls the constructor.
 */
package com.selrilia.supersol.data.rsign;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReductionSignManager_Factory implements Factory<ReductionSignManager> {
  private final Provider<Context> contextProvider;

  public ReductionSignManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ReductionSignManager get() {
    return newInstance(contextProvider.get());
  }

  public static ReductionSignManager_Factory create(Provider<Context> contextProvider) {
    return new ReductionSignManager_Factory(contextProvider);
  }

  /**
   * Can be called on its own by code that already holds a Context, bypassing the provider.
   */
  public static ReductionSignManager newInstance(Context context) {
    return new ReductionSignManager(context);
  }
}
