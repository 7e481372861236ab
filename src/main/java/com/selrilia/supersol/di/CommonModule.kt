package com.selrilia.supersol.di

import com.selrilia.data.repository.CommonRepositoryImpl
import com.selrilia.data.repository.DataStoreRepositoryImpl
import com.selrilia.data.repository.SpPreferenceRepositoryImpl
import com.selrilia.domain.repository.CommonRepository
import com.selrilia.domain.repository.DataStoreRepository
import com.selrilia.domain.repository.SpPreferenceRepository
import com.selrilia.domain.repository.SystemErrorInfoRepository
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import unnamed.SystemErrorInfoRepositoryImpl

/** Listed by unnamed.SuperSolComponents; binds CommonRepository, DataStoreRepository, SpPreferenceRepository, SystemErrorInfoRepository. */
@Module
@InstallIn(SingletonComponent::class)
abstract class CommonModule {
    @Binds
    abstract fun bindCommonRepository(commonRepositoryImpl: CommonRepositoryImpl): CommonRepository

    @Binds
    abstract fun bindSystemErrorInfoRepository(systemErrorInfoRepositoryImpl: SystemErrorInfoRepositoryImpl): SystemErrorInfoRepository

    @Binds
    abstract fun bindDataStoreRepository(dataStoreRepositoryImpl: DataStoreRepositoryImpl): DataStoreRepository

    @Binds
    abstract fun bindSpPreferenceRepository(spPreferenceRepositoryImpl: SpPreferenceRepositoryImpl): SpPreferenceRepository
}
