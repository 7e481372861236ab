package com.selrilia.supersol.di

import com.selrilia.data.repository.ShinhanCertRepositoryImpl
import com.selrilia.domain.repository.ShinhanCertRepository
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/** Listed by unnamed.SuperSolComponents; binds ShinhanCertRepository. */
@Module
@InstallIn(SingletonComponent::class)
abstract class ShinhanCertModule {
    @Binds
    abstract fun bindShinhanCertRepository(shinhanCertRepositoryImpl: ShinhanCertRepositoryImpl): ShinhanCertRepository
}
