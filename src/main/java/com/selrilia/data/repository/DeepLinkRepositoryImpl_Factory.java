/*
 * Creates DeepLinkRepositoryImpl for Dagger from the CommonRepository that its provider supplies.
 */
package com.selrilia.data.repository;

import com.selrilia.domain.repository.CommonRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeepLinkRepositoryImpl_Factory implements Factory<DeepLinkRepositoryImpl> {
  private final Provider<CommonRepository> commonRepositoryProvider;

  public DeepLinkRepositoryImpl_Factory(Provider<CommonRepository> commonRepositoryProvider) {
    this.commonRepositoryProvider = commonRepositoryProvider;
  }

  @Override
  public DeepLinkRepositoryImpl get() {
    // The CommonRepository is fetched only now, so it is resolved per request; no
    // DeepLinkRepositoryImpl is cached here and each call builds a new one.
    return newInstance(commonRepositoryProvider.get());
  }

  public static DeepLinkRepositoryImpl_Factory create(
      Provider<CommonRepository> commonRepositoryProvider) {
    return new DeepLinkRepositoryImpl_Factory(commonRepositoryProvider);
  }

  public static DeepLinkRepositoryImpl newInstance(CommonRepository commonRepository) {
    // Usable directly when a CommonRepository is already at hand.
    return new DeepLinkRepositoryImpl(commonRepository);
  }
}
