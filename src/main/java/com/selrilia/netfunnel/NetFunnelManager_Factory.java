/*
 * Creates NetFunnelManager objects that need a Context. create() wraps the Context provider in a
 * new factory, and each get() resolves a Context and passes it to newInstance, which calls the
 * constructor.
 */
package com.selrilia.netfunnel;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetFunnelManager_Factory implements Factory<NetFunnelManager> {
  private final Provider<Context> contextProvider;

  public NetFunnelManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NetFunnelManager get() {
    // A new manager is built on every call. Any sharing of one instance has to be arranged by
    // whoever holds this factory.
    return newInstance(contextProvider.get());
  }

  public static NetFunnelManager_Factory create(Provider<Context> contextProvider) {
    return new NetFunnelManager_Factory(contextProvider);
  }

  public static NetFunnelManager newInstance(Context context) {
    return new NetFunnelManager(context);
  }
}
