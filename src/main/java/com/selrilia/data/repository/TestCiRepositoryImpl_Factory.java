package com.selrilia.data.repository;

import android.content.Context;

import com.selrilia.data.remote.TestCiRemoteDataSource;

import unnamed.TestCiRepositoryImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies TestCiRepositoryImpl, imported from package unnamed, through Dagger's Factory
 * interface. Two Providers are kept, one for an Android Context and one for a
 * TestCiRemoteDataSource; get() reads both and newInstance passes them to a new repository.
 */
public final class TestCiRepositoryImpl_Factory implements Factory<TestCiRepositoryImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<TestCiRemoteDataSource> remoteDataSourceProvider;

  public TestCiRepositoryImpl_Factory(Provider<Context> contextProvider,
      Provider<TestCiRemoteDataSource> remoteDataSourceProvider) {
    this.contextProvider = contextProvider;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  @Override
  public TestCiRepositoryImpl get() {
    // The Context provider is called before the remote source's, and a new repository results from
    // every call.
    return newInstance(contextProvider.get(), remoteDataSourceProvider.get());
  }

  public static TestCiRepositoryImpl_Factory create(Provider<Context> contextProvider,
      Provider<TestCiRemoteDataSource> remoteDataSourceProvider) {
    return new TestCiRepositoryImpl_Factory(contextProvider, remoteDataSourceProvider);
  }

  /**
   * Context comes first, matching the repository constructor's parameter order.
   */
  public static TestCiRepositoryImpl newInstance(Context context,
      TestCiRemoteDataSource remoteDataSource) {
    return new TestCiRepositoryImpl(context, remoteDataSource);
  }
}
