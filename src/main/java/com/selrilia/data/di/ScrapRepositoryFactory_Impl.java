/*
 * Adapts a delegate factory into an ActivityScrapRepositoryFactory, so callers can build a
 * ScrapRepositoryImpl from an Activity they supply at runtime. The static create wraps one adapter
 * in an InstanceFactory, so every lookup of that provider returns that same adapter.
 */
package com.selrilia.data.di;

import android.app.Activity;

import com.selrilia.data.repository.ScrapRepositoryImpl;
import com.selrilia.data.repository.ScrapRepositoryImpl_Factory;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import unnamed.ActivityScrapRepositoryFactory;

public final class ScrapRepositoryFactory_Impl implements ActivityScrapRepositoryFactory {
  private final ScrapRepositoryImpl_Factory delegateFactory;

  /**
   * Package-private, so instances are made through the static create below.
   */
  ScrapRepositoryFactory_Impl(ScrapRepositoryImpl_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ScrapRepositoryImpl create(Activity activity) {
    // The Activity is forwarded as is; building the repository is left entirely to the delegate.
    return delegateFactory.get(activity);
  }

  public static Provider<ActivityScrapRepositoryFactory> create(
      ScrapRepositoryImpl_Factory delegateFactory) {
    return InstanceFactory.create(new ScrapRepositoryFactory_Impl(delegateFactory));
  }
}
