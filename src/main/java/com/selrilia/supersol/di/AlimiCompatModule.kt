package com.selrilia.supersol.di

import com.selrilia.data.repository.AlimiCompatRepositoryImpl
import com.selrilia.domain.repository.AlimiCompatRepository
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/** Listed by unnamed.SuperSolComponents; binds AlimiCompatRepository. */
@Module
@InstallIn(SingletonComponent::class)
abstract class AlimiCompatModule {
    @Binds
    abstract fun bindAlimiCompatRepository(alimiCompatRepositoryImpl: AlimiCompatRepositoryImpl): AlimiCompatRepository
}
