package com.selrilia.data.repository;

import com.selrilia.data.local.MainPopupLocalDataStore;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory for MainPopupRepositoryImpl; its only dependency is the local popup data store.
 */
public final class MainPopupRepositoryImpl_Factory implements Factory<MainPopupRepositoryImpl> {
  private final Provider<MainPopupLocalDataStore> mainPopupLocalDataStoreProvider;

  public MainPopupRepositoryImpl_Factory(
      Provider<MainPopupLocalDataStore> mainPopupLocalDataStoreProvider) {
    this.mainPopupLocalDataStoreProvider = mainPopupLocalDataStoreProvider;
  }

  /**
   * Resolves the data store provider and builds a new repository on every call; no instance is
   * kept here.
   */
  @Override
  public MainPopupRepositoryImpl get() {
    return newInstance(mainPopupLocalDataStoreProvider.get());
  }

  public static MainPopupRepositoryImpl_Factory create(
      Provider<MainPopupLocalDataStore> mainPopupLocalDataStoreProvider) {
    return new MainPopupRepositoryImpl_Factory(mainPopupLocalDataStoreProvider);
  }

  public static MainPopupRepositoryImpl newInstance(
      MainPopupLocalDataStore mainPopupLocalDataStore) {
    return new MainPopupRepositoryImpl(mainPopupLocalDataStore);
  }
}
