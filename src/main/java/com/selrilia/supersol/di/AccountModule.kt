package com.selrilia.supersol.di

import com.selrilia.domain.repository.AccountRepository
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import unnamed.AccountRepositoryImpl
import unnamed.InquireAllAccountRepositoryImpl
import unnamed.InquiryAllAccountApi

/** Listed by unnamed.SuperSolComponents; binds AccountRepository and the all-accounts inquiry it reads. */
@Module
@InstallIn(SingletonComponent::class)
abstract class AccountModule {
    @Binds
    internal abstract fun bindAccountRepository(accountRepositoryImpl: AccountRepositoryImpl): AccountRepository

    @Binds
    abstract fun bindInquiryAllAccountApi(inquireAllAccountRepositoryImpl: InquireAllAccountRepositoryImpl): InquiryAllAccountApi
}
