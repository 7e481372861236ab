/*
 * Creates KeyguardDataSource objects that need a Context. create() stores the Context provider in
 * a new factory, and each get() asks that provider for a Context and hands it to newInstance.
 */
package com.selrilia.data.system;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class KeyguardDataSource_Factory implements Factory<KeyguardDataSource> {
  private final Provider<Context> contextProvider;

  public KeyguardDataSource_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public KeyguardDataSource get() {
    return newInstance(contextProvider.get());
  }

  public static KeyguardDataSource_Factory create(Provider<Context> contextProvider) {
    return new KeyguardDataSource_Factory(contextProvider);
  }

  /**
   * Calls the constructor directly, so a caller that already has a Context can skip the provider.
   */
  public static KeyguardDataSource newInstance(Context context) {
    return new KeyguardDataSource(context);
  }
}
