/*
 * Each invoke creates a new RepositoryImpl backed by Module.remoteDataSource.
 */
package com.selrilia.shared_platform.di

import com.selrilia.shared_platform.data.repository.RepositoryImpl

internal object RepositoryProvider: () -> RepositoryImpl {
    override fun invoke() = RepositoryImpl(Module.remoteDataSource)
}
