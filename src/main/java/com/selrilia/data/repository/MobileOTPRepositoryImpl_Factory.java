/*
 * Builds MobileOTPRepositoryImpl from a Context, the device repository and the login repository.
 * get() resolves the three providers left to right and passes the instances to newInstance, which
 * calls the constructor. create() is a static equivalent of the constructor.
 */
package com.selrilia.data.repository;

import android.content.Context;

import com.selrilia.domain.repository.DeviceRepository;
import com.selrilia.domain.repository.LoginRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MobileOTPRepositoryImpl_Factory implements Factory<MobileOTPRepositoryImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<DeviceRepository> deviceRepositoryProvider;

  /**
   * This depends on the LoginRepository interface rather than on LoginRepositoryImpl, so the OTP
   * repository receives whatever the provider supplies for that interface.
   */
  private final Provider<LoginRepository> loginRepositoryProvider;

  public MobileOTPRepositoryImpl_Factory(Provider<Context> contextProvider,
      Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<LoginRepository> loginRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.deviceRepositoryProvider = deviceRepositoryProvider;
    this.loginRepositoryProvider = loginRepositoryProvider;
  }

  @Override
  public MobileOTPRepositoryImpl get() {
    // Builds a new repository on every call.
    return newInstance(contextProvider.get(), deviceRepositoryProvider.get(), loginRepositoryProvider.get());
  }

  public static MobileOTPRepositoryImpl_Factory create(Provider<Context> contextProvider,
      Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<LoginRepository> loginRepositoryProvider) {
    return new MobileOTPRepositoryImpl_Factory(contextProvider, deviceRepositoryProvider, loginRepositoryProvider);
  }

  public static MobileOTPRepositoryImpl newInstance(Context context,
      DeviceRepository deviceRepository, LoginRepository loginRepository) {
    return new MobileOTPRepositoryImpl(context, deviceRepository, loginRepository);
  }
}
