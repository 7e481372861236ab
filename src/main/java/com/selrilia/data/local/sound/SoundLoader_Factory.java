/*
 * Creates a SoundLoader from an Android Context for Dagger; create wraps the Context provider, get
 * resolves it, and newInstance does the construction, so code already holding a Context can skip
 * the provider.
 */
package com.selrilia.data.local.sound;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SoundLoader_Factory implements Factory<SoundLoader> {
  private final Provider<Context> contextProvider;

  public SoundLoader_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SoundLoader get() {
    return newInstance(contextProvider.get());
  }

  public static SoundLoader_Factory create(Provider<Context> contextProvider) {
    return new SoundLoader_Factory(contextProvider);
  }

  public static SoundLoader newInstance(Context context) {
    return new SoundLoader(context);
  }
}
