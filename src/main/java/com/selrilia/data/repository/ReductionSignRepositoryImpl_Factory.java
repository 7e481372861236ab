/*
 * Builds ReductionSignRepositoryImpl from a ReductionSignManager, imported from the supersol
 * package, and the local login user source. get() resolves both providers, manager first, and
 * newInstance passes them to the constructor.
 */
package com.selrilia.data.repository;

import com.selrilia.data.local.LoginUserLocalDataSource;
import com.selrilia.supersol.data.rsign.ReductionSignManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReductionSignRepositoryImpl_Factory implements Factory<ReductionSignRepositoryImpl> {
  /**
   * The manager is the only dependency of this factory taken from outside com.selrilia.data.
   */
  private final Provider<ReductionSignManager> managerProvider;

  private final Provider<LoginUserLocalDataSource> loginUserLocalDataSourceProvider;

  public ReductionSignRepositoryImpl_Factory(Provider<ReductionSignManager> managerProvider,
      Provider<LoginUserLocalDataSource> loginUserLocalDataSourceProvider) {
    this.managerProvider = managerProvider;
    this.loginUserLocalDataSourceProvider = loginUserLocalDataSourceProvider;
  }

  @Override
  public ReductionSignRepositoryImpl get() {
    // Returns a new repository on every call and keeps no reference to it.
    return newInstance(managerProvider.get(), loginUserLocalDataSourceProvider.get());
  }

  public static ReductionSignRepositoryImpl_Factory create(
      Provider<ReductionSignManager> managerProvider,
      Provider<LoginUserLocalDataSource> loginUserLocalDataSourceProvider) {
    return new ReductionSignRepositoryImpl_Factory(managerProvider, loginUserLocalDataSourceProvider);
  }

  public static ReductionSignRepositoryImpl newInstance(ReductionSignManager manager,
      LoginUserLocalDataSource loginUserLocalDataSource) {
    return new ReductionSignRepositoryImpl(manager, loginUserLocalDataSource);
  }
}
