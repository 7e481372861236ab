package com.selrilia.supersol.di

import com.selrilia.domain.repository.AccountHistoryRepository
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent
import unnamed.AccountHistoryRepositoryImpl
import unnamed.OpenApiInquiry
import unnamed.OpenApiInquiryImpl

/** Listed by unnamed.SuperSolComponents; binds AccountHistoryRepository and the open-API inquiry it reads. */
@Module
@InstallIn(ViewModelComponent::class)
abstract class AccountHistoryModule {
    @Binds
    abstract fun bindAccountHistoryRepository(accountHistoryRepositoryImpl: AccountHistoryRepositoryImpl): AccountHistoryRepository

    @Binds
    abstract fun bindOpenApiInquiry(openApiInquiryImpl: OpenApiInquiryImpl): OpenApiInquiry
}
