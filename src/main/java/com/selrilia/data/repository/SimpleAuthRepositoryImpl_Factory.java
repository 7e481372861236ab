package com.selrilia.data.repository;

import com.selrilia.data.local.AlimiCompatDataSource;
import com.selrilia.data.local.simpleauth.SimpleAuthManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies SimpleAuthRepositoryImpl through Dagger's Factory interface. Two Providers are stored
 * at construction; each get() takes a SimpleAuthManager and an AlimiCompatDataSource from them and
 * newInstance builds a new repository from the pair.
 */
public final class SimpleAuthRepositoryImpl_Factory implements Factory<SimpleAuthRepositoryImpl> {
  private final Provider<SimpleAuthManager> simpleAuthManagerProvider;

  private final Provider<AlimiCompatDataSource> alimiCompatDataSourceProvider;

  public SimpleAuthRepositoryImpl_Factory(
      Provider<SimpleAuthManager> simpleAuthManagerProvider,
      Provider<AlimiCompatDataSource> alimiCompatDataSourceProvider) {
    this.simpleAuthManagerProvider = simpleAuthManagerProvider;
    this.alimiCompatDataSourceProvider = alimiCompatDataSourceProvider;
  }

  @Override
  public SimpleAuthRepositoryImpl get() {
    // The manager's provider is called before the data source's, following Java's left-to-right
    // argument evaluation.
    return newInstance(simpleAuthManagerProvider.get(), alimiCompatDataSourceProvider.get());
  }

  public static SimpleAuthRepositoryImpl_Factory create(
      Provider<SimpleAuthManager> simpleAuthManagerProvider,
      Provider<AlimiCompatDataSource> alimiCompatDataSourceProvider) {
    return new SimpleAuthRepositoryImpl_Factory(simpleAuthManagerProvider, alimiCompatDataSourceProvider);
  }

  /**
   * The manager must come first and the compat data source second, matching the repository
   * constructor.
   */
  public static SimpleAuthRepositoryImpl newInstance(SimpleAuthManager simpleAuthManager,
      AlimiCompatDataSource alimiCompatDataSource) {
    return new SimpleAuthRepositoryImpl(simpleAuthManager, alimiCompatDataSource);
  }
}
