/*
 * Builds MultiScrapRepositoryImpl from a single Context, which is taken from its provider on each
 * get().
 */
package com.selrilia.data.repository;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MultiScrapRepositoryImpl_Factory implements Factory<MultiScrapRepositoryImpl> {
  private final Provider<Context> contextProvider;

  public MultiScrapRepositoryImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MultiScrapRepositoryImpl get() {
    // The Context is requested on every call, so each repository receives whatever Context the
    // provider returns at that moment.
    return newInstance(contextProvider.get());
  }

  public static MultiScrapRepositoryImpl_Factory create(
      Provider<Context> contextProvider) {
    return new MultiScrapRepositoryImpl_Factory(contextProvider);
  }

  public static MultiScrapRepositoryImpl newInstance(Context context) {
    return new MultiScrapRepositoryImpl(context);
  }
}
