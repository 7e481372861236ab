package com.selrilia.supersol.di

import com.selrilia.domain.repository.AccountRepository
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import unnamed.AccountRepositoryImpl

/** Listed by unnamed.SuperSolComponents; binds AccountRepository. */
@Module
@InstallIn(SingletonComponent::class)
abstract class AccountModule {
    @Binds
    internal abstract fun bindAccountRepository(accountRepositoryImpl: AccountRepositoryImpl): AccountRepository
}
