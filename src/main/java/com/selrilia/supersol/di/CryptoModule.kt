package com.selrilia.supersol.di

import com.selrilia.data.repository.AesCryptoRepositoryImpl
import com.selrilia.domain.repository.AESCryptoRepository
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/** Listed by unnamed.SuperSolComponents; binds AESCryptoRepository. */
@Module
@InstallIn(SingletonComponent::class)
abstract class CryptoModule {
    @Binds
    abstract fun bindAESCryptoRepository(aesCryptoRepositoryImpl: AesCryptoRepositoryImpl): AESCryptoRepository
}
