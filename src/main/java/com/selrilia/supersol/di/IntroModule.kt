package com.selrilia.supersol.di

import com.selrilia.data.remote.api.IntroApi
import com.selrilia.data.remote.api.IntroSgpApi
import com.selrilia.data.remote.api.impl.IntroApiSPlusImpl
import com.selrilia.data.remote.api.impl.IntroSgpApiSPlusImpl
import com.selrilia.data.repository.IntroRepositoryImpl
import com.selrilia.domain.repository.IntroRepository
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/** Listed by unnamed.SuperSolComponents; binds IntroApi, IntroRepository, IntroSgpApi. */
@Module
@InstallIn(SingletonComponent::class)
abstract class IntroModule {
    @Binds
    abstract fun bindIntroApi(introApiSPlusImpl: IntroApiSPlusImpl): IntroApi

    @Binds
    internal abstract fun bindIntroSgpApi(introSgpApiSPlusImpl: IntroSgpApiSPlusImpl): IntroSgpApi

    @Binds
    abstract fun bindIntroRepository(introRepositoryImpl: IntroRepositoryImpl): IntroRepository
}
