package com.selrilia.data.repository;

import com.selrilia.data.security.TelsaRixManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory for SecurityRepositoryImpl. The TelsaRixManager is fetched from its provider on each
 * get(), and each call builds a new repository around it.
 */
public final class SecurityRepositoryImpl_Factory implements Factory<SecurityRepositoryImpl> {
  private final Provider<TelsaRixManager> telsaRixManagerProvider;

  public SecurityRepositoryImpl_Factory(Provider<TelsaRixManager> telsaRixManagerProvider) {
    this.telsaRixManagerProvider = telsaRixManagerProvider;
  }

  @Override
  public SecurityRepositoryImpl get() {
    return newInstance(telsaRixManagerProvider.get());
  }

  public static SecurityRepositoryImpl_Factory create(
      Provider<TelsaRixManager> telsaRixManagerProvider) {
    return new SecurityRepositoryImpl_Factory(telsaRixManagerProvider);
  }

  public static SecurityRepositoryImpl newInstance(TelsaRixManager telsaRixManager) {
    return new SecurityRepositoryImpl(telsaRixManager);
  }
}
