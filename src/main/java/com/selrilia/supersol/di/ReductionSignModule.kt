package com.selrilia.supersol.di

import com.selrilia.data.repository.ReductionSignRepositoryImpl
import com.selrilia.domain.repository.ReductionSignRepository
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/** Listed by unnamed.SuperSolComponents; binds ReductionSignRepository. */
@Module
@InstallIn(SingletonComponent::class)
abstract class ReductionSignModule {
    @Binds
    abstract fun bindReductionSignRepository(reductionSignRepositoryImpl: ReductionSignRepositoryImpl): ReductionSignRepository
}
