package com.selrilia.supersol.di

import com.selrilia.data.remote.api.LoginApi
import com.selrilia.data.remote.api.impl.LoginApiImpl
import com.selrilia.data.repository.LoginRepositoryImpl
import com.selrilia.domain.repository.LoginRepository
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/** Listed by unnamed.SuperSolComponents; binds LoginApi, LoginRepository. */
@Module
@InstallIn(SingletonComponent::class)
abstract class LoginModule {
    @Binds
    abstract fun bindLoginApi(loginApiImpl: LoginApiImpl): LoginApi

    @Binds
    abstract fun bindLoginRepository(loginRepositoryImpl: LoginRepositoryImpl): LoginRepository
}
