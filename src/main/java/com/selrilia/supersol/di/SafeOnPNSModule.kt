package com.selrilia.supersol.di

import com.selrilia.supersol.common.di.Host
import com.selrilia.supersol.common.di.HostName
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit
import unnamed.PushApi

@Module
class SafeOnPNSModule {
    @Provides
    fun provideSafeOnPushApi(@HostName(name = Host.SAFE_ON_PNS) retrofit: Retrofit): PushApi =
        retrofit.create(PushApi::class.java)
}
