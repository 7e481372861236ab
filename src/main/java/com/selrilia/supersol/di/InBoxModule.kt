package com.selrilia.supersol.di

import com.selrilia.data.repository.InBoxRepositoryImpl
import com.selrilia.domain.repository.InBoxRepository
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

/** Listed by unnamed.SuperSolComponents; binds InBoxRepository. */
@Module
@InstallIn(ViewModelComponent::class)
abstract class InBoxModule {
    @Binds
    abstract fun bindInBoxRepository(inBoxRepositoryImpl: InBoxRepositoryImpl): InBoxRepository
}
