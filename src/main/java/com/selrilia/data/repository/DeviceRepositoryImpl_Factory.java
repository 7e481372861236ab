/*
 * Assembles DeviceRepositoryImpl for Dagger from seven collaborators: DeviceIdLocalDataSource,
 * AlimiDeviceIdLocalDataSource, TelephonyDataSource, KeyguardDataSource, SoundLoader, SoundManager
 * and DeviceUserTypeRepository. create and the constructor only store one provider per
 * collaborator; get resolves all seven when a repository is requested and hands them to
 * newInstance, which calls the repository constructor with the arguments in the same order. No
 * repository is cached, so every get call returns a new object.
 */
package com.selrilia.data.repository;

import com.selrilia.data.local.AlimiDeviceIdLocalDataSource;
import com.selrilia.data.local.DeviceIdLocalDataSource;
import com.selrilia.data.local.sound.SoundLoader;
import com.selrilia.data.system.KeyguardDataSource;
import com.selrilia.data.system.TelephonyDataSource;
import com.selrilia.data.system.sound.SoundManager;
import com.selrilia.domain.repository.DeviceUserTypeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceRepositoryImpl_Factory implements Factory<DeviceRepositoryImpl> {
  private final Provider<DeviceIdLocalDataSource> deviceIdLocalDataSourceProvider;

  private final Provider<AlimiDeviceIdLocalDataSource> alimiDeviceIdLocalDataSourceProvider;

  private final Provider<TelephonyDataSource> telephonyDataSourceProvider;

  private final Provider<KeyguardDataSource> keyguardDataSourceProvider;

  private final Provider<SoundLoader> soundLoaderProvider;

  /**
   * Supplies the SoundManager, which reaches newInstance and the repository constructor as the
   * sixth argument, soundPlayer.
   */
  private final Provider<SoundManager> soundPlayerProvider;

  private final Provider<DeviceUserTypeRepository> deviceUserTypeRepositoryProvider;

  /**
   * Nothing is resolved here; each provider is read only inside get, so building the factory does
   * not create any data source, sound object or DeviceUserTypeRepository.
   */
  public DeviceRepositoryImpl_Factory(
      Provider<DeviceIdLocalDataSource> deviceIdLocalDataSourceProvider,
      Provider<AlimiDeviceIdLocalDataSource> alimiDeviceIdLocalDataSourceProvider,
      Provider<TelephonyDataSource> telephonyDataSourceProvider,
      Provider<KeyguardDataSource> keyguardDataSourceProvider,
      Provider<SoundLoader> soundLoaderProvider, Provider<SoundManager> soundPlayerProvider,
      Provider<DeviceUserTypeRepository> deviceUserTypeRepositoryProvider) {
    this.deviceIdLocalDataSourceProvider = deviceIdLocalDataSourceProvider;
    this.alimiDeviceIdLocalDataSourceProvider = alimiDeviceIdLocalDataSourceProvider;
    this.telephonyDataSourceProvider = telephonyDataSourceProvider;
    this.keyguardDataSourceProvider = keyguardDataSourceProvider;
    this.soundLoaderProvider = soundLoaderProvider;
    this.soundPlayerProvider = soundPlayerProvider;
    this.deviceUserTypeRepositoryProvider = deviceUserTypeRepositoryProvider;
  }

  @Override
  public DeviceRepositoryImpl get() {
    // Arguments are evaluated left to right, so the seven providers are called in declaration
    // order, from the device ID source to the DeviceUserTypeRepository; if one throws, the later
    // ones are not called and no repository is built.
    return newInstance(deviceIdLocalDataSourceProvider.get(), alimiDeviceIdLocalDataSourceProvider.get(), telephonyDataSourceProvider.get(), keyguardDataSourceProvider.get(), soundLoaderProvider.get(), soundPlayerProvider.get(), deviceUserTypeRepositoryProvider.get());
  }

  public static DeviceRepositoryImpl_Factory create(
      Provider<DeviceIdLocalDataSource> deviceIdLocalDataSourceProvider,
      Provider<AlimiDeviceIdLocalDataSource> alimiDeviceIdLocalDataSourceProvider,
      Provider<TelephonyDataSource> telephonyDataSourceProvider,
      Provider<KeyguardDataSource> keyguardDataSourceProvider,
      Provider<SoundLoader> soundLoaderProvider, Provider<SoundManager> soundPlayerProvider,
      Provider<DeviceUserTypeRepository> deviceUserTypeRepositoryProvider) {
    return new DeviceRepositoryImpl_Factory(deviceIdLocalDataSourceProvider, alimiDeviceIdLocalDataSourceProvider, telephonyDataSourceProvider, keyguardDataSourceProvider, soundLoaderProvider, soundPlayerProvider, deviceUserTypeRepositoryProvider);
  }

  /**
   * Shares the constructor's parameter order; callers holding all seven collaborators can build a
   * repository here without any provider.
   */
  public static DeviceRepositoryImpl newInstance(
      DeviceIdLocalDataSource deviceIdLocalDataSource,
      AlimiDeviceIdLocalDataSource alimiDeviceIdLocalDataSource,
      TelephonyDataSource telephonyDataSource, KeyguardDataSource keyguardDataSource,
      SoundLoader soundLoader, SoundManager soundPlayer,
      DeviceUserTypeRepository deviceUserTypeRepository) {
    return new DeviceRepositoryImpl(deviceIdLocalDataSource, alimiDeviceIdLocalDataSource, telephonyDataSource, keyguardDataSource, soundLoader, soundPlayer, deviceUserTypeRepository);
  }
}
