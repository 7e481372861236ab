package com.selrilia.supersol.di

import com.selrilia.data.remote.api.ServerDateTimeApi
import com.selrilia.data.remote.api.impl.ServerDateTimeApiImpl
import com.selrilia.data.repository.ServerDateTimeRepositoryImpl
import com.selrilia.domain.repository.ServerDateTimeRepository
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/** Listed by unnamed.SuperSolComponents; binds ServerDateTimeApi, ServerDateTimeRepository. */
@Module
@InstallIn(SingletonComponent::class)
abstract class ServerDateModule {
    @Binds
    abstract fun bindServerDateTimeApi(serverDateTimeApiImpl: ServerDateTimeApiImpl): ServerDateTimeApi

    @Binds
    abstract fun bindServerDateTimeRepository(serverDateTimeRepositoryImpl: ServerDateTimeRepositoryImpl): ServerDateTimeRepository
}
