package com.selrilia.supersol.di

import com.selrilia.data.repository.SmsRepositoryImpl
import com.selrilia.domain.repository.SmsRepository
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/** Listed by unnamed.SuperSolComponents; binds SmsRepository. */
@Module
@InstallIn(SingletonComponent::class)
abstract class SmsModule {
    @Binds
    abstract fun bindSmsRepository(smsRepositoryImpl: SmsRepositoryImpl): SmsRepository
}
