/*
 * Builds BarcodeRepositoryImpl objects for Dagger around the BarcodeDataSource that its provider
 * returns.
 */
package com.selrilia.data.repository;

import com.selrilia.data.system.BarcodeDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BarcodeRepositoryImpl_Factory implements Factory<BarcodeRepositoryImpl> {
  private final Provider<BarcodeDataSource> barcodeDataSourceProvider;

  public BarcodeRepositoryImpl_Factory(
      Provider<BarcodeDataSource> barcodeDataSourceProvider) {
    this.barcodeDataSourceProvider = barcodeDataSourceProvider;
  }

  @Override
  public BarcodeRepositoryImpl get() {
    // Resolution waits until this call, so the BarcodeDataSource provider is consulted once per
    // request rather than when the factory is made.
    return newInstance(barcodeDataSourceProvider.get());
  }

  public static BarcodeRepositoryImpl_Factory create(
      Provider<BarcodeDataSource> barcodeDataSourceProvider) {
    return new BarcodeRepositoryImpl_Factory(barcodeDataSourceProvider);
  }

  /**
   * Lets code that already has a BarcodeDataSource skip the provider entirely.
   */
  public static BarcodeRepositoryImpl newInstance(BarcodeDataSource barcodeDataSource) {
    return new BarcodeRepositoryImpl(barcodeDataSource);
  }
}
