package com.selrilia.supersol.di

import com.selrilia.domain.repository.AppCardRepository
import com.selrilia.domain.repository.SpSHPCardPayRepository
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import unnamed.AppCardCacheRepository
import unnamed.CardPayRepositoryImpl

/** Listed by unnamed.SuperSolComponents; binds AppCardRepository, SpSHPCardPayRepository. */
@Module
@InstallIn(SingletonComponent::class)
abstract class AppCardModule {
    @Binds
    abstract fun bindAppCardRepository(appCardCacheRepository: AppCardCacheRepository): AppCardRepository

    @Binds
    abstract fun bindSpSHPCardPayRepository(cardPayRepositoryImpl: CardPayRepositoryImpl): SpSHPCardPayRepository
}
