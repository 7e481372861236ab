package com.selrilia.supersol.di

import com.selrilia.supersol.common.di.Host
import com.selrilia.supersol.common.di.HostName
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit
import unnamed.NotificationSettingApi

@Module
class SuperSolApiModule {
    @Provides
    fun provideNotificationSettingApi(@HostName(name = Host.SNT) retrofit: Retrofit): NotificationSettingApi =
        retrofit.create(NotificationSettingApi::class.java)
}
