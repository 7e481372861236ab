package com.selrilia.supersol.di

import com.selrilia.data.remote.api.FDSApi
import com.selrilia.data.remote.api.impl.FDSApiImpl
import com.selrilia.data.repository.FDSRepositoryImpl
import com.selrilia.domain.repository.FDSRepository
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/** Listed by unnamed.SuperSolComponents; binds FDSApi, FDSRepository. */
@Module
@InstallIn(SingletonComponent::class)
abstract class FDSModule {
    @Binds
    abstract fun bindFDSApi(fDSApiImpl: FDSApiImpl): FDSApi

    @Binds
    abstract fun bindFDSRepository(fDSRepositoryImpl: FDSRepositoryImpl): FDSRepository
}
