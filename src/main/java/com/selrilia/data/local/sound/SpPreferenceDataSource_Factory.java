/*
 * Provides SpPreferenceDataSource instances to Dagger, building each one from the Context its
 * provider yields.
 */
package com.selrilia.data.local.sound;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SpPreferenceDataSource_Factory implements Factory<SpPreferenceDataSource> {
  private final Provider<Context> contextProvider;

  public SpPreferenceDataSource_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SpPreferenceDataSource get() {
    return newInstance(contextProvider.get());
  }

  public static SpPreferenceDataSource_Factory create(Provider<Context> contextProvider) {
    return new SpPreferenceDataSource_Factory(contextProvider);
  }

  /**
   * Static entry point that skips the provider, for callers that already hold a Context; get
   * delegates here so both paths construct the object the same way.
   */
  public static SpPreferenceDataSource newInstance(Context context) {
    return new SpPreferenceDataSource(context);
  }
}
