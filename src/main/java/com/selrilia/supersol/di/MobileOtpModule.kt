package com.selrilia.supersol.di

import com.selrilia.data.repository.MobileOTPRepositoryImpl
import com.selrilia.domain.repository.MobileOTPRepository
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/** Listed by unnamed.SuperSolComponents; binds MobileOTPRepository. */
@Module
@InstallIn(SingletonComponent::class)
abstract class MobileOtpModule {
    @Binds
    abstract fun bindMobileOTPRepository(mobileOTPRepositoryImpl: MobileOTPRepositoryImpl): MobileOTPRepository
}
