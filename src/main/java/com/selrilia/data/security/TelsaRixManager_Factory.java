/*
 * Builds TelsaRixManager objects from an application Context and a DeviceUserTypeRepository, each
 * held as a provider. create() wraps the two providers in a new factory. get() pulls one value
 * from each provider and passes them to newInstance, which calls the constructor directly. A
 * caller that already holds both values can call newInstance by itself.
 */
package com.selrilia.data.security;

import android.content.Context;

import com.selrilia.domain.repository.DeviceUserTypeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Every get() resolves both providers again, so each TelsaRixManager gets whatever Context and
 * repository the providers supply at that moment.
 */
public final class TelsaRixManager_Factory implements Factory<TelsaRixManager> {
  private final Provider<Context> applicationProvider;

  private final Provider<DeviceUserTypeRepository> deviceUserTypeRepositoryProvider;

  public TelsaRixManager_Factory(Provider<Context> applicationProvider,
      Provider<DeviceUserTypeRepository> deviceUserTypeRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.deviceUserTypeRepositoryProvider = deviceUserTypeRepositoryProvider;
  }

  @Override
  public TelsaRixManager get() {
    // The Context is requested before the repository, matching the constructor's argument order,
    // so an exception from the Context provider ends the call before the repository provider is
    // asked.
    return newInstance(applicationProvider.get(), deviceUserTypeRepositoryProvider.get());
  }

  public static TelsaRixManager_Factory create(Provider<Context> applicationProvider,
      Provider<DeviceUserTypeRepository> deviceUserTypeRepositoryProvider) {
    return new TelsaRixManager_Factory(applicationProvider, deviceUserTypeRepositoryProvider);
  }

  public static TelsaRixManager newInstance(Context application,
      DeviceUserTypeRepository deviceUserTypeRepository) {
    return new TelsaRixManager(application, deviceUserTypeRepository);
  }
}
