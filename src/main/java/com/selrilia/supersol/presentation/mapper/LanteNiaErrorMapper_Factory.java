/*
 * Builds LanteNiaErrorMapper objects for Dagger. create wraps a Context provider, and each get
 * asks that provider for a Context and passes it to newInstance. Nothing is cached, so every get
 * returns a new mapper.
 */
package com.selrilia.supersol.presentation.mapper;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LanteNiaErrorMapper_Factory implements Factory<LanteNiaErrorMapper> {
  private final Provider<Context> contextProvider;

  public LanteNiaErrorMapper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LanteNiaErrorMapper get() {
    // Whether the Context is the same on each call depends only on the provider.
    return newInstance(contextProvider.get());
  }

  public static LanteNiaErrorMapper_Factory create(Provider<Context> contextProvider) {
    return new LanteNiaErrorMapper_Factory(contextProvider);
  }

  public static LanteNiaErrorMapper newInstance(Context context) {
    return new LanteNiaErrorMapper(context);
  }
}
