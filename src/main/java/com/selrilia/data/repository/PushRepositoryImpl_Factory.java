/*
 * Builds PushRepositoryImpl from four data sources, three from the remote package and one from the
 * local package, each held behind its own provider. The constructor and create() only store the
 * providers. get() resolves all four in one pass and passes them to newInstance, which calls the
 * repository constructor in the same order.
 */
package com.selrilia.data.repository;

import com.selrilia.data.local.UserLocalDataSource;
import com.selrilia.data.remote.EncryptDecryptDataSource;
import com.selrilia.data.remote.PushRemoteDataSource;
import com.selrilia.data.remote.PushTokenRemoteDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PushRepositoryImpl_Factory implements Factory<PushRepositoryImpl> {
  private final Provider<PushRemoteDataSource> pushRemoteDataSourceProvider;

  private final Provider<PushTokenRemoteDataSource> pushTokenRemoteDataSourceProvider;

  private final Provider<UserLocalDataSource> userLocalDataSourceProvider;

  /**
   * EncryptDecryptDataSource is imported from the remote package, like the two push sources.
   */
  private final Provider<EncryptDecryptDataSource> encryptDecryptDataSourceProvider;

  public PushRepositoryImpl_Factory(Provider<PushRemoteDataSource> pushRemoteDataSourceProvider,
      Provider<PushTokenRemoteDataSource> pushTokenRemoteDataSourceProvider,
      Provider<UserLocalDataSource> userLocalDataSourceProvider,
      Provider<EncryptDecryptDataSource> encryptDecryptDataSourceProvider) {
    this.pushRemoteDataSourceProvider = pushRemoteDataSourceProvider;
    this.pushTokenRemoteDataSourceProvider = pushTokenRemoteDataSourceProvider;
    this.userLocalDataSourceProvider = userLocalDataSourceProvider;
    this.encryptDecryptDataSourceProvider = encryptDecryptDataSourceProvider;
  }

  @Override
  public PushRepositoryImpl get() {
    // Arguments are evaluated left to right, so the push source is requested first and the
    // encrypt/decrypt source last. A provider that throws stops the call before later providers
    // run, and no repository is returned.
    return newInstance(pushRemoteDataSourceProvider.get(), pushTokenRemoteDataSourceProvider.get(), userLocalDataSourceProvider.get(), encryptDecryptDataSourceProvider.get());
  }

  public static PushRepositoryImpl_Factory create(
      Provider<PushRemoteDataSource> pushRemoteDataSourceProvider,
      Provider<PushTokenRemoteDataSource> pushTokenRemoteDataSourceProvider,
      Provider<UserLocalDataSource> userLocalDataSourceProvider,
      Provider<EncryptDecryptDataSource> encryptDecryptDataSourceProvider) {
    return new PushRepositoryImpl_Factory(pushRemoteDataSourceProvider, pushTokenRemoteDataSourceProvider, userLocalDataSourceProvider, encryptDecryptDataSourceProvider);
  }

  /**
   * The parameter order must match the constructor. Because the four types are distinct, a
   * reordering fails to compile.
   */
  public static PushRepositoryImpl newInstance(PushRemoteDataSource pushRemoteDataSource,
      PushTokenRemoteDataSource pushTokenRemoteDataSource,
      UserLocalDataSource userLocalDataSource, EncryptDecryptDataSource encryptDecryptDataSource) {
    return new PushRepositoryImpl(pushRemoteDataSource, pushTokenRemoteDataSource, userLocalDataSource, encryptDecryptDataSource);
  }
}
