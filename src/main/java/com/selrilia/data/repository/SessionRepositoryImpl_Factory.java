/*
 * Supplies SessionRepositoryImpl through Dagger's Factory interface from three stored Providers:
 * intro local data, login-user local data and a DeviceUserRepository. Nothing is resolved until
 * get(), which pulls one value from each provider and passes all three to newInstance, which
 * builds a new repository per call.
 */
package com.selrilia.data.repository;

import com.selrilia.data.local.IntroLocalDataSource;
import com.selrilia.data.local.LoginUserLocalDataSource;
import com.selrilia.domain.repository.DeviceUserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SessionRepositoryImpl_Factory implements Factory<SessionRepositoryImpl> {
  private final Provider<IntroLocalDataSource> introLocalDataSourceProvider;

  private final Provider<LoginUserLocalDataSource> loginUserLocalDataSourceProvider;

  private final Provider<DeviceUserRepository> deviceUserRepositoryProvider;

  public SessionRepositoryImpl_Factory(
      Provider<IntroLocalDataSource> introLocalDataSourceProvider,
      Provider<LoginUserLocalDataSource> loginUserLocalDataSourceProvider,
      Provider<DeviceUserRepository> deviceUserRepositoryProvider) {
    this.introLocalDataSourceProvider = introLocalDataSourceProvider;
    this.loginUserLocalDataSourceProvider = loginUserLocalDataSourceProvider;
    this.deviceUserRepositoryProvider = deviceUserRepositoryProvider;
  }

  @Override
  public SessionRepositoryImpl get() {
    // Java evaluates these arguments left to right, so the providers are queried in
    // constructor-parameter order; if any one throws, the later ones are not called and no
    // repository is built.
    return newInstance(introLocalDataSourceProvider.get(), loginUserLocalDataSourceProvider.get(), deviceUserRepositoryProvider.get());
  }

  public static SessionRepositoryImpl_Factory create(
      Provider<IntroLocalDataSource> introLocalDataSourceProvider,
      Provider<LoginUserLocalDataSource> loginUserLocalDataSourceProvider,
      Provider<DeviceUserRepository> deviceUserRepositoryProvider) {
    return new SessionRepositoryImpl_Factory(introLocalDataSourceProvider, loginUserLocalDataSourceProvider, deviceUserRepositoryProvider);
  }

  /**
   * The parameter order here must match SessionRepositoryImpl's constructor and the order get()
   * and create pass values in.
   */
  public static SessionRepositoryImpl newInstance(IntroLocalDataSource introLocalDataSource,
      LoginUserLocalDataSource loginUserLocalDataSource,
      DeviceUserRepository deviceUserRepository) {
    return new SessionRepositoryImpl(introLocalDataSource, loginUserLocalDataSource, deviceUserRepository);
  }
}
