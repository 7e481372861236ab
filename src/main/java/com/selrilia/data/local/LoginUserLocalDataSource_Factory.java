/*
 * Supplies LoginUserLocalDataSource objects for injection. Having no constructor arguments, it
 * uses one shared factory that is created lazily.
 */
package com.selrilia.data.local;

import dagger.internal.Factory;

public final class LoginUserLocalDataSource_Factory implements Factory<LoginUserLocalDataSource> {
  @Override
  public LoginUserLocalDataSource get() {
    // Each call returns a new object, even though the factory itself is shared.
    return newInstance();
  }

  public static LoginUserLocalDataSource_Factory create() {
    // The holder idiom creates the factory on first access without locking.
    return InstanceHolder.INSTANCE;
  }

  public static LoginUserLocalDataSource newInstance() {
    return new LoginUserLocalDataSource();
  }

  private static final class InstanceHolder {
    private static final LoginUserLocalDataSource_Factory INSTANCE = new LoginUserLocalDataSource_Factory();
  }
}
