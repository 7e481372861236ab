package com.selrilia.supersol.di

import com.selrilia.data.remote.SAuthRemoteDataSource
import com.selrilia.data.remote.SuperSolSAuthRemoteDataSource
import com.selrilia.data.remote.api.SAuthApi
import com.selrilia.data.remote.api.impl.SAuthApiSPlusImpl
import com.selrilia.data.repository.SAuthRepositoryImpl
import com.selrilia.domain.repository.SAuthRepository
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import unnamed.AuthDataSource
import unnamed.DeviceInfoRepositoryImpl

/** Listed by unnamed.SuperSolComponents; binds AuthDataSource, SAuthApi, SAuthRemoteDataSource, SAuthRepository. */
@Module
@InstallIn(SingletonComponent::class)
abstract class SAuthModule {
    @Binds
    internal abstract fun bindSAuthApi(sAuthApiSPlusImpl: SAuthApiSPlusImpl): SAuthApi

    @Binds
    abstract fun bindSAuthRemoteDataSource(superSolSAuthRemoteDataSource: SuperSolSAuthRemoteDataSource): SAuthRemoteDataSource

    @Binds
    abstract fun bindSAuthRepository(sAuthRepositoryImpl: SAuthRepositoryImpl): SAuthRepository

    @Binds
    abstract fun bindAuthDataSource(deviceInfoRepositoryImpl: DeviceInfoRepositoryImpl): AuthDataSource
}
