/*
 * Supplies IntroLocalDataSource objects for injection. No dependencies are needed, so a single
 * lazily created factory is shared by all callers.
 */
package com.selrilia.data.local;

import dagger.internal.Factory;

public final class IntroLocalDataSource_Factory implements Factory<IntroLocalDataSource> {
  @Override
  public IntroLocalDataSource get() {
    // Builds a new object on every call.
    return newInstance();
  }

  public static IntroLocalDataSource_Factory create() {
    // The holder class defers creating the shared factory until first use.
    return InstanceHolder.INSTANCE;
  }

  public static IntroLocalDataSource newInstance() {
    return new IntroLocalDataSource();
  }

  private static final class InstanceHolder {
    private static final IntroLocalDataSource_Factory INSTANCE = new IntroLocalDataSource_Factory();
  }
}
