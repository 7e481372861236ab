package com.selrilia.supersol.di

import com.selrilia.data.repository.LanteNiaRepositoryImpl
import com.selrilia.domain.repository.LanteNiaRepository
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/** Listed by unnamed.SuperSolComponents; binds LanteNiaRepository. */
@Module
@InstallIn(SingletonComponent::class)
abstract class LanteNiaModule {
    @Binds
    abstract fun bindLanteNiaRepository(lanteNiaRepositoryImpl: LanteNiaRepositoryImpl): LanteNiaRepository
}
