package com.selrilia.supersol.di

import com.selrilia.data.remote.api.UserApi
import com.selrilia.data.remote.api.UserOpenApi
import com.selrilia.data.remote.api.impl.UserApiImpl
import com.selrilia.data.remote.api.impl.UserOpenApiSPlusImpl
import com.selrilia.data.repository.UserRepositoryImpl
import com.selrilia.domain.repository.UserRepository
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/** Listed by unnamed.SuperSolComponents; binds UserApi, UserOpenApi, UserRepository. */
@Module
@InstallIn(SingletonComponent::class)
abstract class UserModule {
    @Binds
    abstract fun bindUserApi(userApiImpl: UserApiImpl): UserApi

    @Binds
    abstract fun bindUserOpenApi(userOpenApiSPlusImpl: UserOpenApiSPlusImpl): UserOpenApi

    @Binds
    abstract fun bindUserRepository(userRepositoryImpl: UserRepositoryImpl): UserRepository
}
