package com.selrilia.supersol.di

import com.selrilia.data.repository.CheckMainPopupRepositoryImpl
import com.selrilia.data.repository.MainPopupRepositoryImpl
import com.selrilia.domain.repository.CheckMainPopupRepository
import com.selrilia.domain.repository.MainPopupRepository
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/** Listed by unnamed.SuperSolComponents; binds CheckMainPopupRepository, MainPopupRepository. */
@Module
@InstallIn(SingletonComponent::class)
abstract class MainPopupModule {
    @Binds
    abstract fun bindMainPopupRepository(mainPopupRepositoryImpl: MainPopupRepositoryImpl): MainPopupRepository

    @Binds
    abstract fun bindCheckMainPopupRepository(checkMainPopupRepositoryImpl: CheckMainPopupRepositoryImpl): CheckMainPopupRepository
}
