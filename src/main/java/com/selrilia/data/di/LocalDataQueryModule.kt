package com.selrilia.data.di

import com.selrilia.data.helper.LocalDataQueryImpl
import com.selrilia.data.remote.helper.LocalDataQuery
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
abstract class LocalDataQueryModule {
    @Binds
    abstract fun bindLocalDataQuery(localDataQueryImpl: LocalDataQueryImpl): LocalDataQuery
}
