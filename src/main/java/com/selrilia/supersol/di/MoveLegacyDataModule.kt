package com.selrilia.supersol.di

import com.selrilia.domain.repository.MoveLegacyPreferenceRepository
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import unnamed.MoveLegacyPreferenceRepositoryImpl

/** Listed by unnamed.SuperSolComponents; binds MoveLegacyPreferenceRepository. */
@Module
@InstallIn(SingletonComponent::class)
abstract class MoveLegacyDataModule {
    @Binds
    abstract fun bindMoveLegacyPreferenceRepository(moveLegacyPreferenceRepositoryImpl: MoveLegacyPreferenceRepositoryImpl): MoveLegacyPreferenceRepository
}
