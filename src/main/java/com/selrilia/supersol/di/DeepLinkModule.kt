package com.selrilia.supersol.di

import com.selrilia.data.repository.DeepLinkRepositoryImpl
import com.selrilia.domain.repository.DeepLinkRepository
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

/** Listed by unnamed.SuperSolComponents; binds DeepLinkRepository. */
@Module
@InstallIn(ViewModelComponent::class)
abstract class DeepLinkModule {
    @Binds
    abstract fun bindDeepLinkRepository(deepLinkRepositoryImpl: DeepLinkRepositoryImpl): DeepLinkRepository
}
