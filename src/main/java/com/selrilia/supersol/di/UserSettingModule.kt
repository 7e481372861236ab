package com.selrilia.supersol.di

import com.selrilia.data.repository.UserSettingRepositoryImpl
import com.selrilia.domain.repository.UserSettingRepository
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/** Listed by unnamed.SuperSolComponents; binds UserSettingRepository. */
@Module
@InstallIn(SingletonComponent::class)
abstract class UserSettingModule {
    @Binds
    abstract fun bindUserSettingRepository(userSettingRepositoryImpl: UserSettingRepositoryImpl): UserSettingRepository
}
