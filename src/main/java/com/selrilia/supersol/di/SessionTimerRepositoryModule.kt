package com.selrilia.supersol.di

import com.selrilia.data.repository.SessionTimerRepositoryImpl
import com.selrilia.domain.repository.SessionTimerRepository
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/** Listed by unnamed.SuperSolComponents; binds SessionTimerRepository (one instance in the app component). */
@Module
@InstallIn(SingletonComponent::class)
abstract class SessionTimerRepositoryModule {
    @Binds
    @Singleton
    abstract fun bindSessionTimerRepository(sessionTimerRepositoryImpl: SessionTimerRepositoryImpl): SessionTimerRepository
}
