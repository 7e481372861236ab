package com.selrilia.supersol.di

import com.selrilia.data.remote.api.SecurityMediaApi
import com.selrilia.data.remote.api.impl.SecurityMediaApiSPlusImpl
import com.selrilia.data.repository.VerifySecurityMediaRepositoryImpl
import com.selrilia.domain.repository.VerifySecurityMediaRepository
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/** Listed by unnamed.SuperSolComponents; binds SecurityMediaApi, VerifySecurityMediaRepository. */
@Module
@InstallIn(SingletonComponent::class)
abstract class SecurityMediaModule {
    @Binds
    internal abstract fun bindSecurityMediaApi(securityMediaApiSPlusImpl: SecurityMediaApiSPlusImpl): SecurityMediaApi

    @Binds
    abstract fun bindVerifySecurityMediaRepository(verifySecurityMediaRepositoryImpl: VerifySecurityMediaRepositoryImpl): VerifySecurityMediaRepository
}
