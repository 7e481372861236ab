package com.selrilia.supersol.di

import com.selrilia.data.remote.api.PushApi
import com.selrilia.data.remote.api.PushOpenApi
import com.selrilia.data.remote.api.impl.PushApiSPlusImpl
import com.selrilia.data.remote.api.impl.PushOpenApiSPlusImpl
import com.selrilia.data.repository.PushRepositoryImpl
import com.selrilia.domain.repository.PushRepository
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/** Listed by unnamed.SuperSolComponents; binds PushApi, PushOpenApi, PushRepository. */
@Module
@InstallIn(SingletonComponent::class)
abstract class PushModule {
    @Binds
    internal abstract fun bindPushApi(pushApiSPlusImpl: PushApiSPlusImpl): PushApi

    @Binds
    abstract fun bindPushOpenApi(pushOpenApiSPlusImpl: PushOpenApiSPlusImpl): PushOpenApi

    @Binds
    abstract fun bindPushRepository(pushRepositoryImpl: PushRepositoryImpl): PushRepository
}
