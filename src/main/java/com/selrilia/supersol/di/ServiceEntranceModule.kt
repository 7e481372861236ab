package com.selrilia.supersol.di

import com.selrilia.data.repository.ServiceEntranceRepositoryImpl
import com.selrilia.domain.repository.ServiceEntranceRepository
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/** Listed by unnamed.SuperSolComponents; binds ServiceEntranceRepository. */
@Module
@InstallIn(SingletonComponent::class)
abstract class ServiceEntranceModule {
    @Binds
    abstract fun bindServiceEntranceRepository(serviceEntranceRepositoryImpl: ServiceEntranceRepositoryImpl): ServiceEntranceRepository
}
