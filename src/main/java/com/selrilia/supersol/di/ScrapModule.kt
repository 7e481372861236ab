package com.selrilia.supersol.di

import com.selrilia.data.repository.ScrapRepositoryImpl
import com.selrilia.domain.repository.ScrapRepository
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent

/** Listed by unnamed.SuperSolComponents; binds ScrapRepository. */
@Module
@InstallIn(ActivityComponent::class)
abstract class ScrapModule {
    @Binds
    abstract fun bindScrapRepository(scrapRepositoryImpl: ScrapRepositoryImpl): ScrapRepository
}
