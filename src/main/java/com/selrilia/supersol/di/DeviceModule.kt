package com.selrilia.supersol.di

import com.selrilia.data.repository.DeviceRepositoryImpl
import com.selrilia.data.repository.DeviceUserRepositoryImpl
import com.selrilia.data.repository.DeviceUserTypeRepositoryImpl
import com.selrilia.domain.repository.DeviceRepository
import com.selrilia.domain.repository.DeviceUserRepository
import com.selrilia.domain.repository.DeviceUserTypeRepository
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/** Listed by unnamed.SuperSolComponents; binds DeviceRepository, DeviceUserRepository, DeviceUserTypeRepository. */
@Module
@InstallIn(SingletonComponent::class)
abstract class DeviceModule {
    @Binds
    abstract fun bindDeviceUserTypeRepository(deviceUserTypeRepositoryImpl: DeviceUserTypeRepositoryImpl): DeviceUserTypeRepository

    @Binds
    abstract fun bindDeviceRepository(deviceRepositoryImpl: DeviceRepositoryImpl): DeviceRepository

    @Binds
    abstract fun bindDeviceUserRepository(deviceUserRepositoryImpl: DeviceUserRepositoryImpl): DeviceUserRepository
}
