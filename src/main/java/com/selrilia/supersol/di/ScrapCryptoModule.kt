package com.selrilia.supersol.di

import com.selrilia.data.repository.ScrapCryptoRepositoryImpl
import com.selrilia.domain.repository.ScrapCryptoRepository
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/** Listed by unnamed.SuperSolComponents; binds ScrapCryptoRepository. */
@Module
@InstallIn(SingletonComponent::class)
abstract class ScrapCryptoModule {
    @Binds
    abstract fun bindScrapCryptoRepository(scrapCryptoRepositoryImpl: ScrapCryptoRepositoryImpl): ScrapCryptoRepository
}
