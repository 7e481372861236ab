package com.selrilia.supersol.di

import com.selrilia.data.remote.api.LifeApi
import com.selrilia.supersol.common.di.Host
import com.selrilia.supersol.common.di.HostName
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import retrofit2.Retrofit
import unnamed.LifeServiceModule

/** Listed by unnamed.SuperSolComponents; binds the LIFE host's APIs (LifeApi; ReportApi by LifeServiceModule). */
@Module(includes = [LifeServiceModule::class])
@InstallIn(SingletonComponent::class)
class LifeApiModule {
    @Provides
    fun provideLifeApi(@HostName(name = Host.LIFE) retrofit: Retrofit): LifeApi = retrofit.create(LifeApi::class.java)
}
