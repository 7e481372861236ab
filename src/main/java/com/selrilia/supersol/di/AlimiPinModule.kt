package com.selrilia.supersol.di

import com.selrilia.data.remote.api.AlimiPinApi
import com.selrilia.data.remote.api.impl.AlimiPinSPlusImpl
import com.selrilia.data.repository.AlimiPinRepositoryImpl
import com.selrilia.domain.repository.AlimiPinRepository
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

/** Listed by unnamed.SuperSolComponents; binds AlimiPinApi, AlimiPinRepository. */
@Module
@InstallIn(ViewModelComponent::class)
abstract class AlimiPinModule {
    @Binds
    abstract fun bindAlimiPinApi(alimiPinSPlusImpl: AlimiPinSPlusImpl): AlimiPinApi

    @Binds
    abstract fun bindAlimiPinRepository(alimiPinRepositoryImpl: AlimiPinRepositoryImpl): AlimiPinRepository
}
