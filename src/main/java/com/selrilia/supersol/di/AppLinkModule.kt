package com.selrilia.supersol.di

import com.selrilia.data.repository.AppLinkRepositoryImpl
import com.selrilia.domain.repository.AppLinkRepository
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/** Listed by unnamed.SuperSolComponents; binds AppLinkRepository. */
@Module
@InstallIn(SingletonComponent::class)
abstract class AppLinkModule {
    @Binds
    abstract fun bindAppLinkRepository(appLinkRepositoryImpl: AppLinkRepositoryImpl): AppLinkRepository
}
