/*
 * Builds a fresh RemoteDataSourceImpl on each invoke from Module's five service clients, including
 * both no-retry variants.
 */
package com.selrilia.shared_platform.di

import com.selrilia.shared_platform.data.dataSource.remote.RemoteDataSourceImpl

internal object RemoteDataSourceProvider: () -> RemoteDataSourceImpl {
    override fun invoke() =
        RemoteDataSourceImpl(Module.serviceContents, Module.serviceBXMNewApp, Module.serviceBXMPlus, Module.serviceBXMNewAppNoRetry, Module.serviceBXMPlusNoRetry)
}
