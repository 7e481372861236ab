/*
 * Supplies ServiceEntranceRepositoryImpl through Dagger's Factory interface. Each get() asks the
 * stored Provider for a NetFunnelManager and passes it to newInstance, which constructs a new
 * repository around it.
 */
package com.selrilia.data.repository;

import com.selrilia.netfunnel.NetFunnelManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServiceEntranceRepositoryImpl_Factory implements Factory<ServiceEntranceRepositoryImpl> {
  private final Provider<NetFunnelManager> managerProvider;

  public ServiceEntranceRepositoryImpl_Factory(Provider<NetFunnelManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public ServiceEntranceRepositoryImpl get() {
    return newInstance(managerProvider.get());
  }

  public static ServiceEntranceRepositoryImpl_Factory create(
      Provider<NetFunnelManager> managerProvider) {
    return new ServiceEntranceRepositoryImpl_Factory(managerProvider);
  }

  /**
   * The static entry point and get() share this single construction path.
   */
  public static ServiceEntranceRepositoryImpl newInstance(NetFunnelManager manager) {
    return new ServiceEntranceRepositoryImpl(manager);
  }
}
