package com.selrilia.supersol.di

import com.selrilia.supersol.common.di.Host
import com.selrilia.supersol.common.di.HostName
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit
import unnamed.AccountInquiryApi
import unnamed.BankApi
import unnamed.NotificationSettingApi
import unnamed.OpenApiService

@Module
class SuperSolApiModule {
    @Provides
    fun provideNotificationSettingApi(@HostName(name = Host.SNT) retrofit: Retrofit): NotificationSettingApi =
        retrofit.create(NotificationSettingApi::class.java)

    @Provides
    fun provideOpenApiService(@HostName(name = Host.SNT) retrofit: Retrofit): OpenApiService = retrofit.create(OpenApiService::class.java)

    @Provides
    fun provideBankApi(@HostName(name = Host.SNT) retrofit: Retrofit): BankApi = retrofit.create(BankApi::class.java)

    @Provides
    fun provideAccountInquiryApi(@HostName(name = Host.SNT) retrofit: Retrofit): AccountInquiryApi =
        retrofit.create(AccountInquiryApi::class.java)
}
