/*
 * Creates AppLinkRepositoryImpl for Dagger, feeding it the CommonRepository obtained from the
 * stored provider.
 */
package com.selrilia.data.repository;

import com.selrilia.domain.repository.CommonRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppLinkRepositoryImpl_Factory implements Factory<AppLinkRepositoryImpl> {
  private final Provider<CommonRepository> commonRepositoryProvider;

  public AppLinkRepositoryImpl_Factory(Provider<CommonRepository> commonRepositoryProvider) {
    this.commonRepositoryProvider = commonRepositoryProvider;
  }

  @Override
  public AppLinkRepositoryImpl get() {
    // The CommonRepository is requested anew on every call, and a new AppLinkRepositoryImpl is
    // returned each time; this factory keeps no instance of its own.
    return newInstance(commonRepositoryProvider.get());
  }

  public static AppLinkRepositoryImpl_Factory create(
      Provider<CommonRepository> commonRepositoryProvider) {
    return new AppLinkRepositoryImpl_Factory(commonRepositoryProvider);
  }

  public static AppLinkRepositoryImpl newInstance(CommonRepository commonRepository) {
    return new AppLinkRepositoryImpl(commonRepository);
  }
}
