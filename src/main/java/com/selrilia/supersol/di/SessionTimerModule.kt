package com.selrilia.supersol.di

import com.selrilia.data.repository.SessionRepositoryImpl
import com.selrilia.domain.repository.SessionRepository
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/** Listed by unnamed.SuperSolComponents; binds SessionRepository. */
@Module
@InstallIn(SingletonComponent::class)
abstract class SessionTimerModule {
    @Binds
    abstract fun bindSessionRepository(sessionRepositoryImpl: SessionRepositoryImpl): SessionRepository
}
