package com.selrilia.supersol.di

import com.selrilia.data.remote.api.SPlusApi
import com.selrilia.data.remote.api.impl.SPlusApiSPlusImpl
import com.selrilia.data.repository.SPlusCryptoRepositoryImpl
import com.selrilia.data.repository.SPlusRepositoryImpl
import com.selrilia.domain.repository.SPlusCryptoRepository
import com.selrilia.domain.repository.SPlusRepository
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/** Listed by unnamed.SuperSolComponents; binds SPlusApi, SPlusCryptoRepository, SPlusRepository. */
@Module
@InstallIn(SingletonComponent::class)
abstract class SPlusModule {
    @Binds
    abstract fun bindSPlusApi(sPlusApiSPlusImpl: SPlusApiSPlusImpl): SPlusApi

    @Binds
    abstract fun bindSPlusRepository(sPlusRepositoryImpl: SPlusRepositoryImpl): SPlusRepository

    @Binds
    abstract fun bindSPlusCryptoRepository(sPlusCryptoRepositoryImpl: SPlusCryptoRepositoryImpl): SPlusCryptoRepository
}
