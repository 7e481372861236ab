package com.selrilia.supersol.di

import com.selrilia.data.remote.api.DevCiApi
import com.selrilia.data.remote.api.impl.DevCiApiSPlusImpl
import com.selrilia.domain.repository.TestCiRepository
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import unnamed.TestCiRepositoryImpl

/** Listed by unnamed.SuperSolComponents; binds DevCiApi, TestCiRepository. */
@Module
@InstallIn(SingletonComponent::class)
abstract class TestCiModule {
    @Binds
    abstract fun bindTestCiRepository(testCiRepositoryImpl: TestCiRepositoryImpl): TestCiRepository

    @Binds
    abstract fun bindDevCiApi(devCiApiSPlusImpl: DevCiApiSPlusImpl): DevCiApi
}
